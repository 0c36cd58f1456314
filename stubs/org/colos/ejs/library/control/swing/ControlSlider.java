// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for a variable between minimum and maximum, showing the value in its format. Each move
 * runs the dragaction; letting go of the knob runs the action.
 */
public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS);
  private boolean updating;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (updating) return;
      double minimum = number("minimum", 0);
      userSet("variable", -1, minimum + slider.getValue() * (number("maximum", 1) - minimum) / STEPS);
      run("dragaction");
      if (!slider.getValueIsAdjusting()) run("action");
      run("_ejs_SecondAction_");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  public void update() {
    double minimum = number("minimum", 0), value = number("variable", minimum);
    updating = true;
    slider.setValue((int) Math.round((value - minimum) / (number("maximum", 1) - minimum) * STEPS));
    updating = false;
    slider.setBorder(BorderFactory.createTitledBorder(new DecimalFormat(text("format")).format(value)));
  }
}
