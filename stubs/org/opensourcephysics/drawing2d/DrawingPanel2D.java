// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that shows the world xmin..xmax by ymin..ymax, centred, with one scale for both axes when
 * square, and paints its drawables in the order added.
 */
public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  private double scaleX() {
    double scale = getWidth() / (xmax - xmin);
    return square ? Math.min(scale, getHeight() / (ymax - ymin)) : scale;
  }

  private double scaleY() {
    double scale = getHeight() / (ymax - ymin);
    return square ? Math.min(scale, getWidth() / (xmax - xmin)) : scale;
  }

  public double xToPix(double x) { return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scaleX(); }

  public double yToPix(double y) { return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scaleY(); }

  public double pixToX(double px) { return (xmin + xmax) / 2 + (px - getWidth() / 2.0) / scaleX(); }

  public double pixToY(double py) { return (ymin + ymax) / 2 - (py - getHeight() / 2.0) / scaleY(); }

  /** Whether the pixel is within a few pixels of the world point. */
  public boolean near(int px, int py, double x, double y) {
    return Math.hypot(xToPix(x) - px, yToPix(y) - py) <= 8;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
