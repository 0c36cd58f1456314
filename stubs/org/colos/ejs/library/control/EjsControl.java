// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;

/**
 * A view built of named elements that share one table of variables with the model. Elements bind
 * their properties to variables or to calls on named targets.
 */
public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation;

  /** This stand-in builds its view in code: no XML file and no owner frame are read. */
  public EjsControl(Simulation simulation, String xmlName, Frame ownerFrame) { }

  public abstract void read(String name);

  public abstract void propagateValues();

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Runs the call whenever the user changes the variable through an element. */
  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(call);
  }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return (int) Math.round(getDouble(name)); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  public String getString(String name) { return (String) variables.get(name); }

  public Object getObject(String name) { return variables.get(name); }

  /** Passes a variable that the user changed on to the model. */
  public void apply(String name) { read(name); }

  /** Puts the model's values into the table, then into every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Clears what the elements have gathered, and shows the frames that waited for it. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void initialize() { } // the frames are shown by the first reset

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void updateAfterModelAction() {
    if (updateSimulation) update();
  }

  public void setUserCodebase(URL codebase) { } // resources are read beside the model class

  public void addElementsMenuEntries() { } // this stand-in has no elements menu

  /**
   * The value of a property: %name% and a bare name bind a variable, %target.method()% is the
   * result of that call, and numbers, true, false and colour names are constants. A literal
   * (text-like) property keeps a bare name as it is.
   */
  Object evaluate(String expression, boolean literal) {
    if (expression == null) return null;
    if (expression.length() > 1 && expression.startsWith("%") && expression.endsWith("%")) {
      String inner = expression.substring(1, expression.length() - 1);
      return inner.endsWith(")") ? invoke(inner) : variables.get(inner);
    }
    if (literal) return expression;
    if (expression.equals("true") || expression.equals("false")) return Boolean.valueOf(expression);
    try {
      return Double.valueOf(expression);
    } catch (NumberFormatException exc) { }
    try {
      return Color.class.getField(expression).get(null);
    } catch (ReflectiveOperationException exc) { }
    return variables.get(expression);
  }

  /** Runs target.method() or method("argument") on a named target, or on this control. */
  Object invoke(String call) {
    if (call == null) return null;
    Matcher m = CALL.matcher(call.trim());
    if (!m.matches()) throw new IllegalArgumentException(call);
    Object target = m.group(1) == null ? this : targets.get(m.group(1));
    try {
      if (m.group(3) == null) return target.getClass().getMethod(m.group(2)).invoke(target);
      return target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(call, exc);
    }
  }

  /** The user set a variable, or element index of an array variable: its listeners run. */
  void userSet(String variable, int index, Object value) {
    variable = variable.replace("%", "");
    if (index < 0) variables.put(variable, value);
    else ((double[]) variables.get(variable))[index] = ((Number) value).doubleValue();
    for (String call : listeners.getOrDefault(variable, List.of())) invoke(call);
  }

  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
