// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** An arrow from (x, y) by (sizex, sizey); style SEGMENT draws no head. */
public class ControlArrow extends ControlDrawable {
  public ControlArrow() { this(false); }

  protected ControlArrow(boolean many) { super(InteractiveArrow::new, many); }

  @Override
  protected void style(InteractiveElement element) {
    ((InteractiveArrow) element).segment = "SEGMENT".equals(text("style"));
  }
}
