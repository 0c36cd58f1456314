// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. With waitForReset it stays hidden until the view's first reset; with exit, closing it
 * runs onExit and ends the program.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean wasReset;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        if (!flag("exit", false)) return;
        run("onExit");
        System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container container() { return frame.getContentPane(); }

  @Override
  protected void changed(String property) {
    switch (property) {
      case "title": frame.setTitle(text(property)); break;
      case "size":
      case "location": {
        int[] pair = numbers(text(property));
        if (property.equals("size")) frame.setSize(pair[0], pair[1]);
        else frame.setLocation(pair[0], pair[1]);
        break;
      }
      case "background": container().setBackground(color(property, Color.WHITE)); break;
      case "visible": show(); break;
      default: super.changed(property);
    }
  }

  @Override
  public void reset() {
    if (wasReset) return;
    wasReset = true;
    show();
  }

  private void show() {
    frame.setVisible(flag("visible", true) && (wasReset || !flag("waitForReset", false)));
  }
}
