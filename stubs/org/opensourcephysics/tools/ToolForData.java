// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.tools;

/** The data tool that a simulation may offer. No data tool is shown by this stand-in. */
public abstract class ToolForData {
  public static void setTool(ToolForData tool) { }
}
