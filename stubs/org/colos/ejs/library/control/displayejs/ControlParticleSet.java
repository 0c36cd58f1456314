// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

/** A set of particles. */
public class ControlParticleSet extends ControlParticle {
  public ControlParticleSet() { super(true); }
}
