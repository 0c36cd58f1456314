// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.utils;

/** No video capture is offered by this stand-in: the simulation only constructs it. */
public class VideoUtilClass { }
