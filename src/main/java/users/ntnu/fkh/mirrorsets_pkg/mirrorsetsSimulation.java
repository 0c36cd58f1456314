/*
 * Connects a mirrorsets model to its view inside the EJS simulation runtime. The constructor
 * installs helper utilities, decides whether it runs under EJS, links model and view both ways,
 * sets a 20 frames-per-second rate with one step per frame, resets, and registers an intro page.
 * The window list, the main window and the locale code all refer to one element named "Frame".
 */
package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * The Mirrorsets simulation.
 *
 */
class mirrorsetsSimulation extends Simulation {

  static {
    // Runs once when the class loads, so the full data tool is in place before any simulation is
    // built.
    ToolForData.setTool(new ToolForDataFull());
  }

  public mirrorsetsSimulation(mirrorsets _model, String _viewName, Frame _frame, URL _codebase, boolean _autostart) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // Running inside EJS is signalled by the osp_ejs system property
    try {
      // Reading a system property can throw a SecurityException; the catch then treats the run as
      // outside EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The view gets this simulation as an argument, so it is built only after setModel and the
    // back-link are set.
    setView(_model._view = new mirrorsetsView(this, _viewName, _frame));
    
    if (_model._isApplet()) 
      _model._getApplet().captureWindow(_model, "Frame");
    
    this.setFPS(20);
    
    this.setStepsPerDisplay(1);
    // Both branches reset and turn autoplay off; only their order differs.
    if (_autostart) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    
    this.addDescriptionPage("Intro Page","mirrorsets_Intro 1.html",579,382);
  }

  public ArrayList getWindowsList() {
    ArrayList list = new ArrayList();
    // This name has to match the frame element that setViewLocale looks up.
    list.add("Frame");
    return list;
  }

  public String getMainWindow() {
    return "Frame";
  }

  protected void setViewLocale() {
    // The second argument is the default text for its key; the size default keeps its quotes, as
    // "580,533".
    this.getView().getElement("Frame")
      .setProperty ("title",this.translateString("View.Frame.title","Frame") )
      .setProperty ("size",this.translateString("View.Frame.size","\"580,533\"") )
      ;
    // These lookups set no property on their elements.
    this.getView().getElement("Panel");
    this.getView().getElement("reset");
    this.getView().getElement("Sliderc");
    this.getView().getElement("Slidernl")
      .setProperty ("format",this.translateString("View.Slidernl.format","# rays") )
      ;
    this.getView().getElement("Panel2");
    this.getView().getElement("initialize");
    this.getView().getElement("playpause");
    this.getView().getElement("CheckBoxshowlight");
    this.getView().getElement("CheckBoxbounded");
    this.getView().getElement("DrawingPanel");
    this.getView().getElement("TraceSet");
    this.getView().getElement("Particle");
    this.getView().getElement("Arrow");
    this.getView().getElement("ArrowSetmirrors");
    this.getView().getElement("ArrowSetV");
    this.getView().getElement("Text");
    this.getView().getElement("ParticleSet");
    super.setViewLocale();
  } // end of setViewLocale  

}
