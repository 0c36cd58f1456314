// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.tools;

/** The full data tool, registered by the simulation. */
public class ToolForDataFull extends ToolForData { }
