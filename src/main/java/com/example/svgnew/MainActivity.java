/*
 * Runs a letter-tracing exercise. SVG path data read from a resource becomes line and cubic-curve
 * strokes, which are drawn as grey outlines. A finger trace is then accepted or undone one stroke
 * at a time. xml() pulls the d attributes out of the resource, and loadLetter() turns them into
 * string maps of scaled and centred coordinates. DrawingView.onDraw() paints those maps from
 * strokes, while onTouchEvent() judges each gesture against strokesLeft: the press must land near
 * the start point, every move must stay near the segment or the curve's box, and the release must
 * land near the end point. loadLetter() rebuilds the view, the paints and both stroke lists, so it
 * runs once from onCreate() and again whenever a letter is finished.
 */
package com.example.svgnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Full-screen activity that places a DrawingView on the mtile layout and sets up a fixed set of
 * paints for drawing. It loads path data from SVG raw resources and centres it on screen:
 * strokesLeft holds the parsed per-path maps and strokes a copy of that list.
 * <p>
 * Holds the drawing state that DrawingView reads: the segment list strokes, the point mX/mY, the
 * highlight index mflagcount, and the Paint objects. onDraw uses the paints without null checks,
 * so they must be assigned before the first draw.
 * <p>
 * A finger trace is checked against the strokes in strokesLeft, one at a time, and the next
 * letter's drawable is loaded once every stroke is traced. strokesLeft and mflag share indexes,
 * and entries are removed from both together.
 */
public class MainActivity extends Activity {
	/**
	 * The letter whose resources are loaded; the first resource's name is this char followed by 1,
	 * such as a1. Finishing a letter advances it by one char code, so 'a' becomes 'b'. After 'z'
	 * it becomes '{', which fails the <= 'z' test and ends the sequence.
	 */
	private char drawable_char = 'a';

	/**
	 * The map loadLetter() is filling for the path it is parsing. A new map is created for each
	 * path, and each finished map is added to strokesLeft. Later loops in loadLetter() declare a
	 * local temp that hides this field.
	 */
	HashMap<String, String> temp;
	/**
	 * Every d string found by xml() is appended here, and xml() returns this same list object.
	 * loadLetter() assigns that result to points, so from then on points and filling are one list.
	 * The points.clear() at the start of the next loadLetter() therefore empties it before xml()
	 * appends the next letter's data.
	 */
	ArrayList<String> filling = new ArrayList<String>();
	ArrayList<String> points = new ArrayList<String>();
	/**
	 * Scaled x and y coordinates of endpoints and sampled curve points, gathered only to find the
	 * letter's bounding box for centring. The two lists can differ in length, because each is
	 * reduced to its own minimum and maximum.
	 */
	ArrayList<Float> variablesx = new ArrayList<Float>();
	/**
	 * Per-frame sparkle data, rebuilt in onDraw() around the touch point: alpha here, then
	 * distance from the touch point, x position and radius. All four are also emptied on every
	 * move and on release.
	 */
	ArrayList<Float> opacity = new ArrayList<Float>();
	ArrayList<Float> location = new ArrayList<Float>();
	ArrayList<Float> pointx = new ArrayList<Float>();
	ArrayList<Float> size = new ArrayList<Float>();
	ArrayList<Float> variablesy = new ArrayList<Float>();
	/**
	 * Start-hit flag per entry of strokesLeft: 0 until a press lands within reach of that entry's
	 * start point, then 1. onTouchEvent() reads the flags up to the pressed index to tell whether
	 * an earlier stroke was skipped.
	 */
	ArrayList<Integer> mflag = new ArrayList<Integer>();
	/**
	 * One entry per stroke of the letter. It is set to 1 at the index of an accepted stroke and
	 * emptied when the letter is finished; onDraw() only logs it.
	 */
	ArrayList<Integer> mflag2 = new ArrayList<Integer>();
	/**
	 * Samples of the current cubic curve, x in mcurve and y in mcurvey, refilled on every move to
	 * build the bounding box for the tolerance test.
	 */
	ArrayList<Float> mcurve = new ArrayList<Float>();
	ArrayList<Float> mcurvey = new ArrayList<Float>();

	/**
	 * Trail of guide dots drawn along the highlighted stroke. Positions are in
	 * mcanvascurvex/mcanvascurvey and radii in mcanvascurvesize. mcanvascurveopacity holds
	 * two-digit numbers that become the alpha byte of each dot's colour. onDraw() clears and
	 * refills these lists on each frame for the highlighted entry.
	 */
	ArrayList<Float> mcanvascurvex = new ArrayList<Float>();
	ArrayList<Float> mcanvascurvey = new ArrayList<Float>();
	ArrayList<Float> mcanvascurveopacity = new ArrayList<Float>();
	ArrayList<Float> mcanvascurvesize = new ArrayList<Float>();
	/**
	 * Radii of the dots drawn at the latest trail hit in onDraw(). The miss path reuses them, so
	 * those dots stay on screen while the finger is between dots.
	 */
	ArrayList<Float> mcanvascurvenewsize = new ArrayList<Float>();
	ArrayList<Float> rradius = new ArrayList<Float>();
	ArrayList<HashMap<String, String>> strokesLeft = new ArrayList<HashMap<String, String>>();
	/**
	 * Every entry of the current letter in its original order, used for drawing. Unlike
	 * strokesLeft it does not shrink as strokes are accepted, so its indexes line up with
	 * mflagcount.
	 */
	ArrayList<HashMap<String, String>> strokes = new ArrayList<HashMap<String, String>>();

	/**
	 * Number of strokes accepted in the current letter, and so the index in strokes of the stroke
	 * to highlight next. onDraw() has highlight cases only for indexes 0 to 3, so a fifth or later
	 * stroke is drawn grey without markers. It is reset to 0 when the letter is finished.
	 */
	int mflagcount = 0;
	/**
	 * Set when a press misses the start point of the first remaining stroke, or when a release
	 * misses a curve's end point. touch_start() and clear() reset it, and a release while it is
	 * set is rejected.
	 */
	boolean start = false;
	/**
	 * Press and release coordinates of the latest gesture in view pixels. Being static, they are
	 * shared by every instance.
	 */
	public static float startx = 0;
	public static float starty = 0;
	public static float endx = 0;
	public static float endy = 0;
	/**
	 * Set during a move that strays too far from the first remaining stroke, and reset by clear().
	 * A release while it is set undoes the trace instead of accepting it.
	 */
	boolean distance = false;
	/**
	 * Set on a press when an entry before the pressed one still has flag 0 in mflag. A release
	 * while it is set undoes the trace.
	 */
	boolean shape = false;
	/**
	 * Incremented for each flag found set during a press and decremented for each accepted stroke;
	 * it is only logged.
	 */
	int count = 0;
	boolean forforth = false;
	boolean forthird = false;
	boolean allcompleted = false;
	/**
	 * Multiplied by pulseRadius to give the radius of the filled start marker drawn with mPaint4. For
	 * example, pulseRadius 10 at density 2 gives 20 px.
	 */
	float density_global;
	/**
	 * The DrawingView currently attached to mtile. loadLetter() replaces it with a new view for
	 * each letter, and the touch handlers call clear() and invalidate() through this field.
	 */
	DrawingView dv;
	Element rootElement;
	// Paint to draw the trunk of the path
	Paint mPaint, mPaintlast, mPaint2, mPaint4, mPaint6, mPaint7, mPaint9,
			mPaint3, mPaint5;
	Paint mBitmapPaintlast, mCirclePaintlast, mCirclePaintlast2, mPaint10,
			mPaint8, mPaint11;
	// defining last path and its paints
	Path mPathlast;
	/**
	 * Snapshot that DrawingView.clear() uses to undo a rejected trace: a bitmap built from the
	 * view's bitmap plus the canvas, path and paint references in use. onDraw() refreshes it on
	 * every frame, and mlast() refreshes it before an accepted stroke is removed.
	 */
	Bitmap mBitmaplast;
	Canvas mCanvaslast;
	Path mCirclePathlast, mCirclePathlast2, mCirclePathlast3;
	/**
	 * These hold the last accepted touch point.
	 * <p>
	 * Center of the touch icon, the sparkles and the reflection hit box. The >0 checks treat (0,
	 * 0) as no point, so a point exactly at the origin shows no icon or sparkles.
	 */
	private float mX, mY;
	View mcircle;
	RelativeLayout mtile;
	/**
	 * True from a release until the next press. While it is true, onDraw() skips the touch icon
	 * and the sparkles.
	 */
	Boolean animation = false;
	/**
	 * Set by a move that passes the 4 px threshold and cleared by clear() and mlast(). In some
	 * highlight cases of onDraw(), it switches the trail from every dot to only the dots past the
	 * one under the finger.
	 */
	Boolean reflection = false;
	float circledistance = 0;
	// slope and intercept of that line
	float lineSlope = 0;
	float lineIntercept = 0;
	/**
	 * This is a trail of recent accepted points. shaderx/shadery hold the newest one and
	 * shaderx15/shadery15 the oldest.
	 * <p>
	 * Centers for the circlePaint2 and circlePaint3 gradients. When both coordinates are zero, the
	 * shader is left as it was.
	 */
	// initializing points for shader
	float shaderx, shadery, shaderx2 = 0, shadery2 = 0, shaderx3 = 0,
			shadery3 = 0, shaderx4 = 0, shadery4 = 0, shaderx5 = 0,
			shadery5 = 0, shaderx6 = 0, shadery6 = 0, shaderx7 = 0,
			shadery7 = 0, shaderx8 = 0, shadery8 = 0, shaderx9 = 0,
			shadery9 = 0, shaderx10 = 0, shadery10 = 0, shadery11 = 0,
			shaderx11 = 0;
	float shadery12 = 0, shaderx12 = 0, shadery13 = 0, shaderx13 = 0,
			shadery14 = 0, shaderx14 = 0, shadery15 = 0, shaderx15 = 0;
	// line lineA*x + lineB*y + lineC = 0 through the current segment
	float lineA, lineB, lineC, pulseRadius;
	// distance of the last move point from the line
	Double distanceToLine;
	/**
	 * Latest move position, kept as doubles. It is saved before the move handler reuses its x
	 * parameter for curve samples.
	 */
	double moveyinst, movexinst;
	RelativeLayout.LayoutParams params;

