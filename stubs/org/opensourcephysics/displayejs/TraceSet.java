// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Traces of moving points, each keeping its last maxPoints points, drawn as lines or as dots. */
public class TraceSet implements Drawable {
  public Color color = Color.BLACK;
  public boolean connected = true;
  public int maxPoints = 100;
  private final List<Deque<double[]>> traces = new ArrayList<>();

  /** Keeps the first number traces, and adds empty ones up to that number. */
  public void setNumber(int number) {
    while (traces.size() > number) traces.remove(number);
    while (traces.size() < number) traces.add(new ArrayDeque<>());
  }

  public void addPoint(int index, double x, double y) {
    Deque<double[]> trace = traces.get(index);
    trace.add(new double[] {x, y});
    while (trace.size() > maxPoints) trace.removeFirst();
  }

  public void clear() { traces.clear(); }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(1));
    for (Deque<double[]> trace : traces) {
      Path2D line = new Path2D.Double();
      for (double[] p : trace) {
        double px = panel.xToPix(p[0]), py = panel.yToPix(p[1]);
        if (!connected) g.fill(new Ellipse2D.Double(px - 1, py - 1, 2, 2));
        else if (line.getCurrentPoint() == null) line.moveTo(px, py);
        else line.lineTo(px, py);
      }
      g.draw(line);
    }
  }
}
