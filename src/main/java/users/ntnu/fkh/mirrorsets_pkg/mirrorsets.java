package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Color;

import org.colos.ejs.library.Model;

/**
 * The model of the simulation, and the program's start: a point light source at (xc, yc) sends nl
 * rays evenly over all directions. They move at speed c, leave traces and reflect off nm plane
 * mirrors; mirror j runs from (mx[j], my[j]) to (mx[j]+mdx[j], my[j]+mdy[j]).
 */
public class mirrorsets extends Model {

  mirrorsetsSimulation _simulation = null;
  mirrorsetsView _view = null;

//VARIABLES
  public double range; // half the width of the view
  public double xmin, xmax, ymin, ymax;
  public double t, dt;
  public double size; // diameter of the source
  public double size2; // diameter of a ray's head
  public double stroke; // line width of the mirrors
  public int npt; // points kept in each trace
  public double epsilon; // shortest time counted as a hit, and shortest mirror kept
  public int rcount; // reflections off the mirrors since the last initialization
  public double xc, yc; // the source
  public int n; // rays at most
  public int nl; // rays sent, 1 to n
  public double[] x, y, vx, vy; // the rays
  public Object[] clr;
  public Object red, green;
  public double c; // speed of light
  public double vscale; // length of a velocity arrow per unit of speed
  public double nvalue, cvalue;
  public double nx, ny; // unit normal of the mirror under test
  public double nc; // distance from the ray to that mirror's line, along the normal
  public double adb; // velocity along the normal
  public double bx, by; // velocity after the last reflection
  public int nm; // mirrors kept
  public double[] mx, my, mdx, mdy; // the mirrors, with room for one more while it is drawn
  public int mshow; // 1 while a new mirror is drawn, at index nm
  public double xm, ym; // the mouse on the drawing panel
  public int mid; // the mirror hit first, or -1
  public double[][] fvalue, xs, ys;
  public double denom; // squared length of the mirror under test
  public double a; // time until the ray meets the nearest mirror
  public double b; // where it meets it along the mirror, 0 to 1
  public double x0, y0; // point of the last reflection
  public double scale;
  public boolean bounded; // the walls of the view reflect; otherwise a ray leaving one side enters the opposite one
  public String l_play, l_pause, l_reset, l_init, label, l_step, l_mirrors, l_showrays, l_bounded, l_msg, l_mirror, l_c, l_rays;

  public static void main(String[] _args) {
    javax.swing.SwingUtilities.invokeLater(() -> new mirrorsets());
  }

  public mirrorsets() {
    new mirrorsetsSimulation(this, null, null, null, true);
  }

