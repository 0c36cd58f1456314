// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlDrawable;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel for the elements added to it. Pressing on an element grabs it; pressing
 * elsewhere sets the panel's x and y to the world point, and dragging or releasing there runs the
 * panel's dragaction or action.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlDrawable> children = new ArrayList<>();
  private ControlDrawable grabbed;

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        grabbed = null;
        for (ControlDrawable child : children) {
          if (child.grab(panel, e.getX(), e.getY())) {
            grabbed = child;
            return;
          }
        }
        moveTo(e);
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (grabbed != null) grabbed.drag(panel.pixToX(e.getX()), panel.pixToY(e.getY()));
        else {
          moveTo(e);
          act("dragaction");
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (grabbed != null) grabbed.release();
        else {
          moveTo(e);
          act("action");
        }
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void moveTo(MouseEvent e) {
    userSet("x", -1, panel.pixToX(e.getX()));
    userSet("y", -1, panel.pixToY(e.getY()));
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void adopt(ControlElement child) {
    if (child instanceof ControlDrawable) {
      children.add((ControlDrawable) child);
      panel.addDrawable(((ControlDrawable) child).set);
    } else panel.addDrawable((Drawable) child.getObject());
  }

  @Override
  public void update() {
    panel.xmin = number("minimumX", -1);
    panel.xmax = number("maximumX", 1);
    panel.ymin = number("minimumY", -1);
    panel.ymax = number("maximumY", 1);
    panel.square = flag("square", false);
    panel.repaint();
  }
}
