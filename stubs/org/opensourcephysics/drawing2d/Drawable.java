// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something a drawing panel paints in its world coordinates. */
public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);
}
