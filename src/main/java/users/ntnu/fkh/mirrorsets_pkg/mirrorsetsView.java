/*
 * Builds the Swing user interface of an EJS simulation and keeps it in step with the public fields
 * of the simulation's model. The constructor resets the model and builds every element through
 * createControl on the event dispatch thread. It then registers one listener per model variable,
 * giving each the expression apply with that variable's name. read(String) copies one named
 * control value back into the matching model field. propagateValues pushes every model field, plus
 * the simulation's playing and paused flags, out to the controls under the same names. reset
 * reapplies the fixed element properties before handing over to the base class.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * This class is the view of the simulation
 */
class mirrorsetsView extends EjsControl implements View {

  /**
   * The owning simulation; propagateValues asks it for the playing and paused state, and
   * createControl and reset ask it for translated strings.
   */
  private mirrorsetsSimulation _simulation = null;
  /**
   * The model, obtained from the simulation and cast once in the constructor; read writes straight
   * into its public fields and propagateValues reads them, so both work on this single shared
   * instance.
   */
  private mirrorsets _model = null;
  
  
//CONTROLS AUTOMATICALLY DEFINED
  public Component Frame;
  /**
   * This field and the ones below hold the Swing and drawing objects that createControl gets back
   * from getObject when it registers each element; they stay null until createControl has run.
   */
  public JPanel Panel;
  public JButton reset;
  public JSlider Sliderc;
  public JSlider Slidernl;
  public JPanel Panel2;
  public JButton initialize;
  public JButton playpause;
  public JCheckBox CheckBoxshowlight;
  public JCheckBox CheckBoxbounded;
  /**
   * Its axes are fixed to the model's xmin, xmax, ymin and ymax rather than autoscaled, and its x
   * and y properties are bound to xm and ym.
   */
  public DrawingPanel2D DrawingPanel;
  public TraceSet TraceSet;
  public InteractiveParticle Particle;
  public InteractiveArrow Arrow;
  /**
   * Its element count and visibility are given as %-wrapped model method calls rather than plain
   * variable names, unlike the other sets, which use nl and showlight.
   */
  public ElementSet ArrowSetmirrors;
  /**
   * The number of arrows is nl, the tails are at x and y, and the components are vx and vy scaled
   * by vscale on both axes.
   */
  public ElementSet ArrowSetV;
  public InteractiveText Text;
  public ElementSet ParticleSet;

  

//CONSTRUCTOR

