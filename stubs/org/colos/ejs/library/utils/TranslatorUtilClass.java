// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** No translations ship with this program: the simulation only constructs it. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
