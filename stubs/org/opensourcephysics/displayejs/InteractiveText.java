// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A text centred at (x, y); placed NORTH, (x, y) is the top centre of the text. */
public class InteractiveText extends InteractiveElement {
  public String text = "";
  public boolean north;

  public InteractiveText() { color = Color.BLACK; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    FontMetrics metrics = g.getFontMetrics();
    double top = panel.yToPix(y) - (north ? 0 : metrics.getHeight() / 2.0);
    g.setColor(color);
    g.drawString(text, (float) (panel.xToPix(x) - metrics.stringWidth(text) / 2.0), (float) top + metrics.getAscent());
  }
}
