// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A set of elements of one kind, drawn in turn. */
public class ElementSet implements Drawable {
  public final List<InteractiveElement> elements = new ArrayList<>();

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (InteractiveElement element : elements) if (element.visible) element.draw(panel, g);
  }
}