	/**
	 * Builds the full-screen window, attaches the tile layout, loads the first letter and then
	 * creates the paints. loadLetter() already creates the same paints and replaces the
	 * DrawingView added here, so the paint objects built after it are the ones the first frames
	 * use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature() has to run before setContentView(), or the platform throws. The
		// full-screen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// mtile must be found before loadLetter(), which removes every child of it and adds its
		// own DrawingView.
		mtile = findViewById(R.id.mtile);
		mtile.setBackgroundColor(Color.parseColor("#273848"));
		dv = new DrawingView(MainActivity.this);
		mtile.addView(dv);
		variablesx.clear();
		variablesy.clear();
		mcircle = new View(MainActivity.this);
		// first drawable of the current letter, e.g. "a1"
		int drawable_id = MainActivity.this.getResources().getIdentifier(
				(String.valueOf(drawable_char) + 1), "drawable",
				MainActivity.this.getPackageName());
		loadLetter(drawable_id);
		// These replace the paints loadLetter() has just built with the same settings; only the
		// alpha values are written in hex here. Widths such as 40f are raw pixels and are not
		// scaled by density.
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.parseColor("#49C9AF"));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(40f);
		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		mPaint2.setDither(true);
		mPaint2.setColor(Color.parseColor("#556573"));
		mPaint2.setStyle(Paint.Style.STROKE);
		mPaint2.setStrokeJoin(Paint.Join.ROUND);
		mPaint2.setStrokeCap(Paint.Cap.ROUND);
		mPaint2.setStrokeWidth(40f);
		mPaint4 = new Paint();
		mPaint4.setAntiAlias(true);
		mPaint4.setDither(true);
		mPaint4.setColor(Color.parseColor("#f8cd53"));
		mPaint4.setStyle(Paint.Style.FILL);
		// setColor() with a six-digit colour sets alpha to 0xFF, so the alpha must be set after
		// it. 0x33 here is 51, the same value loadLetter() writes in decimal.
		mPaint4.setAlpha(0x33);

		mPaint6 = new Paint();
		mPaint6.setAntiAlias(true);
		mPaint6.setDither(true);
		mPaint6.setColor(Color.parseColor("#f8cd53"));
		mPaint6.setAlpha(0xFF);
		mPaint6.setStyle(Paint.Style.FILL);

		mPaint7 = new Paint();
		mPaint7.setAntiAlias(true);
		mPaint7.setDither(true);
		mPaint7.setColor(Color.parseColor("#f8cd53"));
		mPaint7.setAlpha(0xCC);
		mPaint7.setStyle(Paint.Style.FILL);

		mPaint9 = new Paint();
		mPaint9.setAntiAlias(true);
		mPaint9.setDither(true);
		mPaint9.setColor(Color.parseColor("#f8cd53"));
		mPaint9.setAlpha(0x66);
		mPaint9.setStyle(Paint.Style.FILL);

		mPaint5 = new Paint();
		mPaint5.setAntiAlias(true);
		mPaint5.setDither(true);
		mPaint5.setColor(Color.GREEN);
		mPaint5.setStyle(Paint.Style.STROKE);
		mPaint5.setStrokeJoin(Paint.Join.ROUND);
		mPaint5.setStrokeCap(Paint.Cap.ROUND);
		mPaint5.setStrokeWidth(20f);

		// No colour is set. onDraw() gives this paint a LinearGradient shader, and a shader
		// supplies the colours when the paint draws.
		mPaint8 = new Paint();
		mPaint8.setAntiAlias(true);
		mPaint8.setDither(true);
		mPaint8.setStyle(Paint.Style.STROKE);
		mPaint8.setStrokeJoin(Paint.Join.ROUND);
		mPaint8.setStrokeCap(Paint.Cap.ROUND);
		mPaint8.setStrokeWidth(40f);
		mPaint10 = new Paint();
		mPaint10.setAntiAlias(true);
		mPaint10.setDither(true);
		mPaint10.setColor(Color.parseColor("#f8cd53"));
		mPaint10.setAlpha(0xBF);
		mPaint10.setStyle(Paint.Style.STROKE);
		mPaint10.setStrokeJoin(Paint.Join.ROUND);
		mPaint10.setStrokeCap(Paint.Cap.ROUND);
		mPaint10.setStrokeWidth(40f);
		mPaint3 = new Paint();
		mPaint3.setAntiAlias(true);
		mPaint3.setDither(true);
		mPaint3.setColor(Color.RED);
		mPaint3.setStyle(Paint.Style.STROKE);
		mPaint3.setStrokeJoin(Paint.Join.ROUND);
		mPaint3.setStrokeCap(Paint.Cap.ROUND);
		mPaint3.setStrokeWidth(40f);

		// Its colour is set from mcanvascurveopacity before each trail dot is drawn.
		mPaint11 = new Paint();
		mPaint11.setAntiAlias(true);
		mPaint11.setDither(true);
		mPaint11.setStyle(Paint.Style.FILL);

	}

	/**
	 * Builds the shape for a raw SVG resource. It reads each path's d data, divides coordinates by
	 * screen density and records per-path maps in strokesLeft keyed x1.., y1.. with a "Paths" tag of M,
	 * m or c. It then shifts them so their bounding box is centred on the display.
	 */
	@SuppressWarnings("deprecation")
	public void loadLetter(int drawable) {
		// The display's full pixel size is the area the letter is centred in. getWidth() and
		// getHeight() are deprecated, hence the annotation on the method.
		Display display = getWindowManager().getDefaultDisplay();
		float width = display.getWidth();
		float height = display.getHeight();
		// This is read before parsing because every SVG coordinate is divided by it, so 120 at
		// density 2 becomes 60.
		density_global = getResources().getDisplayMetrics().density;
		// Each letter gets a fresh DrawingView, so its bitmap, stamped traces and trail state
		// start empty.
		mtile.removeAllViews();
		dv = new DrawingView(this);
		mtile.addView(dv);
		// New Paint objects also drop the shaders that onDraw() attached to mPaint8 and mPaint10
		// for the previous letter.
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.parseColor("#49C9AF"));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(40);
		mPaint9 = new Paint();
		mPaint9.setAntiAlias(true);
		mPaint9.setDither(true);
		mPaint9.setColor(Color.parseColor("#f8cd53"));
		mPaint9.setAlpha(102);
		mPaint9.setStyle(Paint.Style.FILL);
		mPaint10 = new Paint();
		mPaint10.setAntiAlias(true);
		mPaint10.setDither(true);
		mPaint10.setColor(Color.parseColor("#f8cd53"));
		mPaint10.setAlpha(191);
		mPaint10.setStyle(Paint.Style.STROKE);
		mPaint10.setStrokeJoin(Paint.Join.ROUND);
		mPaint10.setStrokeCap(Paint.Cap.ROUND);
		mPaint10.setStrokeWidth(40);
		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		mPaint2.setDither(true);
		mPaint2.setColor(Color.parseColor("#556573"));
		mPaint2.setStyle(Paint.Style.STROKE);
		mPaint2.setStrokeJoin(Paint.Join.ROUND);
		mPaint2.setStrokeCap(Paint.Cap.ROUND);
		mPaint2.setStrokeWidth(40);
		mPaint4 = new Paint();
		mPaint4.setAntiAlias(true);
		mPaint4.setDither(true);
		mPaint4.setColor(Color.parseColor("#f8cd53"));
		mPaint4.setStyle(Paint.Style.FILL);
		mPaint4.setAlpha(51);
		mPaint6 = new Paint();
		mPaint6.setAntiAlias(true);
		mPaint6.setDither(true);
		mPaint6.setColor(Color.parseColor("#f8cd53"));
		mPaint6.setAlpha(255);
		mPaint6.setStyle(Paint.Style.FILL);
		mPaint11 = new Paint();
		mPaint11.setAntiAlias(true);
		mPaint11.setDither(true);
		mPaint11.setStyle(Paint.Style.FILL);
		mPaint7 = new Paint();
		mPaint7.setAntiAlias(true);
		mPaint7.setDither(true);
		mPaint7.setColor(Color.parseColor("#f8cd53"));
		mPaint7.setAlpha(204);
		mPaint7.setStyle(Paint.Style.FILL);
		mPaint8 = new Paint();
		mPaint8.setAntiAlias(true);
		mPaint8.setDither(true);
		mPaint8.setStyle(Paint.Style.STROKE);
		mPaint8.setStrokeJoin(Paint.Join.ROUND);
		mPaint8.setStrokeCap(Paint.Cap.ROUND);
		mPaint8.setStrokeWidth(40);
		mPaint5 = new Paint();
		mPaint5.setAntiAlias(true);
		mPaint5.setDither(true);
		mPaint5.setColor(Color.GREEN);
		mPaint5.setStyle(Paint.Style.STROKE);
		mPaint5.setStrokeJoin(Paint.Join.ROUND);
		mPaint5.setStrokeCap(Paint.Cap.ROUND);
		mPaint5.setStrokeWidth(20);

		mPaint3 = new Paint();
		mPaint3.setAntiAlias(true);
		mPaint3.setDither(true);
		mPaint3.setColor(Color.RED);
		mPaint3.setStyle(Paint.Style.STROKE);
		mPaint3.setStrokeJoin(Paint.Join.ROUND);
		mPaint3.setStrokeCap(Paint.Cap.ROUND);
		mPaint3.setStrokeWidth(40);
		// Clears the previous letter's parse results. Because points and filling become one list,
		// this also empties the list xml() appends to.
		points.clear();
		strokesLeft.clear();
		strokes.clear();
		variablesx.clear();
		variablesy.clear();

		points = xml(drawable);

		// Only the first char of each d string picks a branch: M for absolute lines, m for
		// relative lines or curves. Strings starting with any other command add nothing, and an
		// empty d string throws at charAt(0).
		for (int g = 0; g < points.size(); g++) {

			Log.v("main", "filling :" + points.get(g));

			if (points.get(g).charAt(0) == 'M') {

				// replace() turns every M into a space, not only the first, and trim() drops the
				// leading one. For "M10,20 30,40" at density 2 this yields x1=5, y1=10, x2=15,
				// y2=20.
				String trimmed = points.get(g).replace('M', ' ').trim();
				Log.v("main", "trimmed" + trimmed);
				// A single-point M path has no space and adds no entry to strokesLeft.
				if (trimmed.contains(" ")) {
					temp = new HashMap<String, String>();
					String[] l = trimmed.split(" ");
					// Each space-separated pair becomes x(k+1)/y(k+1). Pairs beyond the second are
					// stored, but drawing, centring and the touch tests read only x1..y2 of an M
					// entry.
					for (int k = 0; k < l.length; k++) {
						// Each pair must be two numbers joined by a comma; a pair with no comma
						// has no o[1] and throws.
						String[] o = l[k].split(",");
						temp.put("x" + (k + 1),
								String.valueOf(Float.parseFloat(o[0])
										/ density_global));

						temp.put("y" + (k + 1),
								String.valueOf(Float.parseFloat(o[1])
										/ density_global));
						temp.put("Paths", "M");

						Log.v("shifting",
								"shiftx ="
										+ String.valueOf((width - Float
												.parseFloat(o[0])
												/ density_global)));
					}
					strokesLeft.add(temp);

				}
			}
			if (points.get(g).charAt(0) == 'm') {
				String trimmed = points.get(g).replace('m', ' ').trim();
				Log.v("main", "trimmed" + trimmed);
				// A c anywhere after the m makes the path a curve; otherwise it is read as a
				// relative line.
				if (trimmed.contains("c")) {
					temp = new HashMap<String, String>();
					// For "m10,20 c1,2 3,4 5,6" at density 1, trimmed is "10,20 c1,2 3,4 5,6", and
					// the split gives "10,20 " and " 1,2 3,4 5,6". The first piece has no inner
					// space after trim, so it becomes x1=10, y1=20. The second gives x2=11, y2=22,
					// x3=13, y3=24, x4=15, y4=26.
					String[] l = trimmed.split("c");
					for (int k = 0; k < l.length; k++) {
						// The piece before the first c must be a single pair with no inner space,
						// so that it lands in the else branch as x1/y1. The curve pieces read x1
						// and y1 and need them set first.
						if (l[k].trim().contains(" ")) {
							String[] n = l[k].trim().split(" ");
							for (int u = 0; u < n.length; u++) {
								String[] o = n[u].split(",");
								// Keys are 3*k-1+u, so after the first c (k=1) six pairs fill
								// x2..x7, and after a second c (k=2) three pairs fill x5..x7. Keys
								// up to x4 are offsets from the move point x1/y1. From x5 on they
								// are offsets from x4/y4, the end of the first curve, which u=2 of
								// the first c has just written as an absolute value, so this order
								// must hold.
								if (3 * k - 1 + u >= 5) {
									temp.put(
											"x" + (3 * k - 1 + u),
											String.valueOf(Float
													.parseFloat(o[0])
													/ density_global + Float
													.parseFloat(temp.get("x4"))));

									temp.put(
											"y" + (3 * k - 1 + u),
											String.valueOf(Float
													.parseFloat(o[1])
													/ density_global + Float
													.parseFloat(temp.get("y4"))));
								} else {
									temp.put(
											"x" + (3 * k - 1 + u),
											String.valueOf(Float
													.parseFloat(o[0])
													/ density_global + Float
													.parseFloat(temp.get("x1"))));

									temp.put(
											"y" + (3 * k - 1 + u),
											String.valueOf(Float
													.parseFloat(o[1])
													/ density_global + Float
													.parseFloat(temp.get("y1"))));

								}
							}

							Log.v("main",
									"testing=x2"
											+ (Float.parseFloat(temp.get("x1")) + Float
													.parseFloat(temp.get("x2"))));
						} else {

							String[] o = l[k].trim().split(",");
							temp.put("x" + (k + 1),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global));

							temp.put("y" + (k + 1),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global));

						}
						temp.put("Paths", "c");

					}
					Log.v("temp", "temp" + temp);
					strokesLeft.add(temp);
				} else {
					// Relative line: the first pair is the start, and every later pair is an
					// offset from that start, not from the pair before it. For "m10,20 5,0" at
					// density 1, x1=10 and x2=15.
					temp = new HashMap<String, String>();
					String[] l = trimmed.split(" ");
					for (int k = 0; k < l.length; k++) {

						String[] o = l[k].split(",");
						if (k == 0) {
							temp.put("x" + (k + 1),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global));

							temp.put("y" + (k + 1),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global));

						} else {
							temp.put(
									"x" + (k + 1),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global + Float
											.parseFloat(temp.get("x1"))));

