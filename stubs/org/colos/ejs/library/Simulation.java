// Stand-in for the simulation runtime, written for mirrorsets from its callers: not the real library.
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Joins a model and its view: steps the model on a timer, and resets, initializes and updates both.
 */
public abstract class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Timer timer = new Timer(50, e -> {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    update();
  });

  public void setUnderEjs(boolean underEjs) { } // no EJS editor drives this stand-in

  public void setCodebase(URL codebase) { } // resources are read beside the model class

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  protected void setViewLocale() { }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** No translations ship, so the text given is the text shown. */
  public String translateString(String key, String text) { return text; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void reset() {
    pause();
    model.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.reset();
    view.update();
  }

  public void update() { view.update(); }

  /** Shows the HTML page that sits beside the model class in a window of its own. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    JFrame page = new JFrame(title);
    try (InputStream in = model.getClass().getResourceAsStream(file)) {
      JEditorPane text = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
      text.setEditable(false);
      page.add(new JScrollPane(text));
    } catch (IOException exc) {
      throw new UncheckedIOException(exc);
    }
    page.setSize(width, height);
    page.setVisible(true);
  }
}
