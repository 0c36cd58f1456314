/*
 * Tests that drive the program the way a user would: each test builds a fresh model on the event
 * thread, which creates its simulation and leaves the view in model._view, and the test then
 * clicks buttons, moves sliders or sends mouse events to the drawing panel before checking the
 * model's fields. The last tests set up one ray by hand and call step directly to check the
 * reflection and wall arithmetic. Every access to Swing goes through onEdt, and waitFor polls on
 * that same thread until the running timer has produced a result.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Each job as a user does it, through the model and view that main joins, then the rules they rest on. */
class mirrorsetsTest {
  /**
   * Mouse positions are rounded to whole pixels, so a point read back from the model can miss the
   * requested world point by up to this much.
   */
  private static final double PIXEL = 0.01; // a world distance below one pixel of the view
  private mirrorsets model;
  private mirrorsetsView view;

  @BeforeEach
  void start() throws Exception {
    // The constructor builds Swing windows, so it runs on the event thread; invokeAndWait makes
    // sure model is set before the next line reads _view.
    SwingUtilities.invokeAndWait(() -> model = new mirrorsets());
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    onEdt(() -> {
      // Pausing stops the timer so no steps carry over into the next test; disposing every frame
      // closes the main window and the intro page.
      model._simulation.pause();
      for (Frame frame : Frame.getFrames()) frame.dispose();
    });
  }

  private static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  private static void waitFor(BooleanSupplier condition) throws Exception {
    // The deadline is ten seconds, in nanoseconds.
    long end = System.nanoTime() + 10_000_000_000L;
    // A one-element array lets the lambda hand back its result, because a captured local variable
    // must be effectively final.
    boolean[] done = new boolean[1];
    while (true) {
      // The condition is read on the event thread, where the Swing timer also steps the model, so
      // it never sees a step half done.
      onEdt(() -> done[0] = condition.getAsBoolean());
      if (done[0]) return;
      assertTrue(System.nanoTime() < end, "timed out");
      Thread.sleep(20);
    }
  }

  private void mouse(int id, double x, double y) {
    DrawingPanel2D panel = view.DrawingPanel;
    // World coordinates are turned into pixels and rounded; BUTTON1_DOWN_MASK marks the left
    // button as held during the drag.
    panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(panel.xToPix(x)),
        (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
  }

  /** Presses at the first point, moves there and on to the second, and releases there. */
  private void drag(double x1, double y1, double x2, double y2) throws Exception {
    onEdt(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
      // The first drag event comes at the press point because the model takes the start of a new
      // mirror from the mouse position at the first drag, while mshow is 0.
      mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
      mouse(MouseEvent.MOUSE_DRAGGED, x2, y2);
      mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
    });
  }

  private void assertRaysAtSource() {
    for (int i = 0; i < model.nl; i++) {
      assertEquals(model.xc, model.x[i], 1e-12);
      assertEquals(model.yc, model.y[i], 1e-12);
      // Only vx is compared against the initial direction, c cos(2πi/nl).
      assertEquals(model.c * Math.cos(2 * Math.PI * i / model.nl), model.vx[i], 1e-12);
    }
  }

  /**
   * An empty set also counts as shown, since allMatch is true on an empty stream.
   */
  private static boolean shown(ElementSet set) { return set.elements.stream().allMatch(e -> e.visible); }

