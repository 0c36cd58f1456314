// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;

/**
 * One named element of a view. Its properties are kept as written and evaluated through the
 * control: constant ones take effect when set, bound ones at every update.
 */
public abstract class ControlElement {
  private static final Set<String> TEXT = Set.of("title", "text", "format", "layout", "location", "size",
      "style", "elementposition");
  protected EjsControl control;
  protected final Map<String, String> properties = new HashMap<>();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) control.getElement(value).adopt(this);
    else changed(property);
    return this;
  }

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  /** Takes the bound values again. */
  public void update() { }

  /** Clears what the element has gathered. */
  public void reset() { }

  /** Takes a property that acts once, when it is set, such as a layout. */
  protected void changed(String property) {
    if (property.equals("layout")) container().setLayout(layout());
  }

  /** Adds a child element at its position. */
  protected void adopt(ControlElement child) {
    String position = child.properties.get("position");
    container().add((Component) child.getObject(),
        position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container().revalidate();
  }

  protected Container container() { return (Container) getObject(); }

  private LayoutManager layout() {
    String layout = text("layout");
    if (layout.equals("hbox")) return new BoxLayout(container(), BoxLayout.X_AXIS);
    if (!layout.startsWith("grid:")) return new BorderLayout();
    int[] grid = numbers(layout.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }

  protected Object value(String property) {
    return control.evaluate(properties.get(property), TEXT.contains(property));
  }

  protected String text(String property) {
    Object value = value(property);
    return value == null ? null : value.toString();
  }

  /** A flag that is not set has the fallback; one bound to a variable that nobody set is false. */
  protected boolean flag(String property, boolean fallback) {
    return properties.containsKey(property) ? Boolean.TRUE.equals(value(property)) : fallback;
  }

  protected Color color(String property, Color fallback) {
    Object value = value(property);
    return value instanceof Color ? (Color) value : fallback;
  }

  protected double number(String property, double fallback) {
    return pick(value(property), 0, fallback);
  }

  /** Element index of an array value, or a single value shared by all elements. */
  protected static double pick(Object value, int index, double fallback) {
    if (value instanceof double[]) return ((double[]) value)[index];
    return value instanceof Number ? ((Number) value).doubleValue() : fallback;
  }

  /** Whole numbers separated by commas, as in "580,533", quotes allowed. */
  protected static int[] numbers(String text) {
    String[] parts = text.replace("\"", "").split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** The user changed the variable bound to this property (index -1 for a single value). */
  protected void userSet(String property, int index, Object value) {
    control.userSet(properties.get(property), index, value);
  }

  protected void run(String property) { control.invoke(properties.get(property)); }

  /** Runs an action, then the second action that updates the view from the model. */
  protected void act(String property) {
    run(property);
    run("_ejs_SecondAction_");
  }
}
