// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle: an ellipse of sizex by sizey at (x, y). */
public class ControlParticle extends ControlDrawable {
  public ControlParticle() { this(false); }

  protected ControlParticle(boolean many) { super(InteractiveParticle::new, many); }
}
