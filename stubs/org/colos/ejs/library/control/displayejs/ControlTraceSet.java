// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/** elementnumber traces: at each update trace i adds the point (x[i], y[i]). */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traces = new TraceSet();

  @Override
  public Object getObject() { return traces; }

  @Override
  public void update() {
    int n = (int) number("elementnumber", 1);
    Object x = value("x"), y = value("y");
    traces.color = color("color", Color.BLACK);
    traces.connected = flag("connected", true);
    traces.maxPoints = (int) number("maxpoints", 100);
    traces.setNumber(n);
    for (int i = 0; i < n; i++) traces.addPoint(i, pick(x, i, 0), pick(y, i, 0));
  }

  @Override
  public void reset() { traces.clear(); }
}
