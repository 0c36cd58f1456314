// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action when pressed. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act("action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  public void update() {
    button.setText(text("text"));
    button.setEnabled(flag("enabled", true));
  }
}
