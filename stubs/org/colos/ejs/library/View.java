// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * What the simulation asks of a view: it moves values between the model and the controls.
 */
public interface View {
  /** Reads every model variable from the controls. */
  void read();

  /** Reads one model variable from the controls. */
  void read(String name);

  /** Puts the model's values into the controls. */
  void propagateValues();

  void update();

  void reset();

  ControlElement getElement(String name);
}
