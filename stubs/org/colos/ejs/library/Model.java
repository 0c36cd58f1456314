// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library;

/**
 * The base of a simulation's model: the simulation resets, initializes and steps it.
 */
public abstract class Model {
  /** Puts every variable back to its default. */
  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public boolean _isApplet() { return false; }

  /** No applet starts this program. */
  public LauncherApplet _getApplet() { return null; }

  /** Runs when the main window closes, before the program ends. */
  public void _onExit() { }
}