  /**
   * The constructor for the view
   *
   * @param simulation the simulation it belongs to
   * @param _xmlFileName the XML file for the construction of the view
   * @param _frame the frame where the view belongs
   */
  public mirrorsetsView(mirrorsetsSimulation simulation, String _xmlFileName, Frame _frame) {
    super(simulation, _xmlFileName, _frame);
    _simulation = simulation;
    // The model is taken from the simulation rather than passed in, so this view reads and writes
    // the same instance the simulation works on.
    _model = (mirrorsets) simulation.getModel();
    // Registering the simulation and model under these names is what lets action and property
    // strings in createControl, such as "_model._method_for_reset_action()", refer to these
    // objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset(); // force the variables to take their default values
    initialize(); // initialize runs (shows) the view for the first time
    // Simulation updates stay switched off from here until near the end of the constructor, while
    // the elements are built and refreshed twice by update.
    setUpdateSimulation(false);

    // The jnlp.codebase property exists only when the launcher defines it; when it is absent, new
    // URL gets null and throws, the exception is swallowed, and no user codebase is set.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}

    // update runs once before createControl and once after it, both times with simulation updates
    // off.
    update();
    // Swing components have to be built on the event dispatch thread. If the constructor is
    // already on it, createControl runs directly. Otherwise invokeAndWait runs it there and blocks
    // until it finishes, so the element fields are assigned before the lines below use the
    // elements.
    if (SwingUtilities.isEventDispatchThread()) createControl();
      else {
        // An interruption, or an exception thrown inside createControl, is swallowed here, and the
        // constructor carries on with whatever elements were created.
        try {
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { createControl(); }
          });
        } catch (InvocationTargetException | InterruptedException ie) {}
      }
    addElementsMenuEntries(); // add any new menu entries from the EJS model
    // The second update fills the newly created elements from the model while simulation updates
    // are still off.
    update();
    // From this point on, changes made in the controls may be written back to the model.
    setUpdateSimulation(true);
    // Each listener is keyed by a variable name and carries the expression apply with that same
    // name. The names listed here are exactly those handled by read and by propagateValues. A new
    // model variable therefore needs an entry in all three places to be kept in step.
    addListener("range", "apply(\"range\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("xmin", "apply(\"xmin\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("xmax", "apply(\"xmax\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("ymin", "apply(\"ymin\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("ymax", "apply(\"ymax\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("t", "apply(\"t\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("dt", "apply(\"dt\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("size", "apply(\"size\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("size2", "apply(\"size2\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("stroke", "apply(\"stroke\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("npt", "apply(\"npt\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("epsilon", "apply(\"epsilon\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("rcount", "apply(\"rcount\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("xc", "apply(\"xc\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("yc", "apply(\"yc\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("n", "apply(\"n\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("nl", "apply(\"nl\")");  //$NON-NLS-1$//$NON-NLS-2$
    // Array variables such as x, y, vx, vy, clr, mx, my, mdx, mdy, fvalue, xs and ys are listened
    // to as a whole under one name; read then copies their contents element by element.
    addListener("x", "apply(\"x\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("y", "apply(\"y\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("vx", "apply(\"vx\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("vy", "apply(\"vy\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("clr", "apply(\"clr\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("red", "apply(\"red\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("green", "apply(\"green\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("c", "apply(\"c\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("vscale", "apply(\"vscale\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("nvalue", "apply(\"nvalue\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("cvalue", "apply(\"cvalue\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("nx", "apply(\"nx\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("ny", "apply(\"ny\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("nc", "apply(\"nc\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("adb", "apply(\"adb\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("bx", "apply(\"bx\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("by", "apply(\"by\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("nm", "apply(\"nm\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("mx", "apply(\"mx\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("my", "apply(\"my\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("mdx", "apply(\"mdx\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("mdy", "apply(\"mdy\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("mshow", "apply(\"mshow\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("xm", "apply(\"xm\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("ym", "apply(\"ym\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("mid", "apply(\"mid\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("fvalue", "apply(\"fvalue\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("xs", "apply(\"xs\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("ys", "apply(\"ys\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("denom", "apply(\"denom\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("a", "apply(\"a\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("b", "apply(\"b\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("x0", "apply(\"x0\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("y0", "apply(\"y0\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("scale", "apply(\"scale\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("bounded", "apply(\"bounded\")");  //$NON-NLS-1$//$NON-NLS-2$
    // The l_ strings and label are text variables; several buttons, sliders and the message text
    // refer to them as %name% in createControl.
    addListener("l_play", "apply(\"l_play\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_pause", "apply(\"l_pause\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_reset", "apply(\"l_reset\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_init", "apply(\"l_init\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("label", "apply(\"label\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_step", "apply(\"l_step\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_mirrors", "apply(\"l_mirrors\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_showrays", "apply(\"l_showrays\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_bounded", "apply(\"l_bounded\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_msg", "apply(\"l_msg\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_mirror", "apply(\"l_mirror\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_c", "apply(\"l_c\")");  //$NON-NLS-1$//$NON-NLS-2$
    addListener("l_rays", "apply(\"l_rays\")");  //$NON-NLS-1$//$NON-NLS-2$
  }

  /**
   * Reads the values from the control that should appear in the Model
   *
   */
  @Override
  public void read() { /** empty block */ }

  /**
   * Reads a value from the control that should be set in the Model
   *
   * @param _name the name of the variable in the model associated to this data
   */
  @Override
  public void read(String _name) {
    // Each branch tests one name on its own with no else, so only the branch whose name equals
    // _name runs, and an unknown name changes nothing. Each scalar uses the getter that matches
    // the model field's type: getDouble, getInt, getBoolean, getString or getObject.
    if ("range".equals(_name)) { //$NON-NLS-1$
      _model.range = getDouble("range"); //$NON-NLS-1$
    }
    if ("xmin".equals(_name)) { //$NON-NLS-1$
      _model.xmin = getDouble("xmin"); //$NON-NLS-1$
    }
    if ("xmax".equals(_name)) { //$NON-NLS-1$
      _model.xmax = getDouble("xmax"); //$NON-NLS-1$
    }
    if ("ymin".equals(_name)) { //$NON-NLS-1$
      _model.ymin = getDouble("ymin"); //$NON-NLS-1$
    }
    if ("ymax".equals(_name)) { //$NON-NLS-1$
      _model.ymax = getDouble("ymax"); //$NON-NLS-1$
    }
    if ("t".equals(_name)) { //$NON-NLS-1$
      _model.t = getDouble("t"); //$NON-NLS-1$
    }
    if ("dt".equals(_name)) { //$NON-NLS-1$
      _model.dt = getDouble("dt"); //$NON-NLS-1$
    }
    if ("size".equals(_name)) { //$NON-NLS-1$
      _model.size = getDouble("size"); //$NON-NLS-1$
    }
    if ("size2".equals(_name)) { //$NON-NLS-1$
      _model.size2 = getDouble("size2"); //$NON-NLS-1$
    }
    if ("stroke".equals(_name)) { //$NON-NLS-1$
      _model.stroke = getDouble("stroke"); //$NON-NLS-1$
    }
    // npt, rcount, n, nl, nm, mshow and mid are int fields and are read with getInt; the remaining
    // numeric scalars use getDouble.
    if ("npt".equals(_name)) { //$NON-NLS-1$
      _model.npt = getInt("npt"); //$NON-NLS-1$
    }
    if ("epsilon".equals(_name)) { //$NON-NLS-1$
      _model.epsilon = getDouble("epsilon"); //$NON-NLS-1$
    }
    if ("rcount".equals(_name)) { //$NON-NLS-1$
      _model.rcount = getInt("rcount"); //$NON-NLS-1$
    }
    if ("xc".equals(_name)) { //$NON-NLS-1$
      _model.xc = getDouble("xc"); //$NON-NLS-1$
    }
    if ("yc".equals(_name)) { //$NON-NLS-1$
      _model.yc = getDouble("yc"); //$NON-NLS-1$
    }
    if ("n".equals(_name)) { //$NON-NLS-1$
      _model.n = getInt("n"); //$NON-NLS-1$
    }
    if ("nl".equals(_name)) { //$NON-NLS-1$
      _model.nl = getInt("nl"); //$NON-NLS-1$
    }
    if ("x".equals(_name)) { //$NON-NLS-1$
      // The model's array is never replaced. Values are copied into the array the model already
      // holds, so the model keeps its own array object.
      double[] _array = (double[]) getValue("x").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      // The copy length is the smaller of the two lengths. For example, a 12-element control array
      // copied into a 10-element model array fills indices 0 to 9 and drops the rest. A 5-element
      // control array overwrites only indices 0 to 4 and leaves 5 to 9 unchanged.
      if(_length > _model.x.length) _length = _model.x.length;
      for(int _i=0; _i<_length; _i++) {
          _model.x[_i] = _array[_i];
      }
    }
    if ("y".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("y").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.y.length) _length = _model.y.length;
      for(int _i=0; _i<_length; _i++) {
          _model.y[_i] = _array[_i];
      }
    }
    if ("vx".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("vx").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.vx.length) _length = _model.vx.length;
      for(int _i=0; _i<_length; _i++) {
          _model.vx[_i] = _array[_i];
      }
    }
    if ("vy".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("vy").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.vy.length) _length = _model.vy.length;
      for(int _i=0; _i<_length; _i++) {
          _model.vy[_i] = _array[_i];
      }
    }
    if ("clr".equals(_name)) { //$NON-NLS-1$
      // clr is an Object array and is copied with the same length clipping; each slot receives the
      // control's element reference itself.
      Object[] _array = (Object[]) getValue("clr").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.clr.length) _length = _model.clr.length;
      for(int _i=0; _i<_length; _i++) {
          _model.clr[_i] = _array[_i];
      }
    }
    if ("red".equals(_name)) { //$NON-NLS-1$
      // red and green are set to whatever object getObject returns for that name.
      _model.red = getObject("red"); //$NON-NLS-1$
    }
    if ("green".equals(_name)) { //$NON-NLS-1$
      _model.green = getObject("green"); //$NON-NLS-1$
    }
    if ("c".equals(_name)) { //$NON-NLS-1$
      _model.c = getDouble("c"); //$NON-NLS-1$
    }
    if ("vscale".equals(_name)) { //$NON-NLS-1$
      _model.vscale = getDouble("vscale"); //$NON-NLS-1$
    }
    if ("nvalue".equals(_name)) { //$NON-NLS-1$
      _model.nvalue = getDouble("nvalue"); //$NON-NLS-1$
    }
    if ("cvalue".equals(_name)) { //$NON-NLS-1$
      _model.cvalue = getDouble("cvalue"); //$NON-NLS-1$
    }
    if ("nx".equals(_name)) { //$NON-NLS-1$
      _model.nx = getDouble("nx"); //$NON-NLS-1$
    }
    if ("ny".equals(_name)) { //$NON-NLS-1$
      _model.ny = getDouble("ny"); //$NON-NLS-1$
    }
    if ("nc".equals(_name)) { //$NON-NLS-1$
      _model.nc = getDouble("nc"); //$NON-NLS-1$
    }
    if ("adb".equals(_name)) { //$NON-NLS-1$
      _model.adb = getDouble("adb"); //$NON-NLS-1$
    }
    if ("bx".equals(_name)) { //$NON-NLS-1$
      _model.bx = getDouble("bx"); //$NON-NLS-1$
    }
    if ("by".equals(_name)) { //$NON-NLS-1$
      _model.by = getDouble("by"); //$NON-NLS-1$
    }
    if ("nm".equals(_name)) { //$NON-NLS-1$
      _model.nm = getInt("nm"); //$NON-NLS-1$
    }
    if ("mx".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("mx").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.mx.length) _length = _model.mx.length;
      for(int _i=0; _i<_length; _i++) {
          _model.mx[_i] = _array[_i];
      }
    }
    if ("my".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("my").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.my.length) _length = _model.my.length;
      for(int _i=0; _i<_length; _i++) {
          _model.my[_i] = _array[_i];
      }
    }
    if ("mdx".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("mdx").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.mdx.length) _length = _model.mdx.length;
      for(int _i=0; _i<_length; _i++) {
          _model.mdx[_i] = _array[_i];
      }
    }
    if ("mdy".equals(_name)) { //$NON-NLS-1$
      double[] _array = (double[]) getValue("mdy").getObject(); //$NON-NLS-1$
      int _length = _array.length;
      if(_length > _model.mdy.length) _length = _model.mdy.length;
      for(int _i=0; _i<_length; _i++) {
          _model.mdy[_i] = _array[_i];
      }
    }
    if ("mshow".equals(_name)) { //$NON-NLS-1$
      _model.mshow = getInt("mshow"); //$NON-NLS-1$
    }
    if ("xm".equals(_name)) { //$NON-NLS-1$
      _model.xm = getDouble("xm"); //$NON-NLS-1$
    }
    if ("ym".equals(_name)) { //$NON-NLS-1$
      _model.ym = getDouble("ym"); //$NON-NLS-1$
    }
    if ("mid".equals(_name)) { //$NON-NLS-1$
      _model.mid = getInt("mid"); //$NON-NLS-1$
    }
    if ("fvalue".equals(_name)) { //$NON-NLS-1$
      // Two-dimensional arrays are clipped on both axes. Rows are limited to the model's row
      // count, and within row i the columns are limited to the model's row i length, so ragged
      // model rows are respected. For example, a 3x4 control array copied into a 2x5 model array
      // fills rows 0 and 1 in columns 0 to 3 and leaves column 4 as it was.
      double[][] _array2D = (double[][]) getValue("fvalue").getObject(); //$NON-NLS-1$
      int _length = _array2D.length;
      if(_length > _model.fvalue.length) _length = _model.fvalue.length;
      for(int _i=0; _i<_length; _i++) {
        int _length2 = _array2D[_i].length;
        if(_length2 > _model.fvalue[_i].length) _length2 = _model.fvalue[_i].length;
        for(int _j=0; _j<_length2; _j++) {
          _model.fvalue[_i][_j] = _array2D[_i][_j];
        }
      }
    }
    if ("xs".equals(_name)) { //$NON-NLS-1$
      double[][] _array2D = (double[][]) getValue("xs").getObject(); //$NON-NLS-1$
      int _length = _array2D.length;
      if(_length > _model.xs.length) _length = _model.xs.length;
      for(int _i=0; _i<_length; _i++) {
        int _length2 = _array2D[_i].length;
        if(_length2 > _model.xs[_i].length) _length2 = _model.xs[_i].length;
        for(int _j=0; _j<_length2; _j++) {
          _model.xs[_i][_j] = _array2D[_i][_j];
        }
      }
    }
    if ("ys".equals(_name)) { //$NON-NLS-1$
      double[][] _array2D = (double[][]) getValue("ys").getObject(); //$NON-NLS-1$
      int _length = _array2D.length;
      if(_length > _model.ys.length) _length = _model.ys.length;
      for(int _i=0; _i<_length; _i++) {
        int _length2 = _array2D[_i].length;
        if(_length2 > _model.ys[_i].length) _length2 = _model.ys[_i].length;
        for(int _j=0; _j<_length2; _j++) {
          _model.ys[_i][_j] = _array2D[_i][_j];
        }
      }
    }
    if ("denom".equals(_name)) { //$NON-NLS-1$
      _model.denom = getDouble("denom"); //$NON-NLS-1$
    }
    if ("a".equals(_name)) { //$NON-NLS-1$
      _model.a = getDouble("a"); //$NON-NLS-1$
    }
    if ("b".equals(_name)) { //$NON-NLS-1$
      _model.b = getDouble("b"); //$NON-NLS-1$
    }
    if ("x0".equals(_name)) { //$NON-NLS-1$
      _model.x0 = getDouble("x0"); //$NON-NLS-1$
    }
    if ("y0".equals(_name)) { //$NON-NLS-1$
      _model.y0 = getDouble("y0"); //$NON-NLS-1$
    }
    if ("scale".equals(_name)) { //$NON-NLS-1$
      _model.scale = getDouble("scale"); //$NON-NLS-1$
    }
    if ("bounded".equals(_name)) { //$NON-NLS-1$
      // bounded is the only boolean read here; it is also the variable behind CheckBoxbounded.
      _model.bounded = getBoolean("bounded"); //$NON-NLS-1$
    }
    if ("l_play".equals(_name)) { //$NON-NLS-1$
      _model.l_play = getString("l_play"); //$NON-NLS-1$
    }
    if ("l_pause".equals(_name)) { //$NON-NLS-1$
      _model.l_pause = getString("l_pause"); //$NON-NLS-1$
    }
    if ("l_reset".equals(_name)) { //$NON-NLS-1$
      _model.l_reset = getString("l_reset"); //$NON-NLS-1$
    }
    if ("l_init".equals(_name)) { //$NON-NLS-1$
      _model.l_init = getString("l_init"); //$NON-NLS-1$
    }
    if ("label".equals(_name)) { //$NON-NLS-1$
      _model.label = getString("label"); //$NON-NLS-1$
    }
    if ("l_step".equals(_name)) { //$NON-NLS-1$
      _model.l_step = getString("l_step"); //$NON-NLS-1$
    }
    if ("l_mirrors".equals(_name)) { //$NON-NLS-1$
      _model.l_mirrors = getString("l_mirrors"); //$NON-NLS-1$
    }
    if ("l_showrays".equals(_name)) { //$NON-NLS-1$
      _model.l_showrays = getString("l_showrays"); //$NON-NLS-1$
    }
    if ("l_bounded".equals(_name)) { //$NON-NLS-1$
      _model.l_bounded = getString("l_bounded"); //$NON-NLS-1$
    }
    if ("l_msg".equals(_name)) { //$NON-NLS-1$
      _model.l_msg = getString("l_msg"); //$NON-NLS-1$
    }
    if ("l_mirror".equals(_name)) { //$NON-NLS-1$
      _model.l_mirror = getString("l_mirror"); //$NON-NLS-1$
    }
    if ("l_c".equals(_name)) { //$NON-NLS-1$
      _model.l_c = getString("l_c"); //$NON-NLS-1$
    }
    if ("l_rays".equals(_name)) { //$NON-NLS-1$
      _model.l_rays = getString("l_rays"); //$NON-NLS-1$
    }
  }

  /**
   * Updates the values of the control that need to be updated
   *
   */
  @Override
  public void propagateValues() {
    // These two values come from the simulation, not the model; _isPaused is the enabled property
    // of both the reset and the initialize buttons.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every model field that read handles is pushed here under the same name, so a value can make
    // a round trip between model and controls.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("npt", _model.npt);
    setValue("epsilon", _model.epsilon);
    setValue("rcount", _model.rcount);
    setValue("xc", _model.xc);
    setValue("yc", _model.yc);
    setValue("n", _model.n);
    setValue("nl", _model.nl);
    // Arrays are handed to setValue as the model's own array references, one call per array.
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("clr", _model.clr);
    setValue("red", _model.red);
    setValue("green", _model.green);
    setValue("c", _model.c);
    setValue("vscale", _model.vscale);
    setValue("nvalue", _model.nvalue);
    setValue("cvalue", _model.cvalue);
    setValue("nx", _model.nx);
    setValue("ny", _model.ny);
    setValue("nc", _model.nc);
    setValue("adb", _model.adb);
    setValue("bx", _model.bx);
    setValue("by", _model.by);
    setValue("nm", _model.nm);
    setValue("mx", _model.mx);
    setValue("my", _model.my);
    setValue("mdx", _model.mdx);
    setValue("mdy", _model.mdy);
    setValue("mshow", _model.mshow);
    setValue("xm", _model.xm);
    setValue("ym", _model.ym);
    setValue("mid", _model.mid);
    setValue("fvalue", _model.fvalue);
    setValue("xs", _model.xs);
    setValue("ys", _model.ys);
    setValue("denom", _model.denom);
    setValue("a", _model.a);
    setValue("b", _model.b);
    setValue("x0", _model.x0);
    setValue("y0", _model.y0);
    setValue("scale", _model.scale);
    setValue("bounded", _model.bounded);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_mirrors", _model.l_mirrors);
    setValue("l_showrays", _model.l_showrays);
    setValue("l_bounded", _model.l_bounded);
    setValue("l_msg", _model.l_msg);
    setValue("l_mirror", _model.l_mirror);
    setValue("l_c", _model.l_c);
    setValue("l_rays", _model.l_rays);
  }

  /**
   * Creates the GUI of the view
   *
   */
  private void createControl() {
    
    // ** Create all the controls for the view **
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Each element is registered by name, configured through chained setProperty calls and, when
    // it is kept in a field, cast from getObject. Every element sets _ejs_SecondAction_ to
    // updateAfterModelAction(). Frame's onExit calls the model's exit method, and its title and
    // size go through translateString with the literal given as a fallback.
    Frame=(Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title",  "Frame" )).setProperty("layout","border").setProperty("visible","true").setProperty("location","353,182").setProperty("size",_simulation.translateString("View.Frame.size",  "\"580,533\"" )).getObject();
    // Panel sits at the south of Frame with an hbox layout. Elements name their parent as a
    // string, and each parent here is added before its children.
    Panel=(JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").getObject();
    // The reset button is enabled only while _isPaused is true; its label is the l_reset string
    // and its action calls a model method.
    reset=(JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text",  "%l_reset%" )).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
    // Sliderc is bound to c; its minimum and maximum come from model methods and its format shows
    // the l_c string.
    Sliderc=(JSlider) addElement(new ControlSlider(),"Sliderc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","c").setProperty("minimum","%_model._method_for_Sliderc_minimum()%").setProperty("maximum","%_model._method_for_Sliderc_maximum()%").setProperty("format",_simulation.translateString("View.Sliderc.format",  "%l_c%" )).getObject();
    // Slidernl is bound to nl, ranges from 1 up to the current value of n, and routes its drag
    // action to a model method.
    Slidernl=(JSlider) addElement(new ControlSlider(),"Slidernl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","nl").setProperty("minimum","1").setProperty("maximum","n").setProperty("format",_simulation.translateString("View.Slidernl.format",  "# rays" )).setProperty("dragaction","_model._method_for_Slidernl_dragaction()").getObject();
    // The grid spec has 0 rows, 2 columns and no gaps, so Panel2's four children (initialize,
    // playpause and the two check boxes) fall into a 2x2 grid.
    Panel2=(JPanel) addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,2,0,0").getObject();
    initialize=(JButton) addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text",_simulation.translateString("View.initialize.text",  "%l_init%" )).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()").getObject();
    // playpause is always enabled, unlike reset and initialize; its text is the label variable.
    playpause=(JButton) addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text",_simulation.translateString("View.playpause.text",  "%label%" )).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
    // CheckBoxshowlight is bound to showlight, the same variable that sets the visibility of
    // ArrowSetV and ParticleSet.
    CheckBoxshowlight=(JCheckBox) addElement(new ControlCheckBox(),"CheckBoxshowlight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showlight").setProperty("text",_simulation.translateString("View.CheckBoxshowlight.text",  "%l_showrays%" )).getObject();
    CheckBoxbounded=(JCheckBox) addElement(new ControlCheckBox(),"CheckBoxbounded").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","bounded").setProperty("text",_simulation.translateString("View.CheckBoxbounded.text",  "%l_bounded%" )).getObject();
    // The drawing panel fills the centre of Frame with fixed axes and square scaling. Its click
    // and drag actions both call model methods.
    DrawingPanel=(DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("x","xm").setProperty("y","ym").setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()").setProperty("action","_model._method_for_DrawingPanel_action()").getObject();
    // TraceSet draws nl traces from the x and y arrays in blue, with maxpoints set to npt; whether
    // the points are connected comes from a model method.
    TraceSet=(TraceSet) addElement(new ControlTraceSet(),"TraceSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nl").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","npt").setProperty("connected","%_model._method_for_TraceSet_connected()%").setProperty("color","blue").getObject();
    // The particle sits at (xc, yc), sized by size on both axes, and can be dragged, with its drag
    // action routed to the model.
    Particle=(InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xc").setProperty("y","yc").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()").getObject();
    // Arrow runs from (x0, y0) with components (bx, by), cannot be interacted with, and is visible
    // only while debug is true.
    Arrow=(InteractiveArrow) addElement(new ControlArrow(),"Arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","y0").setProperty("sizex","bx").setProperty("sizey","by").setProperty("visible","debug").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject();
    // ArrowSetmirrors draws black segments starting at mx, my with extents mdx, mdy and line width
    // stroke; both ends are interactive and its action calls a model method.
    ArrowSetmirrors=(ElementSet) addElement(new ControlArrowSet(),"ArrowSetmirrors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","%_model._method_for_ArrowSetmirrors_elementnumber()%").setProperty("x","mx").setProperty("y","my").setProperty("sizex","mdx").setProperty("sizey","mdy").setProperty("visible","%_model._method_for_ArrowSetmirrors_visible()%").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("action","_model._method_for_ArrowSetmirrors_action()").setProperty("style","SEGMENT").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke").getObject();
    ArrowSetV=(ElementSet) addElement(new ControlArrowSet(),"ArrowSetV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nl").setProperty("x","x").setProperty("y","y").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("scalex","vscale").setProperty("scaley","vscale").setProperty("visible","showlight").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // The message text is placed at x 0 and y ymax, positioned NORTH of that point, and shows the
    // l_msg string.
    Text=(InteractiveText) addElement(new ControlText(),"Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","ymax").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Text.text",  "%l_msg%" )).setProperty("elementposition","NORTH").getObject();
    // ParticleSet marks the same nl points as ArrowSetV, sized size2, cannot be interacted with,
    // and shares showlight for visibility.
    ParticleSet=(ElementSet) addElement(new ControlParticleSet(),"ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nl").setProperty("x","x").setProperty("y","y").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("visible","showlight").setProperty("enabled","false").getObject();
  }

  /**
   * Resets some properties of the view to their default values
   */
  @Override
  public void reset() {
    // Only constant properties are reapplied here. Properties bound to model variables or model
    // methods are not set in this method.
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title",  "Frame" )).setProperty("visible","true");
    // Lookups with no setProperty chained have no constant to restore.
    getElement("Panel");
    getElement("reset");
    getElement("Sliderc");
    getElement("Slidernl").setProperty("minimum","1").setProperty("format",_simulation.translateString("View.Slidernl.format",  "# rays" ));
    getElement("Panel2");
    getElement("initialize");
    getElement("playpause").setProperty("enabled","true");
    getElement("CheckBoxshowlight");
    getElement("CheckBoxbounded");
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("TraceSet").setProperty("color","blue");
    getElement("Particle").setProperty("enabled","true");
    getElement("Arrow").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    getElement("ArrowSetmirrors").setProperty("enabledSecondary","true").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","black").setProperty("secondaryColor","black");
    getElement("ArrowSetV").setProperty("enabled","true");
    getElement("Text").setProperty("x","0").setProperty("enabled","false").setProperty("elementposition","NORTH");
    getElement("ParticleSet").setProperty("enabled","false");
    // The base class reset runs last, after these defaults have been put back.
    super.reset();
  }
}