  @Override
  public void reset() {
    range = 1;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    t = 0;
    dt = 0.01;
    size = 0.06;
    size2 = 0.02;
    stroke = 3;
    npt = 1000;
    epsilon = 1e-9;
    rcount = 0;
    xc = -0.5;
    yc = 0;
    n = 36;
    nl = 12;
    x = new double[n];
    y = new double[n];
    vx = new double[n];
    vy = new double[n];
    clr = new Object[n];
    red = Color.RED;
    green = Color.GREEN;
    c = 1;
    vscale = 0.1;
    nvalue = 0;
    cvalue = 0;
    nx = ny = nc = adb = bx = by = 0;
    nm = 2;
    mx = new double[] {0.5, -0.8, 0, 0, 0, 0, 0, 0, 0, 0};
    my = new double[] {-0.5, 0.6, 0, 0, 0, 0, 0, 0, 0, 0};
    mdx = new double[] {0, 1, 0, 0, 0, 0, 0, 0, 0, 0};
    mdy = new double[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    mshow = 0;
    xm = ym = 0;
    mid = -1;
    fvalue = new double[0][0];
    xs = new double[0][0];
    ys = new double[0][0];
    denom = a = b = x0 = y0 = 0;
    scale = 1;
    bounded = false;
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Initialize";
    label = l_play;
    l_step = "Step";
    l_mirrors = "Mirrors";
    l_showrays = "Show rays";
    l_bounded = "Bounded";
    l_msg = "Drag the source or a mirror's ends, or drag on the panel to draw a mirror";
    l_mirror = "Mirror";
    l_c = "c = 0.00";
    l_rays = "Rays";
  }

  /** Every ray back at the source, with its direction for the current nl. */
  @Override
  public void initialize() {
    t = 0;
    rcount = 0;
    for (int i = 0; i < nl; i++) {
      x[i] = xc;
      y[i] = yc;
      vx[i] = c * Math.cos(2 * Math.PI * i / nl);
      vy[i] = c * Math.sin(2 * Math.PI * i / nl);
    }
  }

  /** One step of dt: each ray moves at speed c and reflects off every mirror it meets on its way. */
  @Override
  public void step() {
    for (int i = 0; i < nl; i++) {
      double speed = c / Math.hypot(vx[i], vy[i]);
      vx[i] *= speed;
      vy[i] *= speed;
      double left = dt;
      while (hit(i, left)) {
        x[i] = x0;
        y[i] = y0;
        vx[i] = bx;
        vy[i] = by;
        left -= a;
        rcount++;
      }
      x[i] += vx[i] * left;
      y[i] += vy[i] * left;
      if (bounded) {
        if (x[i] < xmin || x[i] > xmax) { x[i] = 2 * (x[i] < xmin ? xmin : xmax) - x[i]; vx[i] = -vx[i]; }
        if (y[i] < ymin || y[i] > ymax) { y[i] = 2 * (y[i] < ymin ? ymin : ymax) - y[i]; vy[i] = -vy[i]; }
      } else {
        x[i] = wrap(x[i], xmin, xmax);
        y[i] = wrap(y[i], ymin, ymax);
      }
    }
    t += dt;
  }

  /**
   * Whether ray i meets a mirror within the time left. If so, mid is the first mirror it meets, a
   * the time until then, (x0, y0) the point and (bx, by) the velocity after the reflection
   * v' = v - 2(v.n)n, n the mirror's unit normal.
   */
  private boolean hit(int i, double left) {
    mid = -1;
    a = left;
    for (int j = 0; j < nm; j++) {
      denom = mdx[j] * mdx[j] + mdy[j] * mdy[j];
      double length = Math.sqrt(denom);
      nx = -mdy[j] / length;
      ny = mdx[j] / length;
      nc = (mx[j] - x[i]) * nx + (my[j] - y[i]) * ny;
      adb = vx[i] * nx + vy[i] * ny;
      double time = nc / adb;
      if (!(time > epsilon && time <= a)) continue; // parallel, behind, or later than another
      double along = ((x[i] + vx[i] * time - mx[j]) * mdx[j] + (y[i] + vy[i] * time - my[j]) * mdy[j]) / denom;
      if (along < 0 || along > 1) continue; // the ray passes the mirror's line beside the mirror
      mid = j;
      a = time;
      b = along;
      x0 = x[i] + vx[i] * time;
      y0 = y[i] + vy[i] * time;
      bx = vx[i] - 2 * adb * nx;
      by = vy[i] - 2 * adb * ny;
    }
    return mid >= 0;
  }

  private static double wrap(double value, double min, double max) {
    if (value < min) return value + (max - min);
    return value > max ? value - (max - min) : value;
  }

//ACTIONS
  public void _method_for_reset_action() {
    _simulation.reset();
  }

  public double _method_for_Sliderc_minimum() {
    return range / 10;
  }

  public double _method_for_Sliderc_maximum() {
    return 2 * range;
  }

  public void _method_for_Slidernl_dragaction() {
    _simulation.initialize();
  }

  public void _method_for_initialize_action() {
    _simulation.initialize();
  }

  public void _method_for_playpause_action() {
    if (_simulation.isPlaying()) {
      _simulation.pause();
      label = l_play;
    } else {
      _simulation.play();
      label = l_pause;
    }
  }

  /** Dragging on the empty panel draws a new mirror from where the drag starts to the mouse. */
  public void _method_for_DrawingPanel_dragaction() {
    if (mshow == 0) {
      if (nm == mx.length) return; // no room for another mirror
      mx[nm] = xm;
      my[nm] = ym;
      mshow = 1;
    }
    mdx[nm] = xm - mx[nm];
    mdy[nm] = ym - my[nm];
  }

  /** On release the new mirror is kept, unless it is too short to have a direction. */
  public void _method_for_DrawingPanel_action() {
    if (mshow == 0) return;
    mshow = 0;
    if (Math.hypot(mdx[nm], mdy[nm]) <= epsilon) return;
    nm++;
    _simulation.initialize();
  }

  public boolean _method_for_TraceSet_connected() {
    return bounded;
  }

  public void _method_for_Particle_dragaction() {
    _simulation.initialize();
  }

  public int _method_for_ArrowSetmirrors_elementnumber() {
    return nm + mshow;
  }

  public boolean _method_for_ArrowSetmirrors_visible() {
    return nm + mshow > 0;
  }

  public void _method_for_ArrowSetmirrors_action() {
    _simulation.initialize();
  }

}
