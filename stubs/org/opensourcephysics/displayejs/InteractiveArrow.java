// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** An arrow from (x, y) by (sizex, sizey); a segment draws no head. */
public class InteractiveArrow extends InteractiveElement {
  public boolean segment;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x1 = panel.xToPix(x), y1 = panel.yToPix(y), x2 = panel.xToPix(x + sizex), y2 = panel.yToPix(y + sizey);
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    if (segment) return;
    double angle = Math.atan2(y2 - y1, x2 - x1);
    Path2D head = new Path2D.Double();
    head.moveTo(x2, y2);
    head.lineTo(x2 - 8 * Math.cos(angle - 0.4), y2 - 8 * Math.sin(angle - 0.4));
    head.lineTo(x2 - 8 * Math.cos(angle + 0.4), y2 - 8 * Math.sin(angle + 0.4));
    head.closePath();
    g.setColor(secondaryColor);
    g.fill(head);
  }
}
