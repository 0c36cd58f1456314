// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library;

/**
 * The applet host that would start a model inside a web page. No applet starts this program, so
 * nothing implements it here.
 */
public abstract class LauncherApplet {
  public abstract void captureWindow(Model model, String windowName);
}
