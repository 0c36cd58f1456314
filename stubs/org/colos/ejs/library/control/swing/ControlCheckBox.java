// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      userSet("variable", -1, box.isSelected());
      act("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  public void update() {
    box.setText(text("text"));
    box.setSelected(flag("variable", false));
  }
}
