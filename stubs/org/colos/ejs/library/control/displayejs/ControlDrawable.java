// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.util.function.Supplier;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * One interactive element, or a set of elementnumber of them, whose properties take an array
 * (element i takes item i) or one value for all. The mouse moves an enabled element by its
 * position, and with enabledSecondary resizes it by its tip, through the bound variables.
 */
public abstract class ControlDrawable extends ControlElement {
  public final ElementSet set = new ElementSet();
  private final Supplier<InteractiveElement> factory;
  private final boolean many;
  private int grabbed;
  private boolean tip;

  protected ControlDrawable(Supplier<InteractiveElement> factory, boolean many) {
    this.factory = factory;
    this.many = many;
    set.elements.add(factory.get());
  }

  @Override
  public Object getObject() { return many ? set : set.elements.get(0); }

  @Override
  public void update() {
    int n = many ? (int) number("elementnumber", 0) : 1;
    while (set.elements.size() > n) set.elements.remove(n);
    while (set.elements.size() < n) set.elements.add(factory.get());
    Object x = value("x"), y = value("y"), sizex = value("sizex"), sizey = value("sizey");
    double scalex = number("scalex", 1), scaley = number("scaley", 1);
    boolean visible = flag("visible", true), enabled = flag("enabled", true), secondary = flag("enabledSecondary", false);
    Color color = color("color", null), secondaryColor = color("secondaryColor", null);
    float stroke = (float) number("stroke", 1);
    for (int i = 0; i < n; i++) {
      InteractiveElement element = set.elements.get(i);
      element.x = pick(x, i, 0);
      element.y = pick(y, i, 0);
      element.sizex = pick(sizex, i, 0) * scalex;
      element.sizey = pick(sizey, i, 0) * scaley;
      element.visible = visible;
      element.enabled = enabled;
      element.enabledSecondary = secondary;
      if (color != null) element.color = color;
      if (secondaryColor != null) element.secondaryColor = secondaryColor;
      element.stroke = stroke;
      style(element);
    }
  }

  /** Takes the properties that only this kind of element has. */
  protected void style(InteractiveElement element) { }

  /** Grabs the first shown, enabled element whose tip or position is at the pixel. */
  public boolean grab(DrawingPanel2D panel, int px, int py) {
    for (grabbed = 0; grabbed < set.elements.size(); grabbed++) {
      InteractiveElement e = set.elements.get(grabbed);
      if (!e.visible || !e.enabled) continue;
      tip = e.enabledSecondary && panel.near(px, py, e.x + e.sizex, e.y + e.sizey);
      if (tip || panel.near(px, py, e.x, e.y)) return true;
    }
    return false;
  }

  /** Moves the grabbed position or tip to the world point, and runs the dragaction. */
  public void drag(double x, double y) {
    InteractiveElement e = set.elements.get(grabbed);
    int index = many ? grabbed : -1;
    if (tip) {
      userSet("sizex", index, (x - e.x) / number("scalex", 1));
      userSet("sizey", index, (y - e.y) / number("scaley", 1));
    } else {
      userSet("x", index, x);
      userSet("y", index, y);
    }
    act("dragaction");
  }

  public void release() { act("action"); }
}
