// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A filled ellipse of sizex by sizey centred at (x, y). */
public class InteractiveParticle extends InteractiveElement {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double w = Math.abs(panel.xToPix(sizex) - panel.xToPix(0)), h = Math.abs(panel.yToPix(sizey) - panel.yToPix(0));
    g.setColor(color);
    g.fill(new Ellipse2D.Double(panel.xToPix(x) - w / 2, panel.yToPix(y) - h / 2, w, h));
  }
}