							temp.put(
									"y" + (k + 1),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global + Float
											.parseFloat(temp.get("y1"))));
						}
						temp.put("Paths", "m");

					}
					strokesLeft.add(temp);
					Log.v("main", "temp" + temp);
				}
			}

		}
		// The box is gathered only after every path is parsed, from scaled coordinates before any
		// shift.
		variablesx.clear();
		variablesy.clear();
		// Lines add their two endpoints. Curves add their endpoints plus points sampled along
		// them, because a curve can bulge past its ends.
		for (int j = 0; j < strokesLeft.size(); j++) {
			HashMap<String, String> temp = strokesLeft.get(j);
			if (temp.get("Paths").equals("M")) {
				variablesx.add(Float.parseFloat(temp.get("x1")));
				variablesx.add(Float.parseFloat(temp.get("x2")));
				variablesy.add(Float.parseFloat(temp.get("y1")));
				variablesy.add(Float.parseFloat(temp.get("y2")));
			}
			if (temp.get("Paths").equals("m")) {
				variablesx.add(Float.parseFloat(temp.get("x1")));
				variablesx.add(Float.parseFloat(temp.get("x2")));
				Log.v("skill", "m Variable x" + variablesx);
				variablesy.add(Float.parseFloat(temp.get("y1")));
				variablesy.add(Float.parseFloat(temp.get("y2")));
			}
			if ((temp.get("Paths").equals("c"))) {
				variablesx.add(Float.parseFloat(temp.get("x1")));
				variablesx.add(Float.parseFloat(temp.get("x4")));
				variablesy.add(Float.parseFloat(temp.get("y1")));
				variablesy.add(Float.parseFloat(temp.get("y4")));
				// c Border x
				for (double t = 0; t < 1; t = t + .1) {
					// Cubic Bézier in Bernstein form: B(t) = (1-t)^3 P1 + 3(1-t)^2 t P2 + 3(1-t)
					// t^2 P3 + t^3 P4. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125,
					// so x1=0, x2=0, x3=100, x4=100 gives 50.
					float x = (float) (Math.pow((1 - t), 3)
							* Float.parseFloat(temp.get("x1")) + 3
							* Math.pow((1 - t), 2) * t
							* Float.parseFloat(temp.get("x2")) + 3 * (1 - t)
							* Math.pow(t, 2) * Float.parseFloat(temp.get("x3")) + Math
							.pow(t, 3) * Float.parseFloat(temp.get("x4")));

					variablesx.add(x);
				}
				Log.v("skill", "c Variable x" + variablesx);

				// c Border y
				for (double t = 0; t <= 1; t = t + .1) {
					float x = (float) (Math.pow((1 - t), 3)
							* Float.parseFloat(temp.get("y1")) + 3
							* Math.pow((1 - t), 2) * t
							* Float.parseFloat(temp.get("y2")) + 3 * (1 - t)
							* Math.pow(t, 2) * Float.parseFloat(temp.get("y3")) + Math
							.pow(t, 3) * Float.parseFloat(temp.get("y4")));
					variablesy.add(x);
				}
				// A second cubic is present when x5 or y5 exists. It runs from x4,y4 with control
				// points x5,y5 and x6,y6 to x7,y7.
				if (((temp.get("y5") != null)) || ((temp.get("x5") != null))) {
					for (double t = 0; t < 1; t = t + .1) {
						float x = (float) (Math.pow((1 - t), 3)
								* Float.parseFloat(temp.get("x4")) + 3
								* Math.pow((1 - t), 2) * t
								* Float.parseFloat(temp.get("x5")) + 3
								* (1 - t) * Math.pow(t, 2)
								* Float.parseFloat(temp.get("x6")) + Math
								.pow(t, 3) * Float.parseFloat(temp.get("x7")));
						variablesx.add(x);
					}
					for (double t = 0; t <= 1; t = t + .1) {
						float x = (float) (Math.pow((1 - t), 3)
								* Float.parseFloat(temp.get("y4")) + 3
								* Math.pow((1 - t), 2) * t
								* Float.parseFloat(temp.get("y5")) + 3
								* (1 - t) * Math.pow(t, 2)
								* Float.parseFloat(temp.get("y6")) + Math
								.pow(t, 3) * Float.parseFloat(temp.get("y7")));
						variablesy.add(x);
					}
					// x7,y7 are added explicitly, so the second curve's end is always in the box.
					variablesx.add(Float.parseFloat(temp.get("x7")));
					variablesy.add(Float.parseFloat(temp.get("y7")));
				}

			}

		}
		// Collections.min and max throw NoSuchElementException on an empty list, so the letter
		// must produce at least one entry.
		Float minx = Collections.min(variablesx);
		Float miny = Collections.min(variablesy);
		Float maxx = Collections.max(variablesx);
		Float maxy = Collections.max(variablesy);

		// The offset puts the box centre at the display centre. With width 1080, minx 100 and maxx
		// 300, the box is 200 wide, (1080 - 200) / 2 = 440, and m2x = 340. The box then spans 440
		// to 640, centred on 540.
		float m2x = ((width - (maxx - minx)) / 2) - minx;
		float m2y = ((height - (maxy - miny)) / 2) - miny;
		Log.v("skill", "vax" + variablesx + "   minx" + minx + "   maxx" + maxx
				+ "   m2x" + m2x);
		// Applies the same shift to every point that the drawing and touch code read; for c
		// entries that includes x5..y7 when present.
		for (int j = 0; j < strokesLeft.size(); j++) {
			HashMap<String, String> temp = strokesLeft.get(j);

			if (temp.get("Paths").equals("M")) {
				temp.put("x1", String.valueOf(Float.parseFloat(temp.get("x1"))
						+ m2x));
				temp.put("x2", String.valueOf(Float.parseFloat(temp.get("x2"))
						+ m2x));
				temp.put("y1", String.valueOf(Float.parseFloat(temp.get("y1"))
						+ m2y));
				temp.put("y2", String.valueOf(Float.parseFloat(temp.get("y2"))
						+ m2y));

			}
			if ((temp.get("Paths").equals("c"))) {
				temp.put("x1", String.valueOf(Float.parseFloat(temp.get("x1"))
						+ m2x));
				temp.put("x2", String.valueOf(Float.parseFloat(temp.get("x2"))
						+ m2x));
				temp.put("y1", String.valueOf(Float.parseFloat(temp.get("y1"))
						+ m2y));
				temp.put("y2", String.valueOf(Float.parseFloat(temp.get("y2"))
						+ m2y));
				temp.put("x3", String.valueOf(Float.parseFloat(temp.get("x3"))
						+ m2x));
				temp.put("x4", String.valueOf(Float.parseFloat(temp.get("x4"))
						+ m2x));
				temp.put("y3", String.valueOf(Float.parseFloat(temp.get("y3"))
						+ m2y));
				temp.put("y4", String.valueOf(Float.parseFloat(temp.get("y4"))
						+ m2y));

				if (((temp.get("y5") != null)) || ((temp.get("x5") != null))) {
					temp.put("y5", String.valueOf(Float.parseFloat(temp
							.get("y5")) + m2y));
					temp.put("y6", String.valueOf(Float.parseFloat(temp
							.get("y6")) + m2y));
					temp.put("y7", String.valueOf(Float.parseFloat(temp
							.get("y7")) + m2y));
					temp.put("x5", String.valueOf(Float.parseFloat(temp
							.get("x5")) + m2x));
					temp.put("x6", String.valueOf(Float.parseFloat(temp
							.get("x6")) + m2x));
					temp.put("x7", String.valueOf(Float.parseFloat(temp
							.get("x7")) + m2x));
				}
			}
			if ((temp.get("Paths").equals("m"))) {
				temp.put("x1", String.valueOf(Float.parseFloat(temp.get("x1"))
						+ m2x));
				temp.put("x2", String.valueOf(Float.parseFloat(temp.get("x2"))
						+ m2x));
				temp.put("y1", String.valueOf(Float.parseFloat(temp.get("y1"))
						+ m2y));
				temp.put("y2", String.valueOf(Float.parseFloat(temp.get("y2"))
						+ m2y));

			}
		}

		// One 0 flag per entry. mflag and mflag2 are not cleared here, so each call appends
		// strokesLeft.size() more.
		for (int i = 0; i < strokesLeft.size(); i++) {
			mflag.add(0);
		}
		// ArrayList.clone is shallow: strokes is a new list holding the same map objects, so a
		// change to a map is seen through both lists.
		strokes = (ArrayList<HashMap<String, String>>) strokesLeft.clone();
		for (int rt = 0; rt < mflag.size(); rt++) {
			Log.v("main", "mflag" + String.valueOf(mflag.get(rt)));
		}
		// mflag2 also grows by one entry per stroke. The finishing branches of onTouchEvent()
		// empty it before the next loadLetter(), and by then mflag has lost one entry per accepted
		// stroke.
		for (int i = 0; i < strokes.size(); i++) {
			mflag2.add(0);
		}
	}

	/**
	 * Parses the resource as an XML DOM and appends the d attribute of each path element to
	 * filling, then returns that list. Parser and I/O failures are printed, and the list is
	 * returned holding whatever it already had. openRawResource() throws
	 * Resources.NotFoundException for an unknown id, and that exception is not caught here.
	 */
	public ArrayList<String> xml(int rawResourceId) {
		// try-with-resources closes the stream whether parsing ends normally or fails.
		try (InputStream inputStream = getResources().openRawResource(rawResourceId)) {
			// obtain instance of DocumentBuilderFactory
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// use factory get instance of document builder
			DocumentBuilder db = factory.newDocumentBuilder();
			// create instance of DOM
			Document dom = db.parse(inputStream);
			// get the root element
			rootElement = dom.getDocumentElement();

			// get a nodelist of elements
			NodeList itemlist = rootElement.getElementsByTagName("path");
			// getElementsByTagName() returns path elements at any depth in document order. The d
			// strings therefore keep the file's order, which becomes the stroke order the user
			// must follow.
			for (int i = 0; i < itemlist.getLength(); i++) {
				Node currentitem = itemlist.item(i);
				NodeList itemChildren = currentitem.getChildNodes();
				if (currentitem.getNodeName().equalsIgnoreCase("path")) {
					NamedNodeMap fill = currentitem.getAttributes();
					// Attribute names are matched without regard to case, so D and d both count.
					for (int k = 0; k < fill.getLength(); k++) {
						Node fillAttribute = fill.item(k);
						if (fillAttribute.getNodeName().equalsIgnoreCase("d")) {
							// Appending to list
							String wanted = fillAttribute.getTextContent();
							filling.add(wanted);
							Log.v("xml", "currentfill" + wanted);

						}

					}

				}
				// Child nodes are only logged.
				for (int j = 0; j < itemChildren.getLength(); j++) {
					Node currentChild = itemChildren.item(j);
					Log.v("xml", "currentchild"
							+ currentChild.getNodeName());

				}

			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int g = 0; g < filling.size(); g++) {
			Log.v("xml", "filling" + filling.get(g));
		}

		// Returns the field itself, so the caller shares this list with every later call.
		return filling;
	}

	/**
	 * View redrawn on a timer; its bitmap and canvas follow the view size. It judges each touch
	 * against the stroke list held by the outer activity.
	 */
	public class DrawingView extends View {

		public int width;
		public int height;
		/**
		 * Off-screen bitmap the size of the view. touch_up() paints each finished trace into it
		 * through mCanvas, and onDraw() draws it on every frame.
		 */
		private Bitmap mBitmap;
		private Canvas mCanvas;
		// defining path to draw animation to the screen
		private Path circlePath;
		Context context;
		/**
		 * circlePaint gets a radial gradient around the touch point on each frame, and
		 * circlePaint2 and circlePaint3 get gradients around older trail points. circlePaint7
		 * colours each sparkle.
		 */
		private Paint circlePaint;
		private Paint circlePaint3;
		private Paint circlePaint4;
		private Paint circlePaint2;
		private Paint circlePaint5;
		private Paint circlePaint6;
		private Paint circlePaint7;
		private Paint circlePaint8;
		private Paint circlePaint9;
		private Paint circlePaint10;
		private Path circlePath2;
		private Path circlePath3;

		private Paint mBitmapPaint;
		private Path mPath;

		/**
		 * Creates the paths and paints once and starts a repeating 100 ms tick. Each tick picks a
		 * new pulse radius and redraws, so the start marker throbs about ten times a second.
		 */
		public DrawingView(Context c) {
			super(c);
			context = c;

			mPath = new Path();
			mBitmapPaint = new Paint(Paint.DITHER_FLAG);
			circlePaint = new Paint();
			circlePaint3 = new Paint();
			circlePaint4 = new Paint();
			circlePaint2 = new Paint();
			circlePaint5 = new Paint();
			circlePaint6 = new Paint();
			circlePaint7 = new Paint();
			circlePaint8 = new Paint();
			circlePaint9 = new Paint();
			circlePaint10 = new Paint();
			circlePath = new Path();
			circlePath2 = new Path();
			circlePath3 = new Path();
			circlePaint.setAntiAlias(true);
			circlePaint2.setAntiAlias(true);
			circlePaint3.setAntiAlias(true);
			circlePaint4.setAntiAlias(true);
			circlePaint5.setAntiAlias(true);
			circlePaint6.setAntiAlias(true);
			circlePaint7.setAntiAlias(true);
			circlePaint8.setAntiAlias(true);
			circlePaint9.setAntiAlias(true);
			circlePaint10.setAntiAlias(true);
			// Picks a new random radius every 100 ms and redraws
			postDelayed(new Runnable() {

				@Override
				public void run() {
					Random radius = new Random();
					// nextInt(11) gives 0..10, so pulseRadius ranges from 30 to 40 inclusive.
					pulseRadius = radius.nextInt(11) + 30;
					invalidate();
					// The runnable posts itself again, so the tick keeps running for this view.
					postDelayed(this, 100);

				}
			}, 100);

		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// Recreated whenever the view size changes, which discards any traces already stamped
			// into the old bitmap.
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
		}

		/**
		 * touch_move() compares against the literal 4, which equals this value.
		 */
		private static final float TOUCH_TOLERANCE = 4;

		/**
		 * Draws in layers: grey outlines of all strokes, then the markers and trail for the stroke
		 * at index mflagcount, then the stamped bitmap and the live trace, then the touch icon and
		 * sparkles. It finishes by storing references for clear(). Coordinates are parsed from the
		 * string maps on every frame.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The first pass draws every stroke grey with mPaint2, finished or not, so the whole
			// letter stays visible beneath the traces.
			for (int k = 0; k < strokes.size(); k++) {
				if (strokes.get(k).get("Paths").equals("M")) {
					canvas.drawLine(
							Float.parseFloat(strokes.get(k).get("x1").trim()),
							Float.parseFloat(strokes.get(k).get("y1").trim()),
							Float.parseFloat(strokes.get(k).get("x2").trim()),
							Float.parseFloat(strokes.get(k).get("y2").trim()),
							mPaint2);
					Log.v("mflag2", "canvas M " + mflag2);
				}
				if (strokes.get(k).get("Paths").equals("c")) {
				
					// A c entry draws its first cubic from x1,y1 to x4,y4, and a second from x4,y4
					// to x7,y7 when one is present.
					Path mPath1 = new Path();
					mPath1.moveTo(
							Float.parseFloat(strokes.get(k).get("x1")),
							Float.parseFloat(strokes.get(k).get("y1")));
					mPath1.cubicTo(
							Float.parseFloat(strokes.get(k).get("x2")),
							Float.parseFloat(strokes.get(k).get("y2")),
							Float.parseFloat(strokes.get(k).get("x3")),
							Float.parseFloat(strokes.get(k).get("y3")),
							Float.parseFloat(strokes.get(k).get("x4")),
							Float.parseFloat(strokes.get(k).get("y4")));
					canvas.drawPath(mPath1, mPaint2);
					// This test needs only one of y5 or x5. When it passes, this entry must hold
					// parseable x5 through y7, or parseFloat throws.
					if ((strokes.get(k).get("y5")) != null || (strokes.get(k).get("x5")) != null) {
					
						Path mPath2 = new Path();
						mPath2.moveTo(
								Float.parseFloat(strokes.get(k).get("x4")),
								Float.parseFloat(strokes.get(k).get("y4")));
						mPath2.cubicTo(
								Float.parseFloat(strokes.get(k).get("x5")),
								Float.parseFloat(strokes.get(k).get("y5")),
								Float.parseFloat(strokes.get(k).get("x6")),
								Float.parseFloat(strokes.get(k).get("y6")),
								Float.parseFloat(strokes.get(k).get("x7")),
								Float.parseFloat(strokes.get(k).get("y7")));
						canvas.drawPath(mPath2, mPaint2);
					}
					Log.v("mflag2", "canvas c " + mflag2);
				}
				if (strokes.get(k).get("Paths").equals("m")) {
					canvas.drawLine(
							Float.parseFloat(strokes.get(k).get("x1").trim()),
							Float.parseFloat(strokes.get(k).get("y1").trim()),
							Float.parseFloat(strokes.get(k).get("x2").trim()),
							Float.parseFloat(strokes.get(k).get("y2").trim()),
							mPaint2);
					Log.v("mflag2", "canvas m " + mflag2);
				}
			}
			// Second pass: only the entry whose index equals mflagcount gets markers, so the
			// highlight walks through strokes in order as strokes are accepted.
			for (int k = 0; k < strokes.size(); k++) {
				if (strokes.get(k).get("Paths").equals("M")) {

					// A gradient from opaque to fully transparent yellow runs from the start of
					// the segment to its end and is mirrored beyond both ends.
					mPaint8.setShader(new LinearGradient(
							Float.parseFloat(strokes.get(k).get("x1").trim()),
							Float.parseFloat(strokes.get(k).get("y1").trim()),
							Float.parseFloat(strokes.get(k).get("x2").trim()),
							Float.parseFloat(strokes.get(k).get("y2").trim()),
							Color.parseColor("#FFf8cd53"), Color
									.parseColor("#00f8cd53"),
							Shader.TileMode.MIRROR));
				
					// Stroke 0 of an M entry gets three trail dots, the pulsing start marker, a
					// ring of radius 30 and a dot of radius 20 at the start, and a ring at the
					// end.
					if (mflagcount == 0 && k == 0) {

						mcanvascurvex.clear();
						mcanvascurvey.clear();
						// Linear interpolation at t = 0.3, 0.5 and 0.7 places the dots at 30, 50
						// and 70 percent of the segment. From x1=100 to x2=200 they sit at x =
						// 130, 150 and 170.
						for (double t = 0.3; t <= 0.71; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);
					
							if(!reflection){
							for (int curve = 0; curve < mcanvascurvesize.size(); curve++) {
								// Math.round(80) gives the digits "80", and parseColor reads them
								// as the hex alpha byte: "#80f8cd53" has alpha 0x80, which is 128.
								// Likewise 50 gives 0x50 (80) and 33 gives 0x33 (51). The number
								// must round to exactly two hex digits, or parseColor throws.
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}
						}
						
							// When the finger is within 20 px of a dot on both axes, only the dots
							// after it are drawn, with radii and alphas restarted from the first.
							// A hit on dot 0 draws dot 1 at radius 15 with alpha 0x80, and dot 2
							// at radius 10 with alpha 0x50. When no dot is hit, no trail dot is
							// drawn in this frame.
							if(reflection){
							for (int curve = 0; curve < mcanvascurvesize.size(); curve++) {
								
								if (mcanvascurvex.get(curve)-20 < mX && mX < mcanvascurvex.get(curve)+20 && mcanvascurvey.get(curve)-20 < mY && mY < mcanvascurvey.get(curve)+20) {
									Log.i("Array","K = "+curve);
									for (int l=curve+1;l<mcanvascurvesize.size();l++){
										Log.i("Array","1. l = "+l+" mcanvascurvesize size = "+mcanvascurvesize.size());
										Log.i("Array","3");
										mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(l-1-curve)) + "f8cd53"));
										canvas.drawCircle(mcanvascurvex.get(l), mcanvascurvey.get(l), mcanvascurvesize.get(l-1-curve), mPaint11);
									}
								}
							}
						}
						
						// The pulse radius scales with density, but the radii 30 and 20 are raw
						// pixels.
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes.get(k)
								.get("y2")
								.trim()), 30, mPaint9);

					}
					// Stroke 1 of an M entry gets the same markers as stroke 0, but its trail is
					// drawn in full whether or not reflection is set.
					if (mflagcount == 1 && k == 1) {

						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);
						
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
					
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						// Temp Circle starting
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					// Stroke 2 of an M entry draws the same markers as stroke 1; only the drawing
					// order differs, with the trail first and the pulse after it.
					if (mflagcount == 2 && k == 2) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}

						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					// Stroke 3 of an M entry repeats the markers of stroke 1, with the pulse drawn
					// before the trail.
					if (mflagcount == 3 && k == 3) {
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);

						
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}

						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);
						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes
								.get(k).get("y2").trim()), 30, mPaint9);
						
					}

				}
				// For a c entry the highlight depends on whether a second cubic exists. If it
				// does, the end ring goes at x7,y7 and the trail dots span both cubics. If not,
				// the ring goes at x4,y4 and the dots come from the first cubic alone.
				if (strokes.get(k).get("Paths").equals("c")) {
					
					Path mPath1 = new Path();
					mPath1.moveTo(Float.parseFloat(strokes.get(k).get("x1")),
							Float.parseFloat(strokes.get(k).get("y1")));
					mPath1.cubicTo(Float.parseFloat(strokes.get(k).get("x2")),
							Float.parseFloat(strokes.get(k).get("y2")),
							Float.parseFloat(strokes.get(k).get("x3")),
							Float.parseFloat(strokes.get(k).get("y3")),
							Float.parseFloat(strokes.get(k).get("x4")),
							Float.parseFloat(strokes.get(k).get("y4")));

					if (mflagcount == 0 && k == 0) {
						// Start
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								pulseRadius * density_global, mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								20, mPaint6);

						// Both y5 and x5 must be present in this entry here. When they are, it
						// must also carry x6 through y7.
						if ((strokes.get(k).get("y5")) != null && (strokes.get(k).get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(strokes.get(k).get("x4")),
									Float.parseFloat(strokes.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(strokes.get(k).get("x5")),
									Float.parseFloat(strokes.get(k).get("y5")),
									Float.parseFloat(strokes.get(k).get("x6")),
									Float.parseFloat(strokes.get(k).get("y6")),
									Float.parseFloat(strokes.get(k).get("x7")),
									Float.parseFloat(strokes.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x7").trim()),
									Float.parseFloat(strokes.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							// Samples the first cubic near t = 0.2, 0.6 and 1.0, so the last dot
							// lands on the join x4,y4. The next loop adds t = 0.4 and 0.8 on the
							// second cubic, which gives five dots to match the five radii below.
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							// Five radii from 15 down to 5 in steps of 2.5. The opacity numbers
							// become alpha bytes 0x80, 0x66, 0x50, 0x33 and 0x39, that is 128,
							// 102, 80, 51 and 57.
							mcanvascurveopacity.clear();
							mcanvascurvesize.clear();
							mcanvascurveopacity.add(80f);
							mcanvascurveopacity.add(66f);
							mcanvascurveopacity.add(50f);
							mcanvascurveopacity.add(33f);
							mcanvascurveopacity.add(39f);
							mcanvascurvesize.add(15f);
							mcanvascurvesize.add(12.5f);
							mcanvascurvesize.add(10f);
							mcanvascurvesize.add(7.5f);
							mcanvascurvesize.add(5f);

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							// Without a second cubic, the dots are sampled on the first cubic
							// only, at t from 0.1 in steps of 0.2 up to 0.9. x and y are gathered
							// in separate loops with the same steps, so their indexes pair up.
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}

							mcanvascurveopacity.clear();
							mcanvascurvesize.clear();
							mcanvascurveopacity.add(80f);
							mcanvascurveopacity.add(66f);
							mcanvascurveopacity.add(50f);
							mcanvascurveopacity.add(33f);
							mcanvascurveopacity.add(39f);
							mcanvascurvesize.add(15f);
							mcanvascurvesize.add(12.5f);
							mcanvascurvesize.add(10f);
							mcanvascurvesize.add(7.5f);
							mcanvascurvesize.add(5f);

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x4").trim()),
									Float.parseFloat(strokes.get(k).get("y4").trim()),
									30, mPaint9);
						}

					}
					// Stroke 1 of a c entry. In its single-cubic branch the trail follows
					// reflection; its two-cubic branch always draws every dot.
					if (mflagcount == 1 && k == 1) {

						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								pulseRadius * density_global, mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								20, mPaint6);

						if ((strokes.get(k).get("y5")) != null && (strokes.get(k).get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(strokes.get(k).get("x4")),
									Float.parseFloat(strokes.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(strokes.get(k).get("x5")),
									Float.parseFloat(strokes.get(k).get("y5")),
									Float.parseFloat(strokes.get(k).get("x6")),
									Float.parseFloat(strokes.get(k).get("y6")),
									Float.parseFloat(strokes.get(k).get("x7")),
									Float.parseFloat(strokes.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x7").trim()),
									Float.parseFloat(strokes.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							mcanvascurveopacity.clear();
							mcanvascurvesize.clear();
							mcanvascurveopacity.add(80f);
							mcanvascurveopacity.add(66f);
							mcanvascurveopacity.add(50f);
							mcanvascurveopacity.add(33f);
							mcanvascurveopacity.add(39f);
							mcanvascurvesize.add(15f);
							mcanvascurvesize.add(12.5f);
							mcanvascurvesize.add(10f);
							mcanvascurvesize.add(7.5f);
							mcanvascurvesize.add(5f);

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}
							
							if(!reflection){
								mcanvascurveopacity.clear();
								mcanvascurvesize.clear();
								mcanvascurveopacity.add(80f);
								mcanvascurveopacity.add(66f);
								mcanvascurveopacity.add(50f);
								mcanvascurveopacity.add(33f);
								mcanvascurveopacity.add(39f);
								mcanvascurvesize.add(15f);
								mcanvascurvesize.add(12.5f);
								mcanvascurvesize.add(10f);
								mcanvascurvesize.add(7.5f);
								mcanvascurvesize.add(5f);

								for (int curve = 0; curve < mcanvascurvesize.size(); curve++) {
									mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
									
									canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
								}
							}
							// While the finger is within 20 px of a dot, only the dots after it
							// are drawn, with radii and alphas restarted from the first. A hit on
							// dot 1 draws dot 2 at radius 15, dot 3 at 12.5, and so on. Each dot
							// the finger misses falls to the else branch, which redraws the
							// circles kept from the latest hit.
							if(reflection){
								for (int curve = 0; curve < mcanvascurvex.size(); curve++) {
									
									if (mcanvascurvex.get(curve)-20 < mX && mX < mcanvascurvex.get(curve)+20 && mcanvascurvey.get(curve)-20 < mY && mY < mcanvascurvey.get(curve)+20) {
										Log.i("Array","K = "+curve);
										mcanvascurvenewsize.clear();
										for (int l=curve+1;l<mcanvascurvex.size();l++){
											Log.i("Array","1. l = "+l+" mcanvascurvesize size = "+mcanvascurvesize.size());
											Log.i("Array","3");
											mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(l-1-curve)) + "f8cd53"));
	                                       
											canvas.drawCircle(mcanvascurvex.get(l), mcanvascurvey.get(l), mcanvascurvesize.get(l-1-curve), mPaint11);
											// An entry is appended for every circle drawn on a
											// hit; each hit empties the list first.
											mcanvascurvenewsize.add(mcanvascurvesize.get(l-1-curve));
										}
									} else {
										Log.v("mcanvas","mcanvascurvex"+mcanvascurvex.size());
										Log.v("mcanvas","mcanvascurvenewsize"+mcanvascurvenewsize.size());
										Log.v("mcanvas","mcanvascurvenewsize"+mcanvascurvenewsize);
										// Reads trail points from index 0 up to
										// mcanvascurvenewsize's length, which holds the circles
										// of the latest hit only, at most four of the five points.
										for (int p=0;p<mcanvascurvenewsize.size();p++){
											canvas.drawCircle(mcanvascurvex.get(p), mcanvascurvey.get(p), mcanvascurvenewsize.get(p), mPaint11);
										}
									}
								}
							}
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x4").trim()),
									Float.parseFloat(strokes.get(k).get("y4").trim()),
									30, mPaint9);
							
						}

					}
					// Stroke 2 of a c entry matches stroke 1 in its two-cubic branch, but its
					// single-cubic trail is always drawn in full.
					if (mflagcount == 2 && k == 2) {
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								pulseRadius * density_global, mPaint4);
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								20, mPaint6);

						if ((strokes.get(k).get("y5")) != null && (strokes.get(k).get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(strokes.get(k).get("x4")),
									Float.parseFloat(strokes.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(strokes.get(k).get("x5")),
									Float.parseFloat(strokes.get(k).get("y5")),
									Float.parseFloat(strokes.get(k).get("x6")),
									Float.parseFloat(strokes.get(k).get("y6")),
									Float.parseFloat(strokes.get(k).get("x7")),
									Float.parseFloat(strokes.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x7").trim()),
									Float.parseFloat(strokes.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							mcanvascurveopacity.clear();
							mcanvascurvesize.clear();
							mcanvascurveopacity.add(80f);
							mcanvascurveopacity.add(66f);
							mcanvascurveopacity.add(50f);
							mcanvascurveopacity.add(33f);
							mcanvascurveopacity.add(39f);
							mcanvascurvesize.add(15f);
							mcanvascurvesize.add(12.5f);
							mcanvascurvesize.add(10f);
							mcanvascurvesize.add(7.5f);
							mcanvascurvesize.add(5f);

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));						
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(strokes.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(strokes
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(strokes.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(strokes.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}

							mcanvascurveopacity.clear();
							mcanvascurvesize.clear();
							mcanvascurveopacity.add(80f);
							mcanvascurveopacity.add(66f);
							mcanvascurveopacity.add(50f);
							mcanvascurveopacity.add(33f);
							mcanvascurveopacity.add(39f);
							mcanvascurvesize.add(15f);
							mcanvascurvesize.add(12.5f);
							mcanvascurvesize.add(10f);
							mcanvascurvesize.add(7.5f);
							mcanvascurvesize.add(5f);

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
							}
							
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x4").trim()),
									Float.parseFloat(strokes.get(k).get("y4").trim()),
									30, mPaint9);
						}

					}

					// Stroke 3 of a c entry samples its dots on the first cubic whether or not a
					// second one exists. The second cubic only moves the end ring to x7,y7.
					if (mflagcount == 3 && k == 3) {
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								pulseRadius * density_global, mPaint4);
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(strokes.get(k).get("x1").trim()),
								Float.parseFloat(strokes.get(k).get("y1").trim()),
								20, mPaint6);
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.1; t <= 0.9; t += 0.2) {

							float tempx;
							tempx = (float) ((((Math.pow((1 - t), 3))
									* Float.parseFloat(strokes.get(k).get("x1")))
									+ (3 * (Math.pow((1 - t), 2)) * t * Float
											.parseFloat(strokes.get(k).get("x2"))) + (3
									* (1 - t) * (Math.pow(t, 2)) * Float
									.parseFloat(strokes.get(k).get("x3"))) + ((Math
									.pow(t, 3)) * Float.parseFloat(strokes.get(k)
									.get("x4")))));
							mcanvascurvex.add(tempx);
						}
						for (double t = 0.1; t <= 0.9; t += 0.2) {

							float tempy;
							tempy = (float) ((((Math.pow((1 - t), 3))
									* Float.parseFloat(strokes.get(k).get("y1")))
									+ (3 * (Math.pow((1 - t), 2)) * t * Float
											.parseFloat(strokes.get(k).get("y2"))) + (3
									* (1 - t) * (Math.pow(t, 2)) * Float
									.parseFloat(strokes.get(k).get("y3"))) + ((Math
									.pow(t, 3)) * Float.parseFloat(strokes.get(k)
									.get("y4")))));
							mcanvascurvey.add(tempy);
						}

						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(66f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						mcanvascurveopacity.add(39f);
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(12.5f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(7.5f);
						mcanvascurvesize.add(5f);

						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));							
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						
						if ((strokes.get(k).get("y5")) != null && (strokes.get(k).get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(strokes.get(k).get("x4")),
									Float.parseFloat(strokes.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(strokes.get(k).get("x5")),
									Float.parseFloat(strokes.get(k).get("y5")),
									Float.parseFloat(strokes.get(k).get("x6")),
									Float.parseFloat(strokes.get(k).get("y6")),
									Float.parseFloat(strokes.get(k).get("x7")),
									Float.parseFloat(strokes.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x7").trim()),
									Float.parseFloat(strokes.get(k).get("y7").trim()),
									30, mPaint9);
						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(strokes.get(k).get("x1").trim()), Float
									.parseFloat(strokes.get(k).get("y1").trim()), Float
									.parseFloat(strokes.get(k).get("x4").trim()), Float
									.parseFloat(strokes.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));

							canvas.drawCircle(
									Float.parseFloat(strokes.get(k).get("x4").trim()),
									Float.parseFloat(strokes.get(k).get("y4").trim()),
									30, mPaint9);

						}

					}

				}
				// An m entry is highlighted exactly like an M entry: three dots at 30, 50 and 70
				// percent, the start markers and an end ring at x2,y2. Its trail ignores
				// reflection in every case.
				if (strokes.get(k).get("Paths").equals("m")) {
					mPaint8.setShader(new LinearGradient(
							Float.parseFloat(strokes.get(k).get("x1").trim()),
							Float.parseFloat(strokes.get(k).get("y1").trim()),
							Float.parseFloat(strokes.get(k).get("x2").trim()),
							Float.parseFloat(strokes.get(k).get("y2").trim()),
							Color.parseColor("#FFf8cd53"), Color
									.parseColor("#00f8cd53"),
							Shader.TileMode.MIRROR));


					if (mflagcount == 0 && k == 0) {
						// Drawing curve

						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);
						
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes
								.get(k).get("y2").trim()), 30, mPaint9);

					}

					if (mflagcount == 1 && k == 1) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);

						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(strokes.get((k))
								.get("x2").trim()), Float.parseFloat(strokes
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					if (mflagcount == 2 && k == 2) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);

						// Circle Center
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(
								Float.parseFloat(strokes.get((k)).get("x2").trim()),
								Float.parseFloat(strokes.get(k).get("y2").trim()),
								30, mPaint9);

					}
					if (mflagcount == 3 && k == 3) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(strokes.get(k)
									.get("x1"))
									+ (Float.parseFloat(strokes.get(k)
											.get("x2")) - Float
										.parseFloat(strokes.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(strokes.get(k).get(
									"y1"))
									+ (Float.parseFloat(strokes.get(k).get("y2")) - Float
											.parseFloat(strokes.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurveopacity.clear();
						mcanvascurvesize.clear();
						mcanvascurveopacity.add(80f);
						mcanvascurveopacity.add(50f);
						mcanvascurveopacity.add(33f);
						
						mcanvascurvesize.add(15f);
						mcanvascurvesize.add(10f);
						mcanvascurvesize.add(5f);
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurveopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurvesize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), pulseRadius * density_global,
								mPaint4);

						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(strokes.get(k)
								.get("x1").trim()), Float.parseFloat(strokes.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(
								Float.parseFloat(strokes.get((k)).get("x2").trim()),
								Float.parseFloat(strokes.get(k).get("y2").trim()),
								30, mPaint9);

					}

					Log.v("mflag2", "canvas m " + mflag2);

				}

			}						
			// The stamped traces are drawn over the outlines and markers, and the live trace in
			// mPaint goes over them.
			canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
			canvas.drawPath(mPath, mPaint);
			circlePaint.setShader(new RadialGradient(mX, mY, 50, Color.parseColor("#FF49C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			// The gk drawable is decoded and scaled to 100 x 100 px on every frame. Drawing it at
			// mX-50, mY-50 centres it on the touch point.
			Bitmap bmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gk), 100, 100, false);		
			Log.v("icon", " height"+bmp2.getHeight()/2);
			Log.v("icon", " width"+bmp2.getWidth()/2);
			if( (mX >0 ) || (mY >0) ) {
				if(!animation){
					canvas.drawBitmap(bmp2,mX-50,mY-50,mPaint);
				}
			}
			
			
			// Older trail points get fainter gradients: alpha 0x66 (102) at the second point and
			// 0x33 (51) at the fourth.
			if(shaderx2!=0 || shadery2!=0)
			{
				circlePaint2.setShader(new RadialGradient(shaderx2, shadery2, 50, Color.parseColor("#6649C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			}
			
			if(shaderx4!=0 || shadery4!=0)
			{
				circlePaint3.setShader(new RadialGradient(shaderx4, shadery4, 50, Color.parseColor("#3349C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			}
			opacity.clear();
	    	size.clear();
		    location.clear();
		    pointx.clear();
			if( (mX >0 ) || (mY >0) ) {
				
				// Ten sparkles, each with alpha 51 to 152, radius 6 to 10, distance 0 to 50, and x
				// within 50 px on either side of mX. nextInt(n) gives 0 to n-1, so nextInt(102)+51
				// tops out at 152.
				for (int i=0;i<10;i++){
					Random ropacity= new Random();
					Random ransize= new Random();
					Random rdistance= new Random();
					Random rpointx= new Random();
					opacity.add((float)(ropacity.nextInt(102)+51));
					size.add((float)(ropacity.nextInt(5)+6));
					location.add((float)(rdistance.nextInt(51)+0));
					pointx.add(rpointx.nextInt(101)+mX-50);
				}
				
				for (int j=0;j<10;j++){
					Log.v("locations"," "+location);
					float y;
					Random decider= new Random();
					// dc picks the lower or the upper half of the circle with equal chance.
					float dc= decider.nextInt(2) + 0;
					//opacity
					String str=Integer.toHexString(Math.round(opacity.get(j))); 
					
					if(dc==0){
					// This puts the sparkle on a circle of radius location around (mX, mY): y = mY
					// ± sqrt(r² - dx²). For example, location 30 and pointx - mX = 18 give
					// sqrt(900 - 324) = 24, so y = mY ± 24. When |dx| is larger than location, the
					// root of a negative number is NaN, and that sparkle is not drawn.
					y=(float)(Math.sqrt(Math.pow(location.get(j), 2)-Math.pow((pointx.get(j)-mX), 2))+mY);
					} else {
						y=(float)(-Math.sqrt(Math.pow(location.get(j), 2)-Math.pow((pointx.get(j)-mX), 2))+mY);
					}
					if (Float.isNaN(y)) continue;
					// Alpha 51 to 152 always gives two hex digits, 33 to 98, so "#" plus str plus
					// the six-digit colour is a valid eight-digit ARGB string. Both gradient stops
					// use the same colour, so each sparkle is a flat disc at its random alpha.
					circlePaint7.setShader(new RadialGradient(pointx.get(j), y, size.get(j), Color.parseColor("#"+str+"49C9AF"), Color.parseColor("#"+str+"49C9AF"), Shader.TileMode.CLAMP));
					if(!animation){
					canvas.drawCircle(pointx.get(j), y,size.get(j), circlePaint7);
					}
				}
			}
			
			 // These assignments run on every frame and replace whatever mlast() stored. The path
			 // and paint fields copy references only, so clear() gets back the same objects.
			 mPaintlast= mPaint;
			 mCirclePaintlast= circlePaint; 
			 mCirclePaintlast2= circlePaint2; 
			 mBitmapPaintlast= mBitmapPaint; 
			 mPathlast= mPath;
			 mCirclePathlast= circlePath;
			 mCirclePathlast2= circlePath2;			
			 mCirclePathlast3= circlePath3;
				
			 mBitmaplast = Bitmap.createBitmap(mBitmap);
			 mCanvaslast = mCanvas;
		}

		// restores the drawing state saved by mlast()
		public void clear()
		{
			// Resetting the four flags lets the next gesture be judged afresh. A caller that
			// rejects a press sets start again right after this call.
			start = false;
			shape = false;
			reflection = false;
			distance = false;
			// A new bitmap and canvas built from the snapshot drop anything touch_up() stamped
			// since the last frame. touch_up() then draws the next trace into this new bitmap.
			mBitmap = Bitmap.createBitmap(mBitmaplast);
			mCanvas = new Canvas(mBitmap);
			mPath = mPathlast;
			mBitmapPaint = mBitmapPaintlast;
			mPaint = mPaintlast;
		}

		// saves the current drawing state
		public void mlast()
		{
			// Called just before an accepted stroke is removed, so the snapshot includes the trace
			// touch_up() has just stamped. Clearing reflection brings back the full trail.
			reflection = false;
			mBitmaplast = Bitmap.createBitmap(mBitmap);
			mCanvaslast = mCanvas;
			mPathlast = mPath;
			mBitmapPaintlast = mBitmapPaint;
			mPaintlast = mPaint;
		}

		private void touch_start(float x, float y)
		{
			// A new press starts a fresh live path at the touch point. Setting animation to false
			// brings back the icon and sparkles, and clearing start lets the press be judged anew.
			mPath.reset();
			mPath.moveTo(x, y);
			mX = x;
			mY = y;
			animation = false;
			start = false;
		}

		private void touch_move(float x, float y)
		{
			float dx = Math.abs(x - mX);
			float dy = Math.abs(y - mY);
			// Moves under 4 px on both axes are ignored, so small jitters neither extend the path
			// nor shift the trail.
			if (dx >= 4 || dy >= 4) {
				// Quadratic smoothing: the previous point is the control point and the midpoint is
				// the end. A move from (100,100) to (110,104) draws quadTo(100,100, 105,102).
				mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
				//handling reflection

				shaderx15 = shaderx14;
				shadery15 = shadery14;

				shaderx14 = shaderx13;
				shadery14 = shadery13;

				shaderx13 = shaderx12;
				shadery13 = shadery12;

				shaderx12 = shaderx11;
				shadery12 = shadery11;

				shaderx11 = shaderx10;
				shadery11 = shadery10;

				shaderx10 = shaderx9;
				shadery10 = shadery9;

				shaderx9 = shaderx8;
				shadery9 = shadery8;

				shaderx8 = shaderx7;
				shadery8 = shadery7;

				shaderx7 = shaderx6;
				shadery7 = shadery6;

				shaderx6 = shaderx5;
				shadery6 = shadery5;

				shaderx5 = shaderx4;
				shadery5 = shadery4;

				shaderx4 = shaderx3;
				shadery4 = shadery3;

				shaderx3 = shaderx2;
				shadery3 = shadery2;

				shaderx2 = shaderx;
				shadery2 = shadery;

				// After the shift above, each slot holds the point one step older than before and
				// slot 15's old point is dropped. The previous point enters slot 1, so shaderx2 is
				// now the point two accepted moves back and shaderx4 four moves back.
				shaderx = mX;
				shadery = mY;

				mX = x;
				mY = y;

				// reflection tells onDraw() that a move happened, and dv.invalidate() asks for a
				// frame showing the new point.
				reflection = true;
				dv.invalidate();

				circlePath.reset();
				circlePath2.reset();
				circlePath3.reset();

				// Circles of radius 50 are placed around the third and sixth trail points and
				// around the current point. The zero tests skip slots that are not filled yet.
				if (shaderx3 != 0 || shadery3 != 0) {
					circlePath2.addCircle(shaderx3, shadery3, 50, Path.Direction.CW);
				}
				if (shaderx6 != 0 || shadery6 != 0) {
					circlePath3.addCircle(shaderx6, shadery6, 50, Path.Direction.CW);
				}
				circlePath.addCircle(mX, mY, 50, Path.Direction.CW);
			}
		}

		private void touch_up()
		{
			// Ends the live path at the last accepted point, because touch_move() stops each
			// segment at a midpoint.
			mPath.lineTo(mX, mY);

			//after touch lifts reflection shaders reset
			shaderx = 0;
			shadery = 0;
			shaderx2 = 0;
			shadery2 = 0;
			shaderx3 = 0;
			shadery3 = 0;
			shaderx4 = 0;
			shadery4 = 0;
			shaderx5 = 0;
			shadery5 = 0;
			shaderx6 = 0;
			shadery6 = 0;
			shaderx7 = 0;
			shadery7 = 0;
			shaderx8 = 0;
			shadery8 = 0;
			shaderx9 = 0;
			shadery9 = 0;
			shaderx10 = 0;
			shadery10 = 0;
			shaderx11 = 0;
			shadery11 = 0;
			shaderx12 = 0;
			shadery12 = 0;
			shaderx13 = 0;
			shadery13 = 0;
			shaderx14 = 0;
			shadery14 = 0;
			shaderx15 = 0;
			shadery15 = 0;

			// With every trail slot zeroed, the next press starts a new trail, and the != 0 tests
			// skip the empty slots. The sparkle lists are emptied and animation is set, so no icon
			// or sparkles show until the next press.
			pointx.clear();
			opacity.clear();
			location.clear();
			size.clear();
			animation = true;
			dv.invalidate();

			// Creating a handler for setting a delay
			Handler handler3 = new Handler();
			// setting the time of the delay to 100 milliseconds (animation time)
			handler3.postDelayed(new Runnable()
			{
				// After 100 ms the three circle paths are emptied and the view is redrawn.
				@Override
				public void run()
				{
					// Reset path to clear animation
					circlePath3.reset();
					circlePath2.reset();
					circlePath.reset();
					dv.invalidate();
				}
			}, 100);

			// The trace is stamped into mBitmap before the path is reset. onTouchEvent() judges
			// the end point only after this, and clear() removes the stamp by restoring the
			// snapshot.
			mCanvas.drawPath(mPath, mPaint);
			// reset the trunk path
			mPath.reset();
		}

		/**
		 * Each case walks strokesLeft, but every M, m and c branch ends in break, so only the first
		 * entry whose Paths is one of those is tested. Entries with any other Paths are skipped.
		 * This returns true except after the last letter is finished.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Tolerances scale with density and are compared as squared distances. At density 2
			// the 35 radius is 70 px, so a press 42 px right of and 56 px below the start gives
			// 1764 + 3136 = 4900 and just passes.
			density_global = dm.density;
			switch (event.getAction()) {
			// A press is judged against the first remaining entry's start point: within 35 density
			// units for lines and 40 for curves.
			case MotionEvent.ACTION_DOWN:
				touch_start(x, y);
				startx = x;
				starty = y;
				for (int w = 0; w < strokesLeft.size(); w++) {
					Log.v("clear", "alpha" + strokesLeft.get(w).get("Paths"));
					if (strokesLeft.get(w).get("Paths").equals("M")) {
						if (Math.pow((startx - Float.parseFloat(strokesLeft.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(strokesLeft.get(w)
												.get("y1"))), 2) <= Math.pow(
									35.0 * density_global, 2)) {
							Log.v("clear", "w" + w);
							// Flags the pressed entry, then scans the flags up to it. The entry at
							// w was just set, so shape becomes true only if an earlier entry is
							// still 0.
							mflag.set(w, 1);

							Log.v("clear", "w" + w);

							for (int jk = 0; jk < mflag.size(); jk++) {
								Log.v("clear", "mflag" + mflag.get(jk));
							}
							for (int fg = 0; fg <= w; fg++) {
								if (mflag.get(fg) == 0) {
									dv.clear();
									dv.invalidate();
									shape = true;
									break;

								} else {
									shape = false;
									Log.v("clear", "countM:" + count);
									count++;
									Log.v("clear", "countM" + count);
								}
							}
							break;
						} else {
							Log.v("clear", "M vaue"
									+ (startx - Float.parseFloat(strokesLeft.get(w)
											.get("x1"))));
							Log.v("clear", "M vaue"
									+ (starty - Float.parseFloat(strokesLeft.get(w)
											.get("y1"))));
							Log.v("clear", "M vaue starx" + startx);
							Log.v("clear", "M vaue stary" + starty);
							Log.v("clear", "M vaue y"
									+ Float.parseFloat(strokesLeft.get(w).get("y1")));
							Log.v("clear", "M vaue x"
									+ Float.parseFloat(strokesLeft.get(w).get("x1")));

							// A press far from the start point sets start. It stays set until the
							// release, which rejects the trace and resets the flags in clear().
							dv.clear();
							dv.invalidate();
							start = true;
							Log.d("clear", "start 1");
							break;
						}

					} else if (strokesLeft.get(w).get("Paths").equals("m")) {

						if (Math.pow((startx - Float.parseFloat(strokesLeft.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(strokesLeft.get(w)
												.get("y1"))), 2) <= Math.pow(
									35.0 * density_global, 2)) {
							Log.v("clear", "w" + w);
							mflag.set(w, 1);

							Log.v("clear", "w" + w);

							for (int jk = 0; jk < mflag.size(); jk++) {
								Log.v("clear", "mflag" + mflag.get(jk));
							}
							for (int fg = 0; fg <= w; fg++) {
								if (mflag.get(fg) == 0) {
									dv.clear();
									dv.invalidate();
									shape = true;
									Log.d("clear", "shape m");
									break;

								} else {
									shape = false;
									Log.v("clear", "countm:" + count);
									count++;
									Log.v("clear", "countm" + count);
								}
							}
							break;
						} else {
							dv.clear();
							dv.invalidate();
							start = true;
							Log.d("clear", "start m");
							break;
						}
					} else if (strokesLeft.get(w).get("Paths").equals("c")) {
						if (Math.pow((startx - Float.parseFloat(strokesLeft.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(strokesLeft.get(w)
												.get("y1"))), 2) <= Math.pow(
									40.0 * density_global, 2)) {
							Log.v("clear", "w" + w);
							mflag.set(w, 1);

							Log.v("clear", "w" + w);

							for (int jk = 0; jk < mflag.size(); jk++) {
								Log.v("clear", "mflag" + mflag.get(jk));
							}
							for (int fg = 0; fg <= w; fg++) {
								if (mflag.get(fg) == 0) {
									dv.clear();
									dv.invalidate();
									shape = true;
									break;

								} else {
									shape = false;
									Log.v("clear", "countc:" + count);
									count++;
									Log.v("clear", "countc" + count);
								}
							}
							break;
						} else {
							dv.clear();
							dv.invalidate();
							start = true;
							Log.d("clear", "start c");
							break;

						}
					}
				}

				invalidate();
				break;
			// touch_up() stamps the trace first. The release is then judged against the first
			// remaining entry's end: x2,y2 for lines, and x4,y4 or x7,y7 for curves. A far
			// release, or any of shape, start or distance being set, undoes the trace through
			// clear(); otherwise the stroke is accepted.
			case MotionEvent.ACTION_UP:
				touch_up();
				endx = x;
				endy = y;
				for (int w = 0; w < strokesLeft.size(); w++) {

					if (strokesLeft.get(w).get("Paths").equals("M")) {

						if (Math.pow((endx - Float.parseFloat(strokesLeft.get(w).get(
								"x2"))), 2)
								+ Math.pow(
										(endy - Float.parseFloat(strokesLeft.get(w)
												.get("y2"))), 2) > Math.pow(
									35.0 * density_global, 2)) {
							// A far release of an M stroke does not set start, unlike a curve; the
							// trace is undone either way.
							dv.clear();
							dv.invalidate();
							break;
						} else {
							if (shape == true || start == true
									|| distance == true) {
								dv.clear();
								dv.invalidate();
							} else {
								Log.v("clear", "size" + strokesLeft.size());
								Log.v("clear", "count2M=" + count);
								// The snapshot is taken while the trace is still stamped, so later
								// clear() calls keep accepted strokes on screen.
								dv.mlast();
								// strokesLeft and mflag shrink together so their indexes stay paired.
								// mflag2 is set rather than removed, so it must already hold at
								// least w + 1 entries.
								strokesLeft.remove(w);
								mflag.remove(w);
								Log.v("mflag2", "w" + w);
								mflag2.set(w, 1);
								// Moves the highlight in onDraw() to the next entry of strokes.
								mflagcount++;
								count--;
								// Letter finished: resets the per-letter counters, advances
								// drawable_char and loads the next letter's first drawable, for
								// example b1 after a.
								if (strokesLeft.size() == 0) {
									Toast.makeText(getApplicationContext(),
											"Completed", Toast.LENGTH_LONG)
											.show();
									mflag2.clear();
									mflagcount = 0;
									drawable_char = (char) (drawable_char + 1);
									if (drawable_char <= 'z') {
										points.clear();
										strokesLeft.clear();
										Log.v("main", "size" + strokesLeft.size());
										strokes.clear();
										int drawable_id = getResources()
												.getIdentifier(
														drawable_char + ""
																+ "1",
														"drawable",
														getPackageName());
										// loadLetter() detaches this view and installs a new one,
										// so later events go to the new view.
										loadLetter(drawable_id);
									} else {
										Toast.makeText(getApplicationContext(),
												"All Alphabet are Completed",
												Toast.LENGTH_LONG).show();
										// Past 'z' the event is reported as not handled.
										return false;
									}
								} else {
									Toast.makeText(
											getApplicationContext(),
											"Playing good and " + strokesLeft.size()
													+ " more to go",
											Toast.LENGTH_SHORT).show();
								}
							}

							break;
						}

					} else if (strokesLeft.get(w).get("Paths").equals("m")) {

						if (Math.pow((endx - Float.parseFloat(strokesLeft.get(w).get(
								"x2"))), 2)
								+ Math.pow(
										(endy - Float.parseFloat(strokesLeft.get(w)
												.get("y2"))), 2) > Math.pow(
									35.0 * density_global, 2)) {
							dv.clear();
							dv.invalidate();
							Log.d("clear",
									"values x"
											+ (Float.parseFloat(strokesLeft.get(w)
													.get("x2")) + Float
													.parseFloat(strokesLeft.get(w)
															.get("x1"))));
							Log.d("clear", "values x1"
									+ Float.parseFloat(strokesLeft.get(w).get("x1")));
							Log.d("clear", "values x2"
									+ Float.parseFloat(strokesLeft.get(w).get("x2")));
							Log.d("clear", "values y1"
									+ Float.parseFloat(strokesLeft.get(w).get("y1")));
							Log.d("clear", "values y2"
									+ Float.parseFloat(strokesLeft.get(w).get("y2")));
							Log.d("clear",
									"values y"
											+ (Float.parseFloat(strokesLeft.get(w)
													.get("y2")) + Float
													.parseFloat(strokesLeft.get(w)
															.get("y1"))));
							Log.d("clear", "end m");
							break;
						} else {
							if (shape == true || start == true
									|| distance == true) {
								dv.clear();
								dv.invalidate();
							} else {
								dv.mlast();
								Log.v("clear", "size" + strokesLeft.size());
								Log.v("clear", "count2m=" + count);
								strokesLeft.remove(w);
								mflag.remove(w);
								Log.v("mflag2", "w" + w);
								mflag2.set(w, 1);
								mflagcount++;
								count--;
								if (strokesLeft.size() == 0) {
									Toast.makeText(getApplicationContext(),
											"Completed", Toast.LENGTH_LONG)
											.show();
									mflagcount = 0;
									mflag2.clear();
									drawable_char = (char) (drawable_char + 1);
									if (drawable_char <= 'z') {
										strokesLeft.clear();
										Log.v("main", "size" + strokesLeft.size());
										strokes.clear();
										points.clear();
										int drawable_id = getResources()
												.getIdentifier(
														drawable_char + ""
																+ "1",
														"drawable",
														getPackageName());
										loadLetter(drawable_id);
									} else {
										Toast.makeText(getApplicationContext(),
												" All Alphabet Are Completed",
												Toast.LENGTH_LONG).show();
										return false;
									}

								} else {
									Toast.makeText(
											getApplicationContext(),
											"Playing good and " + strokesLeft.size()
													+ " more to go",
											Toast.LENGTH_SHORT).show();
								}
							}

							break;
						}
					} else if (strokesLeft.get(w).get("Paths").equals("c")) {
						// When the curve holds neither x5 nor y5 it ends at x4,y4; otherwise it
						// ends at x7,y7.
						if (strokesLeft.get(w).get("y5") == null && strokesLeft.get(w).get("x5") == null) {
							if (Math.pow((endx - Float.parseFloat(strokesLeft.get(w)
									.get("x4"))), 2)
									+ Math.pow(
											(endy - Float.parseFloat(strokesLeft
													.get(w).get("y4"))), 2) > Math
										.pow(40.0 * density_global, 2)) {
								dv.clear();
								dv.invalidate();
								// A far release of a curve also sets start, which touch_start()
								// clears on the next press.
								start = true;
								Log.d("clear", "end c");
								break;
							} else {
								if (shape == true || start == true
										|| distance == true) {
									dv.clear();
									dv.invalidate();
								} else {
									dv.mlast();
									Log.v("clear", "size" + strokesLeft.size());
									Log.v("clear", "count2c=" + count);
									strokesLeft.remove(w);
									mflag.remove(w);
									mflag2.set(w, 1);
									Log.v("mflag2", "w" + w);
									mflagcount++;
									count--;

									if (strokesLeft.size() == 0) {
										Toast.makeText(getApplicationContext(),
												"Completed", Toast.LENGTH_LONG)
												.show();
										mflagcount = 0;
										mflag2.clear();
										points.clear();
										drawable_char = (char) (drawable_char + 1);

										if (drawable_char <= 'z') {
											strokesLeft.clear();
											Log.v("main", "size" + strokesLeft.size());
											strokes.clear();
											int drawable_id = getResources()
													.getIdentifier(
															drawable_char + ""
																	+ "1",
															"drawable",
															getPackageName());
											loadLetter(drawable_id);
										} else {
											Toast.makeText(
													getApplicationContext(),
													"All Alphabet are Completed",
													Toast.LENGTH_LONG).show();
											return false;
										}
									} else {
										Toast.makeText(
												getApplicationContext(),
												"Playing good and "
														+ strokesLeft.size()
														+ " more to go",
												Toast.LENGTH_SHORT).show();
									}
								}
								break;
							}
						} else {
							if (Math.pow((endx - Float.parseFloat(strokesLeft.get(w)
									.get("x7"))), 2)
									+ Math.pow(
											(endy - Float.parseFloat(strokesLeft
													.get(w).get("y7"))), 2) > Math
										.pow(40.0 * density_global, 2)) {
								dv.clear();
								dv.invalidate();
								start = true;
								Log.d("clear", "end c");
								break;
							} else {
								if (shape == true || start == true
										|| distance == true) {
									dv.clear();
									dv.invalidate();
								} else {
									dv.mlast();
									Log.v("clear", "size" + strokesLeft.size());
									Log.v("clear", "count2c=" + count);
									strokesLeft.remove(w);
									mflag.remove(w);
									mflag2.set(w, 1);
									Log.v("mflag2", "w" + w);
									mflagcount++;
									count--;
									if (strokesLeft.size() == 0) {
										Toast.makeText(getApplicationContext(),
												"Completed", Toast.LENGTH_LONG)
												.show();
										mflagcount = 0;
										mflag2.clear();
										points.clear();
										drawable_char = (char) (drawable_char + 1);

										if (drawable_char <= 'z') {
											strokesLeft.clear();
											Log.v("main", "size" + strokesLeft.size());
											strokes.clear();
											int drawable_id = getResources()
													.getIdentifier(
															drawable_char + ""
																	+ "1",
															"drawable",
															getPackageName());
											loadLetter(drawable_id);
										} else {
											return false;
										}
									} else {
										Toast.makeText(
												getApplicationContext(),
												"Playing good and "
														+ strokesLeft.size()
														+ " more to go",
												Toast.LENGTH_SHORT).show();
									}
								}
								break;
							}

						}
					}
				}
				invalidate();
				break;
			// Each move extends the trace and is then checked against the first remaining entry
			// only. For a curve, the move must lie inside the sampled bounding box grown by 35
			// density units on every side. For a line, it must lie within 50 density units of the
			// line. A failure undoes the trace and sets distance, so the release is rejected.
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				movexinst = x;
				moveyinst = y;
				pointx.clear();
				opacity.clear();
				location.clear();
				size.clear();
				dv.invalidate();

				for (int w = 0; w < strokesLeft.size(); w++) {
					if (strokesLeft.get(w).get("Paths").equals("c")) {
						mcurve.clear();
						mcurvey.clear();
						// sample the cubic Bezier curve to get its bounding box
						for (double tm = 0; tm <= 1; tm += 0.1) {
							// The parameter x is reused for the samples. movexinst already holds
							// the touch x, and the test below uses that.
							x = (float) (Math.pow(1 - tm, 3)
									* Float.parseFloat(strokesLeft.get(w).get("x1"))
									+ 3 * Math.pow(1 - tm, 2) * tm
									* Float.parseFloat(strokesLeft.get(w).get("x2"))
									+ 3 * (1 - tm) * Math.pow(tm, 2)
									* Float.parseFloat(strokesLeft.get(w).get("x3")) + Math
										.pow(tm, 3)
									* Float.parseFloat(strokesLeft.get(w).get("x4")));
							// mcurve and mcurvey are emptied above, so the box spans this
							// curve's samples only.
							mcurve.add(x);
						}
						for (double tm = 0; tm <= 1; tm += 0.1) {
							float y2 = (float) (Math.pow(1 - tm, 3)
									* Float.parseFloat(strokesLeft.get(w).get("y1"))
									+ 3 * Math.pow(1 - tm, 2) * tm
									* Float.parseFloat(strokesLeft.get(w).get("y2"))
									+ 3 * (1 - tm) * Math.pow(tm, 2)
									* Float.parseFloat(strokesLeft.get(w).get("y3")) + Math
										.pow(tm, 3)
									* Float.parseFloat(strokesLeft.get(w).get("y4")));
							mcurvey.add(y2);
						}
						// For samples spanning x 100 to 300 at density 2, a move passes when its x
						// lies between 30 and 370 and its y lies likewise within 70 px of the
						// sampled y range.
						Float max = Collections.max(mcurve);
						Float min = Collections.min(mcurve);

						Float yMax = Collections.max(mcurvey);
						Float yMin = Collections.min(mcurvey);
						Log.v("distance", "x" + x);
						Log.v("distance", "distancex" + movexinst);

						if (!((min - 35 * density_global) < movexinst
								&& movexinst < (max + 35 * density_global)
								&& (yMin - 35 * density_global) < moveyinst && moveyinst < (yMax + 35 * density_global))) {
							dv.clear();
							dv.invalidate();
							distance = true;
							Log.d("distance", "move up not satisfied called");
							break;
						}
						break;

					} else if (strokesLeft.get(w).get("Paths").equals("M")) {

						// These coefficients make lineA*x + lineB*y + lineC vanish at both (x1,y1)
						// and (x2,y2).
						lineA = Float.parseFloat(strokesLeft.get(w).get("y2"))
								- Float.parseFloat(strokesLeft.get(w).get("y1"));
						lineB = Float.parseFloat(strokesLeft.get(w).get("x1"))
								- Float.parseFloat(strokesLeft.get(w).get("x2"));
						lineC = Float.parseFloat(strokesLeft.get(w).get("x2"))
								* Float.parseFloat(strokesLeft.get(w).get("y1"))
								- Float.parseFloat(strokesLeft.get(w).get("y2"))
								* Float.parseFloat(strokesLeft.get(w).get("x1"));

						// lineSlope and lineIntercept divide by lineB. When lineB is 0 the float result
						// is infinite or NaN, but it is used only in the first branch, which requires
						// lineB != 0.
						lineSlope = -((lineA / lineB));
						lineIntercept = -((lineC / lineB));
						if (lineA != 0 & lineB != 0) {
							// This is the x of the foot of the perpendicular from the move point
							// to y = lineSlope*x + lineIntercept, and distanceToLine is the distance to
							// that foot. For a segment from (0,0) to (10,10), lineSlope = 1 and
							// lineIntercept = 0; a move point at (10,0) gives foot x 5 and
							// distanceToLine = √50 ≈ 7.07.
							double movex = (movexinst + (lineSlope
									* moveyinst - lineSlope * lineIntercept))
									/ (Math.pow(lineSlope, 2) + 1);
							distanceToLine = Math
									.sqrt(Math.pow(movex - movexinst, 2)
											+ (Math.pow(lineSlope * movex
													- moveyinst + lineIntercept, 2)));
						} else if (lineA == 0 & lineB != 0) {
							// For a horizontal line (lineA = 0) the distance is only the vertical
							// offset |y + lineC/lineB|.
							distanceToLine = Math.abs((lineB * moveyinst + lineC)
									/ (lineB));
						} else if (lineA != 0 & lineB == 0) {
							// For a vertical line (lineB = 0) the distance is only the horizontal
							// offset |x + lineC/lineA|.
							distanceToLine = Math.abs((lineA * movexinst + lineC)
									/ (lineA));
						}
						// If lineA and lineB are both 0 the endpoints coincide, so no branch runs and
						// distanceToLine keeps its value from an earlier move.
						Log.v("distance", "distance" + distanceToLine);
						// At density 3 the limit of 50 is 150 px. The distance is measured to the
						// infinite line through both endpoints, so a point past either end is
						// judged only by how far it lies off that line.
						if (distanceToLine > (50 * density_global)) {
							dv.clear();
							dv.invalidate();
							distance = true;
							Log.d("distance", "distance called M");
						}
						break;

					} else if (strokesLeft.get(w).get("Paths").equals("m")) {
						// An m entry uses the same line test as an M entry.
						lineA = Float.parseFloat(strokesLeft.get(w).get("y2"))
								- Float.parseFloat(strokesLeft.get(w).get("y1"));
						lineB = Float.parseFloat(strokesLeft.get(w).get("x1"))
								- Float.parseFloat(strokesLeft.get(w).get("x2"));
						lineC = Float.parseFloat(strokesLeft.get(w).get("x2"))
								* Float.parseFloat(strokesLeft.get(w).get("y1"))
								- Float.parseFloat(strokesLeft.get(w).get("y2"))
								* Float.parseFloat(strokesLeft.get(w).get("x1"));

						lineSlope = -((lineA / lineB));
						lineIntercept = -((lineC / lineB));
						if (lineA != 0 & lineB != 0) {
							double movex = (movexinst + (lineSlope
									* moveyinst - lineSlope * lineIntercept))
									/ (Math.pow(lineSlope, 2) + 1);
							distanceToLine = Math
									.sqrt(Math.pow(movex - movexinst, 2)
											+ (Math.pow(lineSlope * movex
													- moveyinst + lineIntercept, 2)));

						} else if (lineA == 0 & lineB != 0) {
							distanceToLine = Math.abs((lineB * moveyinst + lineC)
									/ (lineB));
						} else if (lineA != 0 & lineB == 0) {
							distanceToLine = Math.abs((lineA * movexinst + lineC)
									/ (lineA));
						}
						Log.v("distance", "distance m" + distanceToLine);
						Log.v("distance", "distance m a=" + lineA);
						Log.v("distance", "distance m b=" + lineB);
						Log.v("distance", "distance m c=" + lineC);

						if (distanceToLine > (50 * density_global)) {
							dv.clear();
							dv.invalidate();
							distance = true;
							Log.d("distance", "distance called m");
						}
						break;
					}
				}

				invalidate();
				break;

			}
			// Every other outcome reports the event as handled, so the view keeps receiving the
			// rest of the gesture.
			return true;
		}
	}
}