  @Test
  void startsWithTheWindowTheIntroPageAndTheDefaults() throws Exception {
    onEdt(() -> {
      assertTrue(view.Frame.isShowing());
      assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.getTitle().equals("Intro Page") && f.isShowing()));
      assertEquals("Play", view.playpause.getText());
      assertTrue(view.reset.isEnabled());
      assertEquals(12, model.nl);
      assertEquals(2, model.nm);
      assertEquals(0, model.t);
      assertRaysAtSource();
    });
  }

  @Test
  void playMovesTheRaysAndPauseStopsThem() throws Exception {
    onEdt(() -> view.playpause.doClick());
    waitFor(() -> model.t > 0 && model.x[0] > model.xc);
    onEdt(() -> {
      assertEquals("Pause", view.playpause.getText());
      assertFalse(view.reset.isEnabled());
      assertFalse(view.initialize.isEnabled());
      view.playpause.doClick();
      assertFalse(model._simulation.isPlaying());
      assertEquals("Play", view.playpause.getText());
      assertTrue(view.initialize.isEnabled());
    });
  }

  @Test
  void initializeSendsTheRaysAgainAndKeepsTheSettings() throws Exception {
    onEdt(() -> view.Slidernl.setValue(1000));
    onEdt(() -> view.playpause.doClick());
    waitFor(() -> model.t > 0.1);
    onEdt(() -> {
      view.playpause.doClick();
      view.initialize.doClick();
      assertEquals(0, model.t);
      assertEquals(36, model.nl);
      assertEquals(2, model.nm);
      assertRaysAtSource();
    });
  }

  @Test
  void resetPutsEverythingBack() throws Exception {
    drag(-0.5, 0, 0, -0.5);
    onEdt(() -> {
      // The speed slider runs from range/10 = 0.1 at 0 to 2·range = 2 at 1000.
      view.Sliderc.setValue(0);
      view.Slidernl.setValue(0);
      view.reset.doClick();
      assertEquals(-0.5, model.xc);
      assertEquals(1, model.c);
      assertEquals(12, model.nl);
      assertRaysAtSource();
    });
  }

  @Test
  void theSpeedSliderChangesTheSpeedWhilePlaying() throws Exception {
    onEdt(() -> view.playpause.doClick());
    onEdt(() -> view.Sliderc.setValue(1000));
    // After this reading, wait for at least one more step: step rescales each velocity to length
    // c, so the arrow then has length 2.
    double t = model.t;
    waitFor(() -> model.t > t);
    onEdt(() -> {
      assertEquals(2, model.c, 1e-12);
      assertEquals(2, Math.hypot(model.vx[0], model.vy[0]), 1e-9);
    });
  }

  @Test
  void theRaysSliderSetsHowManyRaysStartAgain() throws Exception {
    onEdt(() -> {
      view.Slidernl.setValue(0);
      assertEquals(1, model.nl);
      view.Slidernl.setValue(1000);
      assertEquals(36, model.nl);
      assertEquals(36, ((ElementSet) view.ParticleSet).elements.size());
      assertRaysAtSource();
    });
  }

  @Test
  void showRaysShowsTheirHeadsAndDirections() throws Exception {
    onEdt(() -> {
      assertFalse(shown(view.ArrowSetV) || shown(view.ParticleSet));
      view.CheckBoxshowlight.doClick();
      assertTrue(shown(view.ArrowSetV) && shown(view.ParticleSet));
    });
  }

  @Test
  void boundedJoinsTheTraces() throws Exception {
    onEdt(() -> {
      assertFalse(view.TraceSet.connected);
      view.CheckBoxbounded.doClick();
      assertTrue(model.bounded);
      assertTrue(view.TraceSet.connected);
    });
  }

  @Test
  void draggingTheSourceMovesItAndTheRaysStartThere() throws Exception {
    drag(-0.5, 0, 0, -0.5);
    onEdt(() -> {
      assertEquals(0, model.xc, PIXEL);
      assertEquals(-0.5, model.yc, PIXEL);
      assertRaysAtSource();
    });
  }

  @Test
  void draggingOnThePanelDrawsAMirror() throws Exception {
    onEdt(() -> {
      mouse(MouseEvent.MOUSE_PRESSED, -0.8, -0.8);
      mouse(MouseEvent.MOUSE_DRAGGED, -0.8, -0.8);
      mouse(MouseEvent.MOUSE_DRAGGED, -0.2, -0.6);
      // Three arrows are drawn because nm + mshow = 2 + 1 while the new mirror is being drawn.
      assertEquals(3, ((ElementSet) view.ArrowSetmirrors).elements.size()); // shown while drawn
      mouse(MouseEvent.MOUSE_RELEASED, -0.2, -0.6);
      assertEquals(3, model.nm);
      assertEquals(0, model.mshow);
      assertEquals(-0.8, model.mx[2], PIXEL);
      assertEquals(0.6, model.mdx[2], PIXEL);
      assertEquals(0.2, model.mdy[2], PIXEL);
    });
  }

  @Test
  void draggingAMirrorMovesItAndDraggingItsTipResizesIt() throws Exception {
    drag(0.5, -0.5, 0.3, -0.4);
    onEdt(() -> {
      assertEquals(0.3, model.mx[0], PIXEL);
      assertEquals(-0.4, model.my[0], PIXEL);
      // Moving a mirror keeps its direction, so mdy stays exactly 1.
      assertEquals(1, model.mdy[0]);
    });
    // The tip of mirror 0 is (mx, my + 1) because mdx = 0 and mdy = 1.
    drag(model.mx[0], model.my[0] + 1, 0.6, 0.6);
    onEdt(() -> {
      assertEquals(0.6 - model.mx[0], model.mdx[0], PIXEL);
      assertEquals(0.6 - model.my[0], model.mdy[0], PIXEL);
      assertRaysAtSource();
    });
  }

  /** One ray, no walls nearby: mirror 0 runs from (0.5, -0.5) to (0.5, 0.5). */
  private void sendOneRay(double x, double y, double angle) throws Exception {
    onEdt(() -> {
      // With nl = 1, step moves only ray 0, over dt = 0.2.
      model.nl = 1;
      model.x[0] = x;
      model.y[0] = y;
      model.vx[0] = Math.cos(angle);
      model.vy[0] = Math.sin(angle);
      model.dt = 0.2;
      model.step();
    });
  }

  @Test
  void aRayReflectsOffAMirrorAtTheAngleItCameInAndPassesBesideIt() throws Exception {
    // Worked case: the ray starts 0.1 short of the line x = 0.5 at 30°, so it hits after
    // 0.1/cos30° ≈ 0.115, below 0.2. vx then flips sign and the remaining time carries the ray
    // back to the left, while y keeps rising to 0.2·sin30° = 0.1.
    sendOneRay(0.4, 0, Math.PI / 6);
    assertEquals(1, model.rcount);
    assertEquals(-Math.cos(Math.PI / 6), model.vx[0], 1e-12);
    assertEquals(Math.sin(Math.PI / 6), model.vy[0], 1e-12);
    double hit = 0.1 / Math.cos(Math.PI / 6);
    assertEquals(0.5 - (0.2 - hit) * Math.cos(Math.PI / 6), model.x[0], 1e-12);
    assertEquals(0.2 * Math.sin(Math.PI / 6), model.y[0], 1e-12);

    // The ray crosses x = 0.5 at along = (0.7 + 0.5)/1 = 1.2, which is past the mirror's end, so
    // it goes straight through. rcount stays 1 because sendOneRay does not reset it.
    sendOneRay(0.4, 0.7, 0);
    assertEquals(1, model.rcount);
    assertEquals(0.6, model.x[0], 1e-12);
    assertEquals(1, model.vx[0]);
  }

  @Test
  void wallsReflectWhenBoundedAndWrapWhenNot() throws Exception {
    // Unbounded case: x = -0.9 - 0.2 = -1.1 is below xmin, and wrap adds 2, giving 0.9. The
    // horizontal mirror 1 is parallel to the ray, so it is skipped.
    sendOneRay(-0.9, 0, Math.PI);
    assertEquals(0.9, model.x[0], 1e-12);
    assertEquals(-1, model.vx[0]);
    // Bounded case: -1.1 is mirrored about -1 to give 2·(-1) + 1.1 = -0.9, and vx flips to 1.
    model.bounded = true;
    sendOneRay(-0.9, 0, Math.PI);
    assertEquals(-0.9, model.x[0], 1e-12);
    assertEquals(1, model.vx[0], 1e-12);
  }

  @Test
  void aMirrorIsDroppedWhenTooShortOrWhenThereIsNoRoom() throws Exception {
    // A drag that starts and ends on the same pixel gives zero length, which is at most epsilon,
    // so the mirror is dropped and mshow is cleared.
    drag(-0.8, -0.8, -0.8, -0.8);
    assertEquals(2, model.nm);
    assertEquals(0, model.mshow);
    // When nm equals the array length, the drag action returns before setting mshow, so the
    // release action returns early as well.
    model.nm = model.mx.length;
    drag(-0.8, -0.8, -0.2, -0.6);
    assertEquals(model.mx.length, model.nm);
    assertEquals(0, model.mshow);
  }
}
