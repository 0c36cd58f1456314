// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveText;

/** A text at (x, y), placed by its elementposition. */
public class ControlText extends ControlDrawable {
  public ControlText() { super(InteractiveText::new, false); }

  @Override
  protected void style(InteractiveElement element) {
    ((InteractiveText) element).text = text("text");
    ((InteractiveText) element).north = "NORTH".equals(text("elementposition"));
  }
}
