// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

/** A set of arrows. */
public class ControlArrowSet extends ControlArrow {
  public ControlArrowSet() { super(true); }
}
