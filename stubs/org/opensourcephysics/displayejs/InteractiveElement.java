// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.Color;

import org.opensourcephysics.drawing2d.Drawable;

/** A drawable at (x, y) with a size, colours and the flags that say whether the mouse may move it. */
public abstract class InteractiveElement implements Drawable {
  public double x, y, sizex, sizey;
  public Color color = Color.BLUE, secondaryColor = Color.BLUE;
  public float stroke = 1;
  public boolean visible = true, enabled = true, enabledSecondary;
}
