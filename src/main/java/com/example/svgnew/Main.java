/*
 * Runs a letter-tracing exercise. For the current letter it reads the d attribute of every path
 * element in a raw XML resource, turns each string into a straight or cubic segment, centres the
 * glyph on the screen, and asks the user to trace the segments one by one in document order.
 * loadLetter() fills strokesLeft and strokes through xml(). DrawingView.onDraw() paints the grey
 * outline, the guide markers for the segment at index mflagcount, the bitmap of accepted strokes
 * and the live finger path. onTouchEvent() tests each gesture against strokesLeft.get(0) when the
 * finger goes down, while it moves and when it lifts, then either rolls the stroke back with
 * clear() or keeps it with mlast(). When no segments remain it loads the next letter, from 'a' to
 * 'z'.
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
import android.graphics.Shader.TileMode;
import android.os.Bundle;
import android.os.Handler;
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
 * Holds all tracing state in its fields, and the inner DrawingView reads and writes them directly.
 * loadLetter() and the touch handler therefore have to keep strokesLeft, strokes, mflag, mflag2
 * and mflagcount in step with one another.
 */
public class Main extends Activity {
	
	/**
	 * The tracing view currently shown in mtile. loadLetter() replaces it with a new DrawingView
	 * for every letter, so the touch handler reaches clear(), mlast() and invalidate() through
	 * this field, which always points at the newest view.
	 */
	DrawingView dv;
	/**
	 * The container that holds the DrawingView. loadLetter() empties it with removeAllViews()
	 * before adding each new view, so only the newest view stays in it.
	 */
	RelativeLayout mtile;
	RelativeLayout.LayoutParams params;
	/**
	 * mPaint draws the user's stroke: the live path in onDraw and the finished path that
	 * touch_up() writes into the bitmap. mPaintlast is the reference that onDraw and mlast() store
	 * and that clear() puts back.
	 */
	Paint mPaint,mPaintlast;
	Paint mCirclePaintlast;
	Paint mCirclePaintlast2;
	/**
	 * Grey 40 px stroke that onDraw uses to draw every segment of the glyph, finished or not, as
	 * the outline the user traces over.
	 */
	Paint mPaint2;
	/**
	 * mPaint4 fills the pulsing halo around the start point. mPaint11 fills the guide dots, and
	 * onDraw sets its full colour, alpha included, before each dot it draws.
	 */
	Paint mPaint4,mPaint11;
	Paint mPaint5;
	/**
	 * Solid yellow fill for the 20 px dot drawn on the start point of the segment to trace.
	 */
	Paint mPaint6;
	/**
	 * Yellow fill at alpha 204 for the 30 px ring drawn under the start dot.
	 */
	Paint mPaint7;
	Paint mPaint8;
	/**
	 * Yellow fill at alpha 102 for the 30 px marker on the end point of the segment to trace.
	 */
	Paint mPaint9;
	Paint mPaint10;
	Paint mPaint3;
	Path mCirclePathlast;
	Path mCirclePathlast2;
	Path mCirclePathlast3;
	/**
	 * Bitmap that clear() rebuilds the view's bitmap from. onDraw refreshes it at the end of every
	 * frame, and mlast() refreshes it after every accepted stroke.
	 */
	Bitmap mBitmaplast;
	Path mPathlast;
	Paint mBitmapPaintlast;
	Canvas mCanvaslast;
	/**
	 * touch_up() sets it to true and touch_start() sets it back to false. While it is true, onDraw
	 * skips the finger icon and the sparkles, so both disappear as soon as the finger lifts.
	 */
	Boolean animation=false;
	View mcircle;
	/**
	 * Radius of the start halo before onDraw scales it by density_global. The view's 100 ms timer
	 * sets it to a new random value from 30 to 40.
	 */
	float pulseRadius;
	/**
	 * Trail of past touch points. shaderx and shadery hold the previous point and the numbered
	 * pairs hold older ones. touch_move() shifts them one slot per accepted move, and touch_up()
	 * sets all of them to 0. A slot with both coordinates 0 counts as empty where onDraw reads
	 * slots 2 and 4 and touch_move() reads slots 3 and 6.
	 */
	float shaderx=0,shadery=0,shaderx2=0,shadery2=0,shaderx3=0,shadery3=0,shaderx4=0,shadery4=0,shaderx5=0,shadery5=0,shaderx6=0,shadery6=0,shaderx7=0,shadery7=0,shaderx8=0,shadery8=0,shaderx9=0,shadery9=0,shaderx10=0,shadery10=0,shadery11=0,shaderx11=0,shadery12=0,shaderx12=0,shadery13=0,shaderx13=0,shadery14=0,shaderx14=0,shadery15=0,shaderx15=0;
	
	/**
	 * Count of segments of the current glyph accepted so far. Each accepted stroke adds one, and
	 * completing the glyph resets it to 0 before the next letter loads.
	 */
	int mflagcount=0;
	
	/**
	 * xml() appends each d attribute here and returns this same list, which loadLetter() stores in
	 * points. After the first load, clearing points also clears this list.
	 */
	ArrayList<String> filling=new ArrayList<String>();
	/**
	 * The d strings of the current glyph, one per path element, in document order. After the first
	 * load it is the same object as filling.
	 */
	ArrayList <String>points=new ArrayList<String>();

	/**
	 * Every x and every y of the glyph, endpoints plus curve samples, collected only to find the
	 * bounding box used for centring. The two lists need not be the same length because only their
	 * minimum and maximum are read.
	 */
	ArrayList<Float> variablesx= new ArrayList<Float>();
	/**
	 * Per-frame sparkle values that onDraw rebuilds. opacity holds an alpha from 51 to 152,
	 * location a radius from 0 to 50, pointx an x within 50 px of the finger, and size a radius
	 * from 6 to 10. The drawing loop reads all four by the same index, so each must hold ten
	 * entries before it runs.
	 */
	ArrayList<Float> opacity= new ArrayList<Float>();
	ArrayList<Float> location= new ArrayList<Float>();
	ArrayList<Float> pointx= new ArrayList<Float>();
	ArrayList<Float> size= new ArrayList<Float>();
	ArrayList<Float> variablesy= new ArrayList<Float>();
	/**
	 * One entry per segment in strokesLeft: 1 once a touch has started on that segment, else 0.
	 */
	ArrayList<Integer> mflag= new ArrayList<Integer>();
	/**
	 * One entry per segment of strokes, each 0 at load. An accepted stroke sets entry w to 1,
	 * where w is the index it removed from strokesLeft. The list is emptied when the glyph is
	 * completed, and onDraw only writes it to the log.
	 */
	ArrayList<Integer> mflag2= new ArrayList<Integer>();
	/**
	 * x and y samples of the first cubic of the next curve in strokesLeft. They are refilled on
	 * every move event to build the box the finger must stay inside.
	 */
	ArrayList<Float> mcurve= new ArrayList<Float>();
	ArrayList<Float> mcurvey= new ArrayList<Float>();
	
	/**
	 * Positions of the guide dots for the segment to trace, recomputed in every onDraw. They pair
	 * by index with mcanvascurveopacity and mcanvascurvesize.
	 */
	ArrayList<Float> mcanvascurvex= new ArrayList<Float>();
	ArrayList<Float> mcanvascurvey= new ArrayList<Float>();
	/**
	 * Each value is written in decimal but pasted into the colour string as two hex digits: 80
	 * gives "#80f8cd53", which is alpha 0x80 = 128. Every value must round to a number from 10 to
	 * 99, so that parseColor receives exactly eight hex digits.
	 */
	ArrayList<Float> mcanvascurveopacity= new ArrayList<Float>();
	/**
	 * Dot radii in px, paired with the opacities by index. The first dot is the largest and the
	 * radii shrink along the segment.
	 */
	ArrayList<Float> mcanvascurvesize= new ArrayList<Float>();
	
	ArrayList<Float> rradius= new ArrayList<Float>();
	
	/**
	 * Slope m and intercept b of the line y = m·x + b through the current segment, recomputed on
	 * every move event. For a vertical segment the float division by zero makes them infinite, and
	 * that case uses lineA and lineC instead.
	 */
	float lineSlope=0;
	float circledistance=0;
	float lineIntercept=0;
	
	 /**
	  * Static points where the current gesture went down and where it last lifted, in view pixels.
	  * The touch handler compares them with the first and last points of the segment.
	  */
	 public static float endx,endy,startx,starty;
	 /**
	  * Last accepted touch point, set by touch_start() and touch_move(). It is 0,0 until the first
	  * touch, and onDraw draws the finger icon and sparkles only while at least one coordinate is
	  * above 0.
	  */
	 private float mX, mY;
	 /**
	  * Raw position of the latest move event. It is stored because the move handler later reuses
	  * its local x for curve samples, so the path tests read these fields instead.
	  */
	 double movexinst,moveyinst;
	/**
	 * This is the map most recently built in loadLetter().
	 */
	HashMap<String, String> temp;
	/**
	 * Segments not yet traced. The touch handler reads only the head of this list and removes that
	 * head on each accepted stroke, so the glyph must be traced in document order.
	 */
	ArrayList<HashMap<String, String>> strokesLeft = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> strokes = new ArrayList<HashMap<String, String>>();
	
	/**
	 * Coefficients of the segment's line in the form A·x + B·y + C = 0, with A = y2 − y1, B = x1 −
	 * x2 and C = x2·y1 − x1·y2. Both endpoints satisfy this equation.
	 */
	float lineA;
	float lineB;
	float lineC;
	/**
	 * Distance in px from the latest move point to the segment's line. The move handler compares
	 * it with 50 × density.
	 */
	Double distanceToLine;
	/**
	 * Screen density from DisplayMetrics, read in loadLetter() and again on every touch event.
	 * Glyph coordinates are divided by it and all touch radii are multiplied by it; at density 2,
	 * a radius of 35 becomes 70 px.
	 */
	float density_global;
	/**
	 * Failure flags for the current gesture: a bad start point, straying from the segment, and
	 * starting out of order. DrawingView.clear() resets them, and touch_start() resets start.
	 */
	boolean start=false;
	boolean distance=false;
	boolean shape=false;
	/**
	 * Goes up by one for each flag checked after a good start and down by one for each accepted
	 * stroke. The shown code uses it only in log lines.
	 */
	int count=0;
	boolean forforth=false;
	boolean forthird=false;
	boolean allcompleted=false;
	/**
	 * Letter whose glyph is shown. The resource looked up is this letter followed by "1", such as
	 * "a1", and it moves on by one letter for each completed glyph.
	 */
	private char drawable_char = 'a';
	
	
	/**
	 * Sets up a full-screen window, shows the tracing view in mtile and loads the glyph for
	 * drawable_char, then builds the paints. loadLetter() builds the same paints again for every
	 * later letter, so a change to one paint block needs the same change in the other, or the look
	 * will shift after the first letter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// requestWindowFeature() must run before setContentView(), which makes Android throw
	// otherwise, so these window calls stay ahead of the layout.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
	// setContentView must come before findViewById, and loadLetter() needs mtile.
	setContentView(R.layout.activity_main);

	mtile=findViewById(R.id.mtile);
	mtile.setBackgroundColor(Color.parseColor("#273848"));
	dv = new DrawingView(this);
	mtile.addView(dv);
	variablesx.clear();
	variablesy.clear();	
	mcircle = new View(this);
	
	// getIdentifier() finds the drawable by its name, "a1" for the first letter, and returns 0
	// when no resource has that name.
	int drawable_id = getResources().getIdentifier(String.valueOf(drawable_char)+"1", "drawable", getPackageName());	
	// loadLetter() removes the view added above and installs its own DrawingView.
	loadLetter(drawable_id);
	
	// These paints replace the ones loadLetter() just built, with the same settings.
	mPaint = new Paint();
	mPaint.setAntiAlias(true);
	mPaint.setDither(true);
	mPaint.setColor(Color.parseColor("#49C9AF"));
	mPaint.setStyle(Paint.Style.STROKE);
	// Round joins and caps keep the 40 px finger stroke smooth at the joints between the quadTo
	// pieces that touch_move() adds.
	mPaint.setStrokeJoin(Paint.Join.ROUND);
	mPaint.setStrokeCap(Paint.Cap.ROUND);
	mPaint.setStrokeWidth(40);
	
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
	// setAlpha() must follow setColor(), because setColor() also sets the alpha and would replace
	// this value with the colour's own, fully opaque one.
	mPaint4.setAlpha(51);
	
	mPaint6 = new Paint();
	mPaint6.setAntiAlias(true);
	mPaint6.setDither(true);
	mPaint6.setColor(Color.parseColor("#f8cd53"));
	mPaint6.setAlpha(255);
	mPaint6.setStyle(Paint.Style.FILL);
	
	mPaint7 = new Paint();
	mPaint7.setAntiAlias(true);
	mPaint7.setDither(true);
	mPaint7.setColor(Color.parseColor("#f8cd53"));
	mPaint7.setAlpha(204);
	mPaint7.setStyle(Paint.Style.FILL);
	
	
	mPaint9 = new Paint();
	mPaint9.setAntiAlias(true);
	mPaint9.setDither(true);
	mPaint9.setColor(Color.parseColor("#f8cd53"));
	mPaint9.setAlpha(102);
	mPaint9.setStyle(Paint.Style.FILL);
	
	
	mPaint5 = new Paint();
	mPaint5.setAntiAlias(true);
	mPaint5.setDither(true);
	mPaint5.setColor(Color.GREEN);
	mPaint5.setStyle(Paint.Style.STROKE);
	mPaint5.setStrokeJoin(Paint.Join.ROUND);
	mPaint5.setStrokeCap(Paint.Cap.ROUND);
	mPaint5.setStrokeWidth(20);
	
	// No colour is set here. onDraw gives this paint a linear gradient shader that runs from each
	// segment's start to its end.
	mPaint8 = new Paint();
	mPaint8.setAntiAlias(true);
	mPaint8.setDither(true);
	mPaint8.setStyle(Paint.Style.STROKE);
	mPaint8.setStrokeJoin(Paint.Join.ROUND);
	mPaint8.setStrokeCap(Paint.Cap.ROUND);
	mPaint8.setStrokeWidth(40);
	
	// Yellow 40 px stroke at alpha 191. onDraw sets a gradient shader on it for curves made of two
	// cubics.
	mPaint10 = new Paint();
	mPaint10.setAntiAlias(true);
	mPaint10.setDither(true);
	mPaint10.setColor(Color.parseColor("#f8cd53"));
	mPaint10.setAlpha(191);
	mPaint10.setStyle(Paint.Style.STROKE);
	mPaint10.setStrokeJoin(Paint.Join.ROUND);
	mPaint10.setStrokeCap(Paint.Cap.ROUND);
	mPaint10.setStrokeWidth(40);
	
	
	mPaint3 = new Paint();
	mPaint3.setAntiAlias(true);
	mPaint3.setDither(true);
	mPaint3.setColor(Color.RED);
	mPaint3.setStyle(Paint.Style.STROKE);
	mPaint3.setStrokeJoin(Paint.Join.ROUND);
	mPaint3.setStrokeCap(Paint.Cap.ROUND);
	mPaint3.setStrokeWidth(40);
	
	
	// Fill style only. onDraw sets the full ARGB colour before drawing each guide dot.
	mPaint11 = new Paint();
	mPaint11.setAntiAlias(true);
	mPaint11.setDither(true);
	mPaint11.setStyle(Paint.Style.FILL);
	

	}
	/**
	 * Loads the glyph from the given resource and turns each d string into a segment map in strokesLeft.
	 * Each map has "Paths" set to "M", "m" or "c", plus numbered "x1", "y1" and further keys, all
	 * stored as strings. It then centres the glyph on the screen and adds one flag per segment. dv
	 * and every paint are recreated, so the previous glyph's strokes are discarded.
	 */
	public void loadLetter(int drawable){
		// The display size in pixels is the area the glyph is centred in, and the width and height
		// below feed the offset calculation.
		Display display = getWindowManager().getDefaultDisplay();
		float width = display.getWidth();  // deprecated
		float height = display.getHeight();
		// Every coordinate parsed below is divided by this density.
		density_global = this.getResources().getDisplayMetrics().density;
		// Removes the old view together with its bitmap of accepted strokes. The new DrawingView
		// starts empty and gets its own bitmap once it is laid out.
		mtile.removeAllViews();
		dv = new DrawingView(this);
		mtile.addView(dv);
		
		// Fresh paint objects also drop any shader that onDraw set on the previous glyph's paints,
		// such as those on mPaint8 and mPaint10.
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
		
		// After the first load, points is the same list as filling, so clearing it here lets xml()
		// start from an empty list instead of appending to the previous glyph's strings.
		points.clear();
		strokesLeft.clear();
		strokes.clear();
		variablesx.clear();
		variablesy.clear();	
		points=xml(drawable);
		// Each d string yields at most one segment map. Only strings that begin with M or m are
		// read, and strings that begin with any other character are skipped.
		for(int g=0;g<points.size();g++) {
			Log.v("main","filling :"+points.get(g)+"");
			if(points.get(g).charAt(0)=='M') {
				// replace() turns every M in the string into a space, not just the first one, and
				// trim() then removes the space left at the front.
				String trimmed = points.get(g).replace('M', ' ').trim();
				Log.v("main", "trimmed"+trimmed);
				// A string with a single point contains no space and produces no segment; a line
				// needs at least two pairs.
				if(trimmed.contains(" ")) {
					temp = new HashMap<String, String>();
					
					// Points must be separated by single spaces and written as x,y. Each becomes
					// the numbered pair x(k+1), y(k+1), all absolute.
					String[] l = trimmed.split(" ");
					
					for(int k=0;k<l.length;k++) {
						String[] o = l[k].split(",");
						// Example at density 2: "M 100,200 300,200" gives x1 = 50, y1 = 100, x2 =
						// 150 and y2 = 100.
						temp.put("x"+(k+1), String.valueOf((Float.parseFloat(o[0]))/density_global ));
						temp.put("y"+(k+1), String.valueOf((Float.parseFloat(o[1]))/density_global));
						temp.put("Paths", "M");
						Log.v("shifting","shiftx ="+(width-((Float.parseFloat(o[0]))/density_global )));
				
					}
					
					strokesLeft.add(temp);
				}
			}
			
				// In lower-case m the first pair is absolute. The rest is either straight-line
				// points relative to it or, when a c is present, one or two relative cubic curves.
				if(points.get(g).charAt(0)=='m') {
					String trimmed = points.get(g).replace('m', ' ').trim();
					Log.v("main", "trimmed"+trimmed);
					// With a c, the whole string becomes one map of type "c", holding x1 to x4 for
					// one cubic or x1 to x7 for two.
					if(trimmed.contains("c")) {
						temp = new HashMap<String, String>();
						
						// split("c") puts the start pair in l[0] and one group of curve points
						// after each c.
						String[] l = trimmed.split("c");
						
						for(int k=0;k<l.length;k++) {
							// A piece that contains spaces is a group of curve pairs. A piece
							// without spaces is a single pair, and for l[0] that is the start
							// point, stored as x1,y1 after only the density division.
							if(l[k].trim().contains(" ")) {
								String[] n = l[k].trim().split(" ");
								
								for(int u=0;u<n.length;u++) {
									String[] o = n[u].split(",");
									// The key index is 3*k-1+u. After the first c (k = 1) pairs
									// u = 0..2 become x2..x4, offsets from the start point, and
									// pairs u = 3..5 become x5..x7, offsets from x4, the end of the
									// first cubic; after a second c (k = 2) pairs u = 0..2 become
									// x5..x7 the same way. Example with density 2: "m 100,200 c
									// 10,0 20,10 40,20" gives x1 = 50, x2 = 50 + 5 = 55 and x4 =
									// 50 + 20 = 70.
									if(3*k-1+u>=5) {
										temp.put("x"+(3*k-1+u), String.valueOf((Float.parseFloat(o[0]))/density_global+Float.parseFloat(temp.get("x4"))));
										temp.put("y"+(3*k-1+u), String.valueOf((Float.parseFloat(o[1]))/density_global+Float.parseFloat(temp.get("y4"))));
									}
									else {
										temp.put("x"+(3*k-1+u), String.valueOf((Float.parseFloat(o[0]))/density_global+Float.parseFloat(temp.get("x1"))));
										temp.put("y"+(3*k-1+u), String.valueOf((Float.parseFloat(o[1]))/density_global+Float.parseFloat(temp.get("y1"))));
									
									}
									
									
								}
								
								
							Log.v("main", "testing=x2"+String.valueOf(Float.parseFloat(temp.get("x1"))+Float.parseFloat(temp.get("x2"))));
							}
							else {
								String[] o = l[k].trim().split(",");
								temp.put("x"+(k+1), String.valueOf((Float.parseFloat(o[0]))/density_global));
								temp.put("y"+(k+1), String.valueOf((Float.parseFloat(o[1]))/density_global));
							}
							temp.put("Paths", "c");
						
					}
						Log.v("temp", "temp"+temp);
						// One map is added per d string, however many cubics it holds. onDraw and
						// the touch checks read at most x1 to x7, that is, two cubics.
						strokesLeft.add(temp);
					}
					else {
						// Without a c the string is a straight line: the first pair is absolute
						// and each later pair is an offset from it.
						temp = new HashMap<String, String>();
						String[] l = trimmed.split(" ");
						
						for(int k=0;k<l.length;k++) {
							String[] o = l[k].split(",");
							if(k==0) {
							temp.put("x"+(k+1), String.valueOf((Float.parseFloat(o[0]))/density_global));
							temp.put("y"+(k+1), String.valueOf((Float.parseFloat(o[1]))/density_global));
							}
							else {
								
								// Each later pair is measured from x1,y1, not from the point
								// before it. Example at density 2: "m 100,200 40,0" gives x1 = 50,
								// y1 = 100, x2 = 20 + 50 = 70 and y2 = 0 + 100 = 100.
								temp.put("x"+(k+1), String.valueOf((Float.parseFloat(o[0]))/density_global+Float.parseFloat(temp.get("x1"))));
								temp.put("y"+(k+1), String.valueOf((Float.parseFloat(o[1]))/density_global+Float.parseFloat(temp.get("y1"))));
							
							}
					temp.put("Paths", "m");
				}
						strokesLeft.add(temp);
						Log.v("main", "temp"+temp);
				}
			}
				
			
		}
		// Cleared again so that the bounding box covers only this glyph's segments.
		variablesx.clear();
		variablesy.clear();
		for(int j=0;j<strokesLeft.size();j++){
			HashMap<String, String> b = strokesLeft.get(j);
			// A line adds only x1,y1 and x2,y2 to the box.
			if(b.get("Paths").equals("M")){
				variablesx.add(Float.parseFloat(b.get("x1")));
				variablesx.add(Float.parseFloat(b.get("x2")));
				variablesy.add(Float.parseFloat(b.get("y1")));
				variablesy.add(Float.parseFloat(b.get("y2")));
			}
			if(b.get("Paths").equals("m")){
				variablesx.add(Float.parseFloat(b.get("x1")));
				variablesx.add(Float.parseFloat(b.get("x2")));
				Log.v("skill", "m Variable x"+variablesx);
				variablesy.add(Float.parseFloat(b.get("y1")));
				variablesy.add(Float.parseFloat(b.get("y2")));
			}
			// A curve adds its endpoints plus samples along each cubic. The control points
			// themselves stay out of the box, because the curve can pass well inside them.
			if(b.get("Paths").equals("c")){
				variablesx.add(Float.parseFloat(b.get("x1")));
				variablesx.add(Float.parseFloat(b.get("x4")));
				variablesy.add(Float.parseFloat(b.get("y1")));
				variablesy.add(Float.parseFloat(b.get("y4")));
				// sample the cubic Bezier to include its bulge in the bounding box
				for(double tm=0;tm<1;tm+=0.1){
					// Cubic Bézier B(t) = (1−t)³P1 + 3(1−t)²t·P2 + 3(1−t)t²·P3 + t³P4, with P1 to
					// P4 being x1 to x4 and t stepping by 0.1 from 0. At t = 0.5 with x values 0,
					// 0, 100 and 100 it gives 0.375·100 + 0.125·100 = 50.
					float x=(float) ((Math.pow(1-tm, 3))*Float.parseFloat(b.get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(b.get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(b.get("x3"))+Math.pow(tm, 3)*Float.parseFloat(b.get("x4"))); 
					variablesx.add(x);
				}
				Log.v("skill", "c Variable x"+variablesx);
				// This loop runs while t ≤ 1 and the x loop while t < 1, so the two lists may end
				// up with different lengths. Only their minimum and maximum are used, so the
				// lengths do not have to match.
				for(double tm=0;tm<=1;tm+=0.1){
					float y=(float) ((Math.pow(1-tm, 3))*Float.parseFloat(b.get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(b.get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(b.get("y3"))+Math.pow(tm, 3)*Float.parseFloat(b.get("y4"))); 
					variablesy.add(y);
				}
				// A second cubic runs from x4 through x5 and x6 to x7 and is sampled in the same
				// way.
				if(b.get("y5")!=null||b.get("x5")!=null){
					for(double tm=0;tm<1;tm+=0.1){
						float x=(float) ((Math.pow(1-tm, 3))*Float.parseFloat(b.get("x4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(b.get("x5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(b.get("x6"))+Math.pow(tm, 3)*Float.parseFloat(b.get("x7"))); 
						variablesx.add(x);
					}
					for(double tm=0;tm<=1;tm+=0.1){
					 float y=(float) ((Math.pow(1-tm, 3))*Float.parseFloat(b.get("y4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(b.get("y5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(b.get("y6"))+Math.pow(tm, 3)*Float.parseFloat(b.get("y7")));
							variablesy.add(y);
					}
					variablesx.add(Float.parseFloat(b.get("x7")));
					variablesy.add(Float.parseFloat(b.get("y7")));
					}
					}
				
			}
		// Collections.min() and max() throw NoSuchElementException on an empty list, so the glyph
		// must produce at least one segment.
		Float minx = Collections.min(variablesx);
		Float miny = Collections.min(variablesy);
		Float maxx = Collections.max(variablesx);
		Float maxy = Collections.max(variablesy);
	
		// offsets that center the glyph on the screen
		float m2x=((width-(maxx-minx))/2-(minx));
		float m2y=((height-(maxy-miny))/2-(miny));
		Log.v("skill", "vax"+variablesx+"   minx"+minx+"   maxx"+maxx+"   m2x"+m2x);
		
		// Every stored point gets the same offset, so the shapes keep their form. The maps are
		// changed in place, and this happens before strokes is cloned from the list.
		for(int j=0;j<strokesLeft.size();j++){
			HashMap<String, String> b = strokesLeft.get(j);
			
		
			// Only x1,y1 and x2,y2 of a line are shifted; these are the only points of a line that
			// are drawn and tested.
			if(b.get("Paths").equals("M")){
				
				b.put("x1", String.valueOf((Float.parseFloat(b.get("x1"))+ m2x)));
				b.put("x2", String.valueOf((Float.parseFloat(b.get("x2"))+ m2x)));
				b.put("y1", String.valueOf((Float.parseFloat(b.get("y1"))+ m2y)));
				b.put("y2", String.valueOf((Float.parseFloat(b.get("y2"))+ m2y)));			
			}	
			// Every point of a curve is shifted: x1 to x4 always, and x5 to x7 when a second cubic
			// exists.
			if(b.get("Paths").equals("c")){
				b.put("x1", String.valueOf((Float.parseFloat(b.get("x1"))+ m2x)));
				b.put("x2", String.valueOf((Float.parseFloat(b.get("x2"))+ m2x)));
				b.put("y1", String.valueOf((Float.parseFloat(b.get("y1"))+ m2y)));
				b.put("y2", String.valueOf((Float.parseFloat(b.get("y2"))+ m2y)));
				b.put("x3", String.valueOf((Float.parseFloat(b.get("x3"))+ m2x)));
				b.put("x4", String.valueOf((Float.parseFloat(b.get("x4"))+ m2x)));
				b.put("y3", String.valueOf((Float.parseFloat(b.get("y3"))+ m2y)));
				b.put("y4", String.valueOf((Float.parseFloat(b.get("y4"))+ m2y)));
				if(b.get("y5")!=null||b.get("x5")!=null){
				b.put("y5", String.valueOf((Float.parseFloat(b.get("y5"))+ m2y)));
				b.put("y6", String.valueOf((Float.parseFloat(b.get("y6"))+ m2y)));
				b.put("y7", String.valueOf((Float.parseFloat(b.get("y7"))+ m2y)));
				b.put("x5", String.valueOf((Float.parseFloat(b.get("x5"))+ m2x)));			
				b.put("x6", String.valueOf((Float.parseFloat(b.get("x6"))+ m2x)));
				b.put("x7", String.valueOf((Float.parseFloat(b.get("x7"))+ m2x)));
				}
				
			}	
			if(b.get("Paths").equals("m")){
				
				b.put("x1", String.valueOf((Float.parseFloat(b.get("x1"))+ m2x)));
				b.put("x2", String.valueOf((Float.parseFloat(b.get("x2"))+ m2x)));
				b.put("y1", String.valueOf((Float.parseFloat(b.get("y1"))+ m2y)));
				b.put("y2", String.valueOf((Float.parseFloat(b.get("y2"))+ m2y)));			
			}
		}
		
		// mflag gets one 0 per segment and loses the entry at the same index whenever strokesLeft does,
		// so the two lists keep the same length. It is not cleared here; it is empty again after a
		// glyph is finished because every entry was removed.
		for(int i=0; i<strokesLeft.size();i++){
			mflag.add(0);
		}
		
		// ArrayList.clone copies only the list, so strokes shares its segment maps with strokesLeft.
		// Removing a finished segment from strokesLeft leaves it in strokes. strokes keeps the whole glyph
		// for drawing, while strokesLeft holds what is still to trace.
		strokes=(ArrayList<HashMap<String, String>>) strokesLeft.clone();
		
		for(int rt=0;rt<mflag.size();rt++){
			Log.v("main", "mflag"+String.valueOf(mflag.get(rt)));
		}
		// Like mflag, this list is not cleared here. It is emptied only when a glyph is completed,
		// so each new glyph starts from an empty list.
		for(int i=0; i<strokes.size();i++){
			mflag2.add(0);
		}
		}
	
	
    /**
     * Paints the glyph outline, the guide markers, the accepted strokes and the finger's path, and
     * judges each gesture in onTouchEvent(). Accepted strokes live in mBitmap and are drawn
     * through mCanvas. The outer fields ending in "last" hold the rollback point: mlast() and
     * onDraw save it, and clear() restores it.
     */
    public class DrawingView extends View {

        public int width;

        public  int height;

        /**
         * Holds every accepted stroke and, until the touch handler decides, the stroke being
         * judged. It is created in onSizeChanged(), which layout calls before the view is first
         * drawn.
         */
        private Bitmap mBitmap;

        /**
         * Draws into mBitmap; touch_up() writes each finished path through it.
         */
        private Canvas mCanvas;

        /**
         * Path of the current gesture. touch_start() begins it, touch_move() extends it, and
         * touch_up() resets it after drawing it into the bitmap.
         */
        private Path mPath;

        private Paint mBitmapPaint;

        Context context;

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

        /**
         * Circles around the current touch point and two older trail points. They are rebuilt on
         * each accepted move and reset 100 ms after the finger lifts.
         */
        private Path circlePath;
        
        private Path circlePath2;
        
        private Path circlePath3;
        
       

        /**
         * Creates the paints and paths, then starts a timer that redraws the view every 100 ms
         * with a new halo radius.
         */
        public DrawingView(Context c) {

            super(c);

            context=c;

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
            
            // pulse the start marker with a new random radius every 100 ms
            postDelayed(new Runnable() {

            @Override

            public void run() {
            		Random radius = new Random();
            		// nextInt(11) returns 0..10, so pulseRadius is 30..40. onDraw multiplies it by density,
            		// giving 60..80 px at density 2.
            		pulseRadius=radius.nextInt(11)+30;
					// Each tick makes onDraw run again, which also re-rolls the sparkles and
					// refreshes mBitmaplast. These therefore happen about ten times a second even
					// when nothing is touched.
					invalidate();
					// Posting itself again keeps the timer running with no end condition. Each
					// DrawingView created by loadLetter() starts a timer of its own.
					postDelayed(this, 100);
												
            }

            }, 100);

            }

       

        /**
         * A size change replaces the bitmap with an empty one of the new size, so any strokes
         * accepted before it are lost.
         */
        @Override

        protected void onSizeChanged(int w, int h, int oldw, int oldh) {

            super.onSizeChanged(w, h, oldw, oldh);

            // A new ARGB_8888 bitmap starts fully transparent, so the outline drawn beneath shows
            // through wherever no stroke has been painted.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            mCanvas = new Canvas(mBitmap);

        }
       

        /**
         * Draws in layers, each covering the ones before it: the grey outline of all segments, the
         * guide markers for the segment at index mflagcount, the bitmap of accepted strokes, the
         * live path, and then the finger icon and sparkles. It ends by storing the references and
         * the bitmap that clear() uses to undo a rejected stroke.
         */
        @Override

        protected void onDraw(Canvas canvas) {

            super.onDraw(canvas);

            // First pass: every segment of the glyph in strokes, finished or not, is drawn in grey
            // with mPaint2 as the template.
            for(int w=0;w<strokes.size();w++){
        
    			// Straight segments of either case are drawn only from x1,y1 to x2,y2.
    			if(strokes.get(w).get("Paths").equals("M")){
    				canvas.drawLine(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), mPaint2);

    				Log.v("mflag2",
    						"canvas M " + mflag2);
    			}
    			// A curve is one cubic from x1 to x4, plus a second from x4 to x7 when it holds x5
    			// or y5.
    			if (strokes.get(w).get("Paths").equals("c")) {
    				// The curve paths are rebuilt from the stored strings on every frame.
    				Path kl = new Path();
    				kl.moveTo(Float.parseFloat(strokes.get(w).get("x1")), Float.parseFloat(strokes.get(w).get("y1")));
    				kl.cubicTo(Float.parseFloat(strokes.get(w).get("x2")), Float.parseFloat(strokes.get(w).get("y2")), Float.parseFloat(strokes.get(w).get("x3")), Float.parseFloat(strokes.get(w).get("y3")), Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
    				
    				canvas.drawPath(kl,mPaint2);
	              				if(strokes.get(w).get("y5")!=null || strokes.get(w).get("x5")!=null){
	              					Path kl2 = new Path();
	              					kl2.moveTo(Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
	              					kl2.cubicTo(Float.parseFloat(strokes.get(w).get("x5")), Float.parseFloat(strokes.get(w).get("y5")), Float.parseFloat(strokes.get(w).get("x6")), Float.parseFloat(strokes.get(w).get("y6")), Float.parseFloat(strokes.get(w).get("x7")), Float.parseFloat(strokes.get(w).get("y7")));
	              					
	              					canvas.drawPath(kl2,mPaint2);
	              					
	              				}
	              				Log.v("mflag2",
	      	            				"canvas c " + mflag2);
	              				
    				}
    			if(strokes.get(w).get("Paths").equals("m")){
    				canvas.drawLine(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), mPaint2);

    				Log.v("mflag2",
    						"canvas m " + mflag2);
    			}
    			}
            // Second pass over the same segments. Only the segment whose index equals mflagcount
            // gets markers, and each line also gets a gradient shader on mPaint8.
            for(int w=0;w<strokes.size();w++){
    			if(strokes.get(w).get("Paths").equals("M")){
    				
    				// The gradient fades from opaque yellow at the start point to fully
    				// transparent at the end point, and MIRROR repeats it in reverse beyond the
    				// end.
    				mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x2").trim()) , Float.parseFloat(strokes.get(w).get("y2").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	            // mflagcount counts finished segments, and strokesLeft loses its head each time one is
	            // finished. The segment to trace next, strokesLeft.get(0), is therefore
	            // strokes.get(mflagcount). Markers are drawn only for that index, and only for
	            // indexes 0 to 3.
	            if(mflagcount==0 && w==0){
	            	
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	// The dots sit at 30 %, 50 % and 70 % of the way from start to end.
	            	for(double tm=0.3;tm<=0.71;tm+=0.2){
						// Linear interpolation x1 + (x2 − x1)·t. For example, x1 = 100 and x2 =
						// 300 at t = 0.3 give 160.
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
						
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int k=0;k<mcanvascurvesize.size();k++){
						// This first loop draws all three dots at their own size and alpha. The
						// loop below draws over them according to where the finger is.
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(k))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(k), mcanvascurvey.get(k),mcanvascurvesize.get(k), mPaint11);
					} 
	            	// If the finger is on dot k, each later dot l is drawn again with the size and
	            	// alpha of dot l − 1. If it is not, dot k is drawn a second time with its own
	            	// values.
	            	for(int k=0;k<mcanvascurvesize.size();k++){
						// The finger counts as on dot k when mX and mY each lie within 20 px of
						// the dot's centre, which makes a 40 px square.
						if(mcanvascurvex.get(k)-20<mX && mX<mcanvascurvex.get(k)+20 && mcanvascurvey.get(k)-20<mY && mY<mcanvascurvey.get(k)+20){
							// the touch is on the k-th guide point
							Log.i("Array","K = "+k);
							for(int l=k+1;l<mcanvascurvesize.size();l++){
								Log.i("Array","1. l = "+l+" mcanvascurvesize size = "+mcanvascurvesize.size());
								Log.i("Array","3");
								mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(l-1))+"f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(l), mcanvascurvey.get(l),mcanvascurvesize.get(l-1), mPaint11);
							}
						}
						else
						{
							mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(k))+"f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(k), mcanvascurvey.get(k),mcanvascurvesize.get(k), mPaint11);
						}
					}
	            	
	            	
	            	// The start marker is a pulsing halo of radius pulseRadius·density (alpha 51, about 20
	            	// %), then a 30 px circle at alpha 204 (80 %) and a solid 20 px dot. The end
	            	// point gets a 30 px circle at alpha 102, 40 %.
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            }
	            // Index 1 draws the same line markers as index 0 but without the finger test. The
	            // halo is drawn first here, so the dots and rings cover it.
	            if(mflagcount==1 && w==1){
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            }
	            // Indexes 2 and 3 draw the same markers as index 1. Only the point at which the
	            // halo is drawn differs between them.
	            if(mflagcount==2 && w==2){
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	            	
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            	
	            }
	            if(mflagcount==3 && w==3){
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
						
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            }
    				
    			}
    			// A curve gets markers on its first cubic and, when the map has both x5 and y5, on
    			// its second cubic as well. The end marker goes on the last point of the last
    			// cubic.
    			if (strokes.get(w).get("Paths").equals("c")) {

    				Path kl = new Path();
    				kl.moveTo(Float.parseFloat(strokes.get(w).get("x1")), Float.parseFloat(strokes.get(w).get("y1")));
    				kl.cubicTo(Float.parseFloat(strokes.get(w).get("x2")), Float.parseFloat(strokes.get(w).get("y2")), Float.parseFloat(strokes.get(w).get("x3")), Float.parseFloat(strokes.get(w).get("y3")), Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));

	              				// At index 0 of a curve, the halo, ring and dot at x1,y1 are drawn
	              				// first, followed by the guide dots and the end marker.
	              				if(mflagcount==0 && w==0){
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	              					
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	              	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	              					
	              					// The second cubic is used when the segment has x5 and y5.
	              					// Its end, x7,y7, then gets the end marker instead of x4,y4.
	              					if(strokes.get(w).get("y5")!=null && strokes.get(w).get("x5")!=null){
	              					Path kl2 = new Path();
	              					kl2.moveTo(Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
	              					kl2.cubicTo(Float.parseFloat(strokes.get(w).get("x5")), Float.parseFloat(strokes.get(w).get("y5")), Float.parseFloat(strokes.get(w).get("x6")), Float.parseFloat(strokes.get(w).get("y6")), Float.parseFloat(strokes.get(w).get("x7")), Float.parseFloat(strokes.get(w).get("y7")));
	              					// In the two-cubic case the gradient runs from x1,y1 to x4,y4,
	              					// the end of the first cubic.
	              					mPaint10.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x7").trim()), Float.parseFloat(strokes.get(w).get("y7").trim()), 30, mPaint9);
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	float x,y;
	              	            	// Three samples on the first cubic, at t = 0.2, 0.6 and about
	              	            	// 1.0, and two on the second, at t = 0.4 and 0.8, give five
	              	            	// dots to match the five sizes below.
	              	            	for(double tm=0.2;tm<=1.1;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              						
	              					}
	              	            	for(double tm=0.4;tm<=0.9;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x7")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y7")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              					}
	              					// The draw loop runs over mcanvascurvey and reads opacity and
	              					// size by the same index, so both lists need at least as many
	              					// entries as there are sampled points.
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              				}
	              				else{
	              					// For a single cubic, t starts at 0.1 and grows by 0.2 while t
	              					// ≤ 0.9, which gives up to five dots. The x and y loops step
	              					// in the same way, so their lists stay the same length.
	              					mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	float x,y;
	              	            	for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						mcanvascurvex.add(x);
	              						
	              					}
	              					for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	             
	              						mcanvascurvey.add(y);
	              					}
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              					// The end marker goes on x4,y4, the end of the single cubic.
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x4").trim()), Float.parseFloat(strokes.get(w).get("y4").trim()), 30, mPaint9);
	              				}
	              				}
	              				
	              				// Index 1 of a curve repeats the index 0 layout for the second
	              				// segment to trace.
	              				if(mflagcount==1 && w==1){
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	              					
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	              	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	              	            	float x,y;
	              					
	              					if(strokes.get(w).get("y5")!=null && strokes.get(w).get("x5")!=null){
	              					Path kl2 = new Path();
	              					kl2.moveTo(Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
	              					kl2.cubicTo(Float.parseFloat(strokes.get(w).get("x5")), Float.parseFloat(strokes.get(w).get("y5")), Float.parseFloat(strokes.get(w).get("x6")), Float.parseFloat(strokes.get(w).get("y6")), Float.parseFloat(strokes.get(w).get("x7")), Float.parseFloat(strokes.get(w).get("y7")));
	              					mPaint10.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x7").trim()), Float.parseFloat(strokes.get(w).get("y7").trim()), 30, mPaint9);
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	
	              	            	for(double tm=0.2;tm<=1.1;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              						
	              					}
	              	            	for(double tm=0.4;tm<=0.9;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x7")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y7")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              					}
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              				}
	              				else{
	              					mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						mcanvascurvex.add(x);
	              						
	              					}
	              					for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              						mcanvascurvey.add(y);
	              					}
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x4").trim()), Float.parseFloat(strokes.get(w).get("y4").trim()), 30, mPaint9);
	              				}
	              				}
	              			
	              				
	              				// Index 2 of a curve draws the same markers as indexes 0 and 1.
	              				if(mflagcount==2 && w==2){
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	              					
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	              	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	              	            	float x,y;
	              					
	              					if(strokes.get(w).get("y5")!=null && strokes.get(w).get("x5")!=null){
	              					Path kl2 = new Path();
	              					kl2.moveTo(Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
	              					kl2.cubicTo(Float.parseFloat(strokes.get(w).get("x5")), Float.parseFloat(strokes.get(w).get("y5")), Float.parseFloat(strokes.get(w).get("x6")), Float.parseFloat(strokes.get(w).get("y6")), Float.parseFloat(strokes.get(w).get("x7")), Float.parseFloat(strokes.get(w).get("y7")));
	              					mPaint10.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x7").trim()), Float.parseFloat(strokes.get(w).get("y7").trim()), 30, mPaint9);
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	
	              	            	for(double tm=0.2;tm<=1.1;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              						
	              					}
	              	            	for(double tm=0.4;tm<=0.9;tm+=0.4){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x7")))); 
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y4"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y5"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y6"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y7")))); 
	              						mcanvascurvey.add(y);
	              						mcanvascurvex.add(x);
	              					}
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              				}
	              				else{
	              					mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	              					mcanvascurvex.clear();
	              	            	mcanvascurvey.clear();
	              	            	for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              						mcanvascurvex.add(x);
	              						
	              					}
	              					for(double tm=0.1;tm<=0.9;tm+=0.2){
	              						
	              						y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              						mcanvascurvey.add(y);
	              					}
	              					mcanvascurveopacity.clear();
	              	            	mcanvascurvesize.clear();
	              	            	mcanvascurveopacity.add(Float.valueOf(80));
	              	            	mcanvascurveopacity.add(Float.valueOf(66));
	              	            	mcanvascurveopacity.add(Float.valueOf(50));
	              	            	mcanvascurveopacity.add(Float.valueOf(33));
	              	            	mcanvascurveopacity.add(Float.valueOf(39));
	              	            	mcanvascurvesize.add(Float.valueOf(15));
	              	            	mcanvascurvesize.add(Float.valueOf(12.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(10));
	              	            	mcanvascurvesize.add(Float.valueOf(7.5f));
	              	            	mcanvascurvesize.add(Float.valueOf(5));
	              	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
	              						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              					}
	              					
	              					canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x4").trim()), Float.parseFloat(strokes.get(w).get("y4").trim()), 30, mPaint9);
	              				}
	              				}
	              			
	              			// At index 3 a curve's markers come from the first cubic only; the end
	              			// marker moves to x7,y7 when the segment has a second cubic.
	              			if(mflagcount==3 && w==3){
	              				canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	              				canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
		              	        canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
		              	        float x,y;
              					mcanvascurvex.clear();
	              	            mcanvascurvey.clear();
	              	            	
	              	            for(double tm=0.1;tm<=0.9;tm+=0.2){
	              					x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("x4")))); 
	              					mcanvascurvex.add(x);
	              						
	              		        }
	              				for(double tm=0.1;tm<=0.9;tm+=0.2){
	              					y=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokes.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokes.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokes.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokes.get(w).get("y4")))); 
	              					mcanvascurvey.add(y);
	              				}
	              				mcanvascurveopacity.clear();
	              				mcanvascurvesize.clear();
	              				mcanvascurveopacity.add(Float.valueOf(80));
	              				mcanvascurveopacity.add(Float.valueOf(66));
	              				mcanvascurveopacity.add(Float.valueOf(50));
	              				mcanvascurveopacity.add(Float.valueOf(33));
	              				mcanvascurveopacity.add(Float.valueOf(39));
	              				mcanvascurvesize.add(Float.valueOf(15));
	              				mcanvascurvesize.add(Float.valueOf(12.5f));
	              				mcanvascurvesize.add(Float.valueOf(10));
	              				mcanvascurvesize.add(Float.valueOf(7.5f));
	              				mcanvascurvesize.add(Float.valueOf(5));
	              				for(int curve=0;curve<mcanvascurvey.size();curve++){
	              					mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
	              					canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
	              				}
	              				if(strokes.get(w).get("y5")!=null && strokes.get(w).get("x5")!=null){
	              					Path kl2 = new Path();
	              					kl2.moveTo(Float.parseFloat(strokes.get(w).get("x4")), Float.parseFloat(strokes.get(w).get("y4")));
	              					kl2.cubicTo(Float.parseFloat(strokes.get(w).get("x5")), Float.parseFloat(strokes.get(w).get("y5")), Float.parseFloat(strokes.get(w).get("x6")), Float.parseFloat(strokes.get(w).get("y6")), Float.parseFloat(strokes.get(w).get("x7")), Float.parseFloat(strokes.get(w).get("y7")));
		              				mPaint10.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
			              			canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x7").trim()), Float.parseFloat(strokes.get(w).get("y7").trim()), 30, mPaint9);
	              				}
	              				else{
	              					mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x4").trim()) , Float.parseFloat(strokes.get(w).get("y4").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
			              			canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x4").trim()), Float.parseFloat(strokes.get(w).get("y4").trim()), 30, mPaint9);
	              				}
	              		} 
	    			}
    			
    			
    			// Lower-case m lines get the same gradient and markers as M lines, at the same
    			// interpolated positions.
    			if(strokes.get(w).get("Paths").equals("m")){
    				mPaint8.setShader(new LinearGradient(Float.parseFloat(strokes.get(w).get("x1").trim()) , Float.parseFloat(strokes.get(w).get("y1").trim()), Float.parseFloat(strokes.get(w).get("x2").trim()) , Float.parseFloat(strokes.get(w).get("y2").trim()), Color.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),TileMode.MIRROR));
	            if(mflagcount==0 && w==0){
	            	
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int k=0;k<mcanvascurvey.size();k++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(k))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(k), mcanvascurvey.get(k),mcanvascurvesize.get(k), mPaint11);
					}
	            	
	            	
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            }
	            if(mflagcount==1 && w==1){
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	            	
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            	
	            }
	            if(mflagcount==2 && w==2){
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	           
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            	
	            }
	            if(mflagcount==3 && w==3){
	            	mcanvascurvex.clear();
	            	mcanvascurvey.clear();
	            	for(double tm=0.3;tm<=0.7;tm+=0.2){
						float x=(float) (Float.parseFloat(strokes.get(w).get("x1"))+((Float.parseFloat(strokes.get(w).get("x2"))-Float.parseFloat(strokes.get(w).get("x1")))*tm)); 
						float y=(float) (Float.parseFloat(strokes.get(w).get("y1"))+((Float.parseFloat(strokes.get(w).get("y2"))-Float.parseFloat(strokes.get(w).get("y1")))*tm)); 
						mcanvascurvex.add(x);
						mcanvascurvey.add(y);
					}
	           
	            	mcanvascurveopacity.clear();
	            	mcanvascurvesize.clear();
	            	mcanvascurveopacity.add(Float.valueOf(80));
	            	mcanvascurveopacity.add(Float.valueOf(50));
	            	mcanvascurveopacity.add(Float.valueOf(33));
	            	mcanvascurvesize.add(Float.valueOf(15));
	            	mcanvascurvesize.add(Float.valueOf(10));
	            	mcanvascurvesize.add(Float.valueOf(5));
	            	for(int curve=0;curve<mcanvascurvey.size();curve++){
						mPaint11.setColor(Color.parseColor("#"+Math.round(mcanvascurveopacity.get(curve))+"f8cd53"));
						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve),mcanvascurvesize.get(curve), mPaint11);
					}
	           
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()),pulseRadius*density_global, mPaint4);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 30, mPaint7);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x1").trim()), Float.parseFloat(strokes.get(w).get("y1").trim()), 20, mPaint6);
	            	canvas.drawCircle(Float.parseFloat(strokes.get(w).get("x2").trim()), Float.parseFloat(strokes.get(w).get("y2").trim()), 30, mPaint9);
	            	
	            }
	            Log.v("mflag2", "canvas m "+mflag2);}
    			
    			
    		}
            // Accepted strokes are painted over the grey outline and the markers, so traced parts
            // cover the guides.
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);

            // The live path is drawn on top of the bitmap. touch_up() writes the path into the
            // bitmap and then resets it, so a finished stroke is not drawn twice.
            canvas.drawPath(mPath, mPaint); 

            // circlePaint's gradient follows the finger, fading from opaque at the centre to
            // transparent 50 px away.
            circlePaint.setShader(new RadialGradient(mX, mY, 50, Color.parseColor("#FF49C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
            // The finger icon is decoded and scaled on every frame, including each 100 ms timer
            // tick.
            Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.gk);
            // The icon is scaled to 100 × 100 px, so drawing it at mX − 50, mY − 50 centres it on
            // the finger.
            Bitmap icon2=Bitmap.createScaledBitmap(bmp2, 100, 100, false);
            Log.v("icon", " height"+ icon2.getHeight()/2);
            Log.v("icon", " width"+ icon2.getWidth()/2);            
            // The icon is shown while the touch point has at least one coordinate above 0 and the
            // finger is still down.
            if((mX>0|| mY>0)&&!animation){
            	canvas.drawBitmap(icon2, mX - 50, mY -50, mPaint);
            }
            // circlePaint2 and circlePaint3 get radial gradients centred on trail slots 2 and 4,
            // but only once those slots hold a point.
            if(!(shaderx2==0&&shadery2==0)){
            circlePaint2.setShader(new RadialGradient(shaderx2, shadery2, 50, Color.parseColor("#6649C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
            }
            if(!(shaderx4==0&&shadery4==0)){
            circlePaint3.setShader(new RadialGradient(shaderx4, shadery4, 50, Color.parseColor("#3349C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
            }
            // The sparkle lists are rebuilt from scratch on every frame, so each frame shows a new
            // random scatter.
            opacity.clear();
            size.clear();
            location.clear();
            pointx.clear();
            if((mX>0||mY>0)){
            	// scatter ten sparkles with random opacity, size and distance around the touch point
            	for (int i=0;i<10;i++){
            		Random ropacity = new Random();
            		Random rdistance = new Random();
            		Random rpointx = new Random();
            		// Alpha from 51 to 152, which is 0x33 to 0x98 in hex. That is always two
            		// digits, so the colour string built below always has eight hex digits.
            		opacity.add(Float.valueOf(ropacity.nextInt(102)+51));
            		// Radius from 6 to 10 px.
            		size.add(Float.valueOf(ropacity.nextInt(5)+6));
            		// Distance from the finger, 0 to 50 px; this is the radius of the circle the
            		// sparkle is placed on.
            		location.add(Float.valueOf(rdistance.nextInt(51)+0));
            		// The x position lies within 50 px of the finger on either side.
            		pointx.add(Float.valueOf(mX+rpointx.nextInt(101)-50));
            	}
            	
            	for (int j=0;j<10;j++){
            		Log.v("locations", " "+location);
            		Random decider = new Random();
              		// 0 puts the sparkle below the finger, because screen y grows downward, and 1
              		// puts it above.
              		float deciderandom=decider.nextInt(2)+0;
              		// Hex form of the alpha chosen above; 100, for example, becomes "64".
              		String str = Integer.toHexString(Math.round(opacity.get(j)));
            		float y;
            		if(deciderandom==0){
           
            			// y = mY ± √(r² − dx²) puts the sparkle on that circle, and the random
            			// branch picks the upper or lower half. Example: r = 30 and dx = 18 give y
            			// = mY ± 24. When |dx| > r the root is of a negative number, y is NaN and
            			// that sparkle is not drawn.
            			y = (float) (Math.sqrt((Math.pow(location.get(j), 2)-Math.pow(pointx.get(j)-mX,2)))+mY);
            		}else{
            				y = (float) (-Math.sqrt((Math.pow(location.get(j), 2)-Math.pow(pointx.get(j)-mX,2)))+mY);
            			}
            		if(Float.isNaN(y)) continue;
            		// Both gradient colours are the same, so the shader fills the circle with one
            		// flat colour.
            		circlePaint7.setShader(new RadialGradient(pointx.get(j), y, size.get(j), Color.parseColor("#"+str+"49C9AF"), Color.parseColor("#"+str+"49C9AF"), Shader.TileMode.CLAMP));
            		// After the finger lifts, the sparkles stay hidden even though their positions
            		// are still computed.
            		if(!animation){
            		canvas.drawCircle(pointx.get(j), y, size.get(j), circlePaint7);
            		}
            	}
            }
            
			// Only references are stored, so mPathlast is the very Path held in mPath, not a
			// separate path.
			mPaintlast=mPaint;
			
			mCirclePaintlast=circlePaint;
			mCirclePaintlast2=circlePaint2;
			mBitmapPaintlast=mBitmapPaint;
			mPathlast=mPath;
			
			mCirclePathlast=circlePath;
			mCirclePathlast2=circlePath2;
			mCirclePathlast3=circlePath3;
			
			// Captures the pixels drawn so far. Because this runs on every frame, clear() rolls
			// back only what was drawn into mCanvas since the last frame, which is the stroke that
			// touch_up() has just written.
			mBitmaplast = Bitmap.createBitmap(mBitmap);
			mCanvaslast=mCanvas;

        }

       

        /**
         * Minimum movement, in px on either axis, before a move event extends the path.
         */
        private static final float TOUCH_TOLERANCE = 4;
        
        /**
         * Starts a new path at the touch point and resets animation and start. shape and distance
         * keep whatever values the last gesture or clear() left them with.
         */
        private void touch_start(float x, float y) {

            mPath.reset();

            mPath.moveTo(x, y);

            mX = x;

            mY = y;
            animation=false;
            start=false;

        }

       

        /**
         * Extends the path with a quadratic piece and shifts the trail of older points, but only
         * for moves of at least 4 px.
         */
        private void touch_move(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            // Smaller moves are dropped without updating mX and mY, so small steps add up until
            // the distance from the last accepted point reaches 4 px.
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                // The piece ends halfway between the previous point and the new one, with the
                // previous point as its control point, which rounds off corners. From 100,100 to
                // 110,100 it ends at 105,100.
                mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
                // The shift runs from the oldest slot to the newest, so no value is overwritten
                // before it has been copied.
                shaderx15=shaderx14;
                shadery15=shadery14;
                shaderx14=shaderx13;
                shadery14=shadery13;
                shaderx13=shaderx12;
                shadery13=shadery12;
                shaderx12=shaderx11;
                shadery12=shadery11;
                shaderx11=shaderx10;
                shadery11=shadery10;
                
                shaderx10=shaderx9;
                shadery10=shadery9;
                shaderx9=shaderx8;
                shadery9=shadery8;
                
                shadery8=shadery7;
                shaderx7=shaderx6;
                shadery7=shadery6;
                
                shaderx6=shaderx5;
                shadery6=shadery5;
                shaderx5=shaderx4;
                shadery5=shadery4;
                
                shaderx4=shaderx3;
                shadery4=shadery3;
                shaderx3=shaderx2;
                shadery3=shadery2;
                shaderx2=shaderx;
                shadery2=shadery;
                // The newest slot receives the point just left behind, and then mX and mY take the
                // new one.
                shaderx=mX;
                shadery=mY;
                
                mX = x;
                mY = y;
                
                dv.invalidate();
                
    	        circlePath.reset();
    	        circlePath2.reset();
    	        circlePath3.reset();
    	        // Circles are placed on trail slots 3 and 6 when those slots are filled, and
    	        // always on the new point.
    	        if(!(shaderx3==0&&shadery3==0)){
                circlePath2.addCircle(shaderx3, shadery3, 50, Path.Direction.CW);
    	        }
                if(!(shaderx6==0&&shadery6==0)){
                circlePath3.addCircle(shaderx6, shadery6, 50, Path.Direction.CW);
                }
                circlePath.addCircle(mX, mY, 50, Path.Direction.CW);

            }
        }
        
       
        /**
         * Ends the path, empties the trail and the sparkles, and paints the path into mBitmap
         * before resetting it. The stroke then stays visible until the touch handler keeps it with
         * mlast() or drops it with clear().
         */
        private void touch_up() {

            // The path ends at the last accepted point, so any motion under 4 px just before
            // lifting is not added.
            mPath.lineTo(mX, mY);
            
            shaderx =  0;

            shadery =  0;
            shaderx2=0;
            shadery2=0;
            shaderx3=0;
            shadery3=0;
            shaderx4=0;
            shadery4=0;
            shaderx5=0;
            shadery5=0;
            shaderx6=0;
            shadery6=0;
            shaderx7=0;
            shadery7=0;
            shaderx8=0;
            shadery8=0;
            shaderx9=0;
            shadery9=0;
            shaderx10=0;
            shadery10=0;
            shadery11=0;
            shaderx11=0;
            shadery12=0;
            shaderx12=0;
            shadery13=0;
            shaderx13=0;
            shadery14=0;
            shaderx14=0;
            shadery15=0;
            shaderx15=0;
            // The sparkle lists are emptied on lift, but the next onDraw refills them as long as
            // mX or mY is above 0.
            pointx.clear();
    		opacity.clear();
    		location.clear();
    		size.clear();
    		
            animation=true;
            
            dv.invalidate();

            // The no-argument Handler posts to the current thread's looper, here the UI thread, so
            // the reset runs there 100 ms later.
            Handler handler3 = new Handler();
    		handler3.postDelayed(new Runnable() {

    			@Override
    			public void run() {
    				
    					// Clears the three circle paths and redraws, so the circles built by
    					// touch_move() disappear 100 ms after the lift.
    					circlePath3.reset();
    					circlePath2.reset();
    					circlePath.reset();
    					dv.invalidate();
    				
    			}

    		}, 100);

            // The stroke goes into the bitmap now, while mBitmaplast still holds the pixels from
            // the last frame. onTouchEvent runs its end check before any redraw, so clear() can
            // still roll this stroke back.
            mCanvas.drawPath(mPath, mPaint);

            mPath.reset();

        }
        /**
         * Rolls the bitmap back to mBitmaplast and resets the three failure flags. Every caller in
         * the touch handler that reports a failure sets its flag after this call, because clear()
         * would otherwise reset it straight away.
         */
        public void clear(){
        	start=false;
        	shape=false;
        	distance=false;
        	
        	// Building a new bitmap from the snapshot leaves mBitmaplast unchanged, so a later
        	// clear() can restore the same state again.
        	mBitmap = Bitmap.createBitmap(mBitmaplast);
        	mCanvas=new Canvas(mBitmap);
        	// Puts back the references captured by onDraw or mlast(); normally these are the same
        	// objects already in use.
        	mPath=mPathlast;
        	mBitmapPaint=mBitmapPaintlast;
        	mPaint=mPaintlast;
        	
        }
        /**
         * Makes the bitmap with the newly accepted stroke the rollback point, so later rejected
         * gestures roll back to a state that still contains it. onDraw saves the same five fields
         * on every frame.
         */
        public void mlast(){
        	mBitmaplast = Bitmap.createBitmap(mBitmap);
        	mCanvaslast=mCanvas;
        	mPathlast=mPath;
        	mBitmapPaintlast=mBitmapPaint;
        	mPaintlast=mPaint;
        }

		/**
		 * Judges a gesture against strokesLeft.get(0) in three steps: the down point must be near
		 * the segment's start, each move near its path, and the lift point near its end. A failed
		 * test calls clear() and sets a flag. On lift, a stroke with no flag set is kept, its
		 * segment is removed, and the next letter loads once the glyph is done.
		 */
		@Override

        public boolean onTouchEvent(MotionEvent event) {
        		
                float x = event.getX();

                float y = event.getY();
                
                // Density is read again on every event. The touch radii are 35, 40 or 50 × density
                // px.
                density_global = getResources().getDisplayMetrics().density;
                

                // Only these three actions are handled. Any other action, such as a second finger
                // going down, falls through and still returns true.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // touch_start() resets start before the check below can set it again.
                        touch_start(x, y);

                        startx=x;
                        starty=y;
                       
                        // only the first remaining segment is checked
                        for( int w=0;w<strokesLeft.size();w++){
                			Log.v("clear", "alpha"+strokesLeft.get(w).get("Paths"));
                        	// For a line, the down point must lie within 35 × density px of x1,y1.
                        	// The squared distances are compared, which avoids a square root.
                        	if(strokesLeft.get(w).get("Paths").equals("M")){
                				
                        		// Example at density 2: the limit is 70² = 4900, so a touch 50 px
                        		// right of and 50 px below x1,y1 gives 5000 and fails.
                        		if(Math.pow(startx-Float.parseFloat(strokesLeft.get(w).get("x1")),2)+Math.pow(starty-Float.parseFloat(strokesLeft.get(w).get("y1")),2)>(Math.pow(35*density_global, 2))){
                        			Log.v("clear", "M vaue"+(startx-Float.parseFloat(strokesLeft.get(w).get("x1"))));
                        			Log.v("clear", "M vaue"+(starty-Float.parseFloat(strokesLeft.get(w).get("y1"))));
                        			Log.v("clear", "M vaue starx"+(startx));
                        			Log.v("clear", "M vaue stary"+(starty));
                        			Log.v("clear", "M vaue y"+(Float.parseFloat(strokesLeft.get(w).get("y1"))));
                        			Log.v("clear", "M vaue x"+(Float.parseFloat(strokesLeft.get(w).get("x1"))));
                       			// clear() comes before start = true because clear() resets start.
                       			dv.clear();
                   				dv.invalidate();
                        			start=true;
                        			Log.d("clear", "start 1");
                        			
                        		}
                        		else{
                        			Log.v("clear","w"+w);
                        			// Marks this segment as started.
                        			mflag.set(w, 1);
                        			Log.v("clear","w"+w);
                        			for(int jk=0;jk<mflag.size();jk++){
                        				Log.v("clear", "mflag"+String.valueOf(mflag.get(jk)));
                        			}
                        			// Since w is always 0 here, the loop sees only the flag just
                        			// set to 1, so shape ends up false and count grows by one.
                        			for(int fg=0;fg<=w;fg++){
                        				if(mflag.get(fg)!=1){
                        					dv.clear();
                        					dv.invalidate();
                        					shape=true;
                        					break;
                        					
                        				}else{
                        					shape=false;
                        				}
                        				Log.v("clear", "countM:"+count);
                        				count=count+1;
                        				Log.v("clear", "countM"+count);
                        			}
                        			
                       	}
                        		break;
                	}
                        	// Lower-case lines use the same 35 × density px start radius as
                        	// upper-case ones.
                        	if(strokesLeft.get(w).get("Paths").equals("m")){
                				
                        		if(Math.pow(startx-Float.parseFloat(strokesLeft.get(w).get("x1")),2)+Math.pow(starty-Float.parseFloat(strokesLeft.get(w).get("y1")),2)>(Math.pow(35*density_global, 2))){
                        			dv.clear();
                    				dv.invalidate();
                        			start=true;
                        			Log.d("clear", "start m");
                        		}
                        		else{
                        			Log.v("clear","w"+w);
                        			mflag.set(w, 1);
                        			Log.v("clear","w"+w);
                        			for(int jk=0;jk<mflag.size();jk++){
                        				Log.v("clear", "mflag"+String.valueOf(mflag.get(jk)));
                        			}
                        			for(int fg=0;fg<=w;fg++){
                        				if(mflag.get(fg)!=1){
                        					dv.clear();
                        					dv.invalidate();
                        					shape=true;
                        					Log.d("clear", "shape m");
                        					break;
                        					
                        				}else{
                        					shape=false;
                        				}
                        				Log.v("clear", "countm:"+count);
                        				count=count+1;
                        				Log.v("clear", "countm"+count);
                        			}
                        			
                        	}
                        		break;		
                	}
                        	// Curves allow a larger start radius of 40 × density px, which is 80
                        	// px at density 2.
                        	if(strokesLeft.get(w).get("Paths").equals("c")){
                        		
                        		if(Math.pow(startx-Float.parseFloat(strokesLeft.get(w).get("x1")),2)+Math.pow(starty-Float.parseFloat(strokesLeft.get(w).get("y1")),2)>(Math.pow(40*density_global, 2))){
                        			dv.clear();
                    				dv.invalidate();
                        			start=true;
                        			Log.d("clear", "start c");
                        		}
                        		else{
                        			Log.v("clear","w"+w);
                        			mflag.set(w, 1);
                        			Log.v("clear","w"+w);
                        			for(int jk=0;jk<mflag.size();jk++){
                        				Log.v("clear", "mflag"+String.valueOf(mflag.get(jk)));
                        			}
                        			for(int fg=0;fg<=w;fg++){
                        				if(mflag.get(fg)!=1){
                        					dv.clear();
                        					dv.invalidate();
                        					shape=true;
                        					break;
                        					
                        				}else{
                        					shape=false;
                        				}
                        				Log.v("clear", "countc:"+count);
                        				count=count+1;
                        				Log.v("clear", "countc"+count);
                        			}
                        			
                        	}
                        		break;
                	}
                }
                        invalidate();
                        break;

                    case MotionEvent.ACTION_MOVE:
                    	
                        // touch_move() runs first, so the path keeps growing even when the checks
                        // below flag the gesture.
                        touch_move(x, y);
                        
                        // Saved here because the curve branch overwrites x with sample values.
                        movexinst=x;
                        moveyinst=y;
                        
                        
                        // Emptied here and refilled by the next onDraw.
                        pointx.clear();
                		
                		location.clear();
                		
                		opacity.clear();
                		size.clear();
                		dv.invalidate();
                        // Every branch ends in break, so only strokesLeft.get(0), the next segment to
                        // trace, is checked. A curve is tested against its bounding box, and a
                        // line against its distance.
                        for( int w=0;w<strokesLeft.size();w++){
                        	// Only the first cubic, x1 to x4, is sampled, so for a two-cubic curve
                        	// the box leaves out the second cubic.
                        	if(strokesLeft.get(w).get("Paths").equals("c")){
                        		double tm=0;
                	            		mcurve.clear();
                	            		mcurvey.clear();
		                				// Samples are taken at steps of 0.1 from t = 0 and written
		                				// into x, the event's local coordinate.
		                				for(tm=0;tm<=1.0;tm+=0.1){
		                					x=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokesLeft.get(w).get("x1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokesLeft.get(w).get("x2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokesLeft.get(w).get("x3"))+Math.pow(tm, 3)*Float.parseFloat(strokesLeft.get(w).get("x4")))); 
		                					
		                					mcurve.add(x);
		                				}
		                				for(tm=0;tm<=1.0;tm+=0.1){
		                					float yc=(float) (((Math.pow(1-tm, 3))*Float.parseFloat(strokesLeft.get(w).get("y1"))+(3)*Math.pow(1-tm, 2)*tm*Float.parseFloat(strokesLeft.get(w).get("y2"))+3*(1-tm)*(Math.pow(tm, 2))*Float.parseFloat(strokesLeft.get(w).get("y3"))+Math.pow(tm, 3)*Float.parseFloat(strokesLeft.get(w).get("y4")))); 
		                					
		                					mcurvey.add(yc);
		                				}
		                				// Example: a curve from 100,100 to 300,100 that bulges up
		                				// to y = 40 has a box of x 100..300 and y 40..100. At
		                				// density 2 the finger may then be anywhere in x 30..370
		                				// and y −30..170.
		                				Float maximum = Collections.max(mcurve);
	                				    Float minimum = Collections.min(mcurve);
	                				    Float maximumy = Collections.max(mcurvey);
	                				    Float minimumy = Collections.min(mcurvey);
	                				   
	                				   Log.v("distance", "x" + x);
	                				   Log.v("distance", "distancex" + movexinst);
	                				   
	                				    	// outside the curve's bounding box widened by 35dp
	                				    	if (!(((minimum-35*density_global <movexinst) & (movexinst < maximum+(35*density_global)) & (minimumy-35*density_global <moveyinst) & (moveyinst < maximumy+(35*density_global))))) {
	                				    		// A finger outside the box calls clear() and sets
	                				    		// distance, which then blocks acceptance when the
	                				    		// finger lifts.
	                				    		dv.clear();
	                	            			dv.invalidate();
	                	            			distance=true;
	                	            			Log.d("distance", "move up not satisfied called");
	                				    	}
	                				    	break;
                        	}
                        	// For a straight line this measures the distance from the move point
                        	// to the whole line through x1,y1 and x2,y2, not to the segment.
                        	// Points beyond either end pass if they lie near the line's extension.
                        	if(strokesLeft.get(w).get("Paths").equals("M")){
			                				lineA =Float.parseFloat(strokesLeft.get(w).get("y2"))- Float.parseFloat(strokesLeft.get(w).get("y1")) ; 
			    				        	lineB= Float.parseFloat(strokesLeft.get(w).get("x1"))-Float.parseFloat(strokesLeft.get(w).get("x2")); 
			    				        	lineC= Float.parseFloat(strokesLeft.get(w).get("x2")) * Float.parseFloat(strokesLeft.get(w).get("y1"))- Float.parseFloat(strokesLeft.get(w).get("x1")) * Float.parseFloat(strokesLeft.get(w).get("y2"));
			    				        	lineSlope = -(lineA / lineB);
			    				        	lineIntercept = -(lineC/ lineB);
			    				        	// For a sloped line, t is the x of the foot of the
			    				        	// perpendicular from the point. For the line from 0,0
			    				        	// to 100,100 (m = 1, b = 0) and the point 100,0: t =
			    				        	// 100 / 2 = 50, and the distance is √(50² + 50²) ≈
			    				        	// 70.7.
			    				        	if ((lineA != 0)&(lineB != 0))
			    				            {
			    				        		//Slope & Intercept Form: y = mx+b
			    				        	    double t = (movexinst+(lineSlope * moveyinst - lineSlope * lineIntercept)) / (Math.pow(lineSlope, 2) + 1);
			    				        	    distanceToLine = (Math.sqrt(Math.pow((t - movexinst), 2) 
			    				            + Math.pow((lineSlope * t - moveyinst + lineIntercept), 2)));
			    				            }
			    				        	// For a horizontal line the distance reduces to |y −
			    				        	// y1|; with y1 = 100 and a move at y = 150 it is 50.
			    				        	if ((lineA == 0)&(lineB != 0)){
			    				     //Line is Horizontal
			    				        	    distanceToLine = (Math.abs((lineB * moveyinst + lineC)
			    				            / lineB));}
			    				    	
			    				        	// For a vertical line the distance reduces to |x −
			    				        	// x1|, because lineC / lineA equals −x1 in this case.
			    				        	if ((lineA != 0)&(lineB == 0)){
			    				     //Line is Vertical
			    				        	    distanceToLine = (Math.abs((lineA * movexinst + lineC)
			    				            / lineA));}
			    				        	// If both endpoints are the same point, none of the
			    				        	// three branches runs and distanceToLine keeps its
			    				        	// value from an earlier move.
			    				        	Log.v("distance", "distance" + distanceToLine);
			    					
			    					// The finger may stray up to 50 × density px from the line,
			    					// which is 100 px at density 2.
			    					if(distanceToLine>50*density_global){
			    						
			    							dv.clear();
			    							dv.invalidate();
				    						distance=true;
				    						Log.d("distance", "distance called M");
			    					
			    				}
			    					break;
			    				}
			                				
                        	// Lower-case lines run the same distance test as upper-case ones.
                        	if(strokesLeft.get(w).get("Paths").equals("m")){
        				lineA =Float.parseFloat(strokesLeft.get(w).get("y2"))- Float.parseFloat(strokesLeft.get(w).get("y1")) ; 
	    				lineB= Float.parseFloat(strokesLeft.get(w).get("x1"))-Float.parseFloat(strokesLeft.get(w).get("x2")); 
	    				lineC= Float.parseFloat(strokesLeft.get(w).get("x2")) * Float.parseFloat(strokesLeft.get(w).get("y1"))- Float.parseFloat(strokesLeft.get(w).get("x1")) * Float.parseFloat(strokesLeft.get(w).get("y2"));
	    				lineSlope = -(lineA / lineB);
	    				lineIntercept = -(lineC/ lineB);
	    				if ((lineA != 0)&(lineB != 0))
	    	            {
	    					//Slope & Intercept Form: y = mx+b
	    	                double t = (movexinst+(lineSlope * moveyinst - lineSlope * lineIntercept)) / (Math.pow(lineSlope, 2) + 1);
	    	                distanceToLine = (Math.sqrt(Math.pow((t - movexinst), 2) 
	    	            + Math.pow((lineSlope * t - moveyinst + lineIntercept), 2)));
	    	            }
	    	        if ((lineA == 0)&(lineB != 0)){
	    	     //Line is Horizontal
	    	    distanceToLine = (Math.abs((lineB * moveyinst + lineC)
	    	            / lineB));}
	    	if ((lineA != 0)&(lineB == 0)){
	    	     //Line is Vertical
	    	    distanceToLine = (Math.abs((lineA * movexinst + lineC)
	    	            / lineA));}
	    	Log.v("distance", "distance m" + distanceToLine);
	    	Log.v("distance", "distance m a=" + lineA);
	    	Log.v("distance", "distance m b=" + lineB);
	    	Log.v("distance", "distance m c=" + lineC);
		
		if(distanceToLine>50*density_global){
			
				dv.clear();
				dv.invalidate();
		distance=true;
		Log.d("distance", "distance called m");
		
	}
		break;
	}
			                				
                        }
                        
                        invalidate();
                        break;

                    case MotionEvent.ACTION_UP:

                        // touch_up() first paints the stroke into the bitmap. The checks below
                        // then keep it with mlast() or drop it with clear().
                        touch_up();
                        endx=x;
                        endy=y;

                        // As on ACTION_DOWN, only strokesLeft.get(0) is checked. The stroke counts only
                        // if it ends within 35 dp of the line's end, or 40 dp for a curve, and no
                        // failure flag was raised since the last clear().
                        for( int w=0;w<strokesLeft.size();w++){
                        	if(strokesLeft.get(w).get("Paths").equals("M")){
                				
                        		// The lift point must lie within 35 × density px of x2,y2.
                        		// Otherwise clear() drops the stroke and resets the flags, so the
                        		// next gesture starts clean.
                        		if(Math.pow(endx-Float.parseFloat(strokesLeft.get(w).get("x2")),2)+Math.pow(endy-Float.parseFloat(strokesLeft.get(w).get("y2")),2)>(Math.pow(35*density_global, 2))){
		                					dv.clear();
		                    				dv.invalidate();
                			
                		}
		                		else{
		                			// All three flags must still be false. Any failed down or move
		                			// test during this gesture blocks acceptance, even when the
		                			// end point is good.
		                			if((shape==false && start==false)&&distance==false){
			                				Log.v("clear", "size"+strokesLeft.size());
			                				Log.v("clear", "count2M="+count);
			                				
			                				// Saving the bitmap first makes the accepted stroke
			                				// part of the rollback point.
			                				dv.mlast();
			                				// Removing the head makes the following segment
			                				// strokesLeft.get(0) for the next gesture. mflagcount moves
			                				// the markers in onDraw to the same segment in strokes.
			                				strokesLeft.remove(w);
			                				mflag.remove(w);
			                				Log.v("mflag2", "w"+w);
			                				mflag2.set(w, 1);
			                				mflagcount=mflagcount+1;
			                				count=count-1;
			                				// An empty strokesLeft means the glyph is finished. The
			                				// counters are reset and the next letter's resource is
			                				// loaded.
			                				if(strokesLeft.size()==0){
			                					Toast.makeText(getApplicationContext(), "Completed", Toast.LENGTH_LONG).show();
			                					// The glyph is done, so the counters are reset for
			                					// the next glyph before drawable_char moves on.
			                					mflag2.clear();
			                					mflagcount=0;
			                					
			                					// Char arithmetic: 'a' + 1 is 'b', so the next
			                					// resource name is "b1".
			                					drawable_char=(char) (drawable_char+1);
			                		  			// After 'z' the handler returns false before loading
			                		  			// anything. strokesLeft stays empty, so later
			                		  			// gestures find no segment to check.
			                		  			if(drawable_char > 'z'){
			                		  				Toast.makeText(getApplicationContext(), "All Alphabet are Completed", Toast.LENGTH_LONG).show();
			                		  				return false;
			                		  			}
			                					// The lists are emptied before loadLetter(), which
			                					// also rebuilds them. loadLetter() replaces this
			                					// view in mtile, so the rest of this handler runs on
			                					// a view that is no longer shown.
			                					points.clear();
			                					strokesLeft.clear();
			                					Log.v("main", "size"+strokesLeft.size());
			                					strokes.clear();
			                					
			                					int drawable_id = getResources().getIdentifier(String.valueOf(drawable_char)+"1", "drawable", getPackageName());
			                		  			loadLetter(drawable_id);
			                					
			                				}else{
			                					// Shows how many segments remain, for example
			                					// "Playing good and 2 more to go".
			                					Toast.makeText(getApplicationContext(), "Playing good and "+strokesLeft.size()+" more to go", Toast.LENGTH_SHORT).show();
			                					
			                				}
			                				
			                			}
		                			else{
		                				// The end point was reached but a flag is set, so clear()
		                				// rolls the stroke back and resets the flags.
		                				dv.clear();
                    				dv.invalidate();
		                			}	
		                		} 
                        		break;
                        	}
                		
                		// Lower-case lines use the same lift test, 35 × density px around x2,y2.
                		if(strokesLeft.get(w).get("Paths").equals("m")){
                				
                        if(Math.pow(endx-Float.parseFloat(strokesLeft.get(w).get("x2")),2)+Math.pow(endy-Float.parseFloat(strokesLeft.get(w).get("y2")),2)>(Math.pow(35*density_global, 2))){
                   			dv.clear();
               				dv.invalidate();
                			Log.d("clear", "values x"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("x2"))+Float.parseFloat(strokesLeft.get(w).get("x1"))));
                			Log.d("clear", "values x1"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("x1"))));
	                			Log.d("clear", "values x2"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("x2"))));
	                			Log.d("clear", "values y1"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("y1"))));
	                			Log.d("clear", "values y2"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("y2"))));
	                			Log.d("clear", "values y"+String.valueOf(Float.parseFloat(strokesLeft.get(w).get("y2"))+Float.parseFloat(strokesLeft.get(w).get("y1"))));
                   			Log.d("clear", "end m");
               			
               		}
               		else{
	           				
               			if((shape==false && start==false)&&distance==false){
               				dv.mlast();
               				Log.v("clear", "size"+strokesLeft.size());
               				Log.v("clear", "count2m="+count);
               				strokesLeft.remove(w);
               				mflag.remove(w);
               				Log.v("mflag2", "w"+w);
               				mflag2.set(w, 1);
               				mflagcount=mflagcount+1;
               				count=count-1;
               				if(strokesLeft.size()==0){
               					Toast.makeText(getApplicationContext(), "Completed", Toast.LENGTH_LONG).show();
           					mflag2.clear();
           					mflagcount=0;
           					
           					drawable_char=(char) (drawable_char+1);
           		  			if(drawable_char > 'z'){
           		  				Toast.makeText(getApplicationContext(), " All Alphabet Are Completed", Toast.LENGTH_LONG).show();
           		  				return false;
           		  			}
           					
           					strokesLeft.clear();
           					Log.v("main", "size"+strokesLeft.size());
           					strokes.clear();
           					points.clear();
           					
           					int drawable_id = getResources().getIdentifier(String.valueOf(drawable_char)+"1", "drawable", getPackageName());
           		  			loadLetter(drawable_id);
           					
           				}else{
           					Toast.makeText(getApplicationContext(), "Playing good and "+strokesLeft.size()+" more to go", Toast.LENGTH_SHORT).show();
           					
           				}
               				
               			}
                			else{
           				dv.clear();
	    				dv.invalidate();
                			}
               			}
                        break;
                    }
                		// Curves use a 40 × density px end radius, matching their start radius.
                		if(strokesLeft.get(w).get("Paths").equals("c")){
                			// The end target is x4,y4 when the segment has no second cubic, and
                			// x7,y7 otherwise.
                			if(strokesLeft.get(w).get("y5")==null && strokesLeft.get(w).get("x5")==null){
                				
                        			// Missing a curve's end also sets start, unlike the line
                        			// branches. The next touch_start() resets it.
                        			if(Math.pow(endx-Float.parseFloat(strokesLeft.get(w).get("x4")),2)+Math.pow(endy-Float.parseFloat(strokesLeft.get(w).get("y4")),2)>(Math.pow(40*density_global, 2))){
                           			dv.clear();
                           			dv.invalidate();
	                       			start=true;
	                       			Log.d("clear", "end c");
                           		}
                           		else{
            	    				
                           			// Acceptance works as it does for lines: all flags clear, then
                           			// mlast(), removal of the head segment and one step forward
                           			// for mflagcount.
                           			if((shape==false && start==false)&&distance==false){           	    			
                           				dv.mlast();
                           				Log.v("clear", "size"+strokesLeft.size());
                           				Log.v("clear", "count2c="+count);

                           				strokesLeft.remove(w);
                           				mflag.remove(w);
                           				mflag2.set(w, 1);
                           				Log.v("mflag2", "w"+w);
                           				mflagcount=mflagcount+1;
                           				count=count-1;
                           				if(strokesLeft.size()==0){
                           					Toast.makeText(getApplicationContext(), "Completed", Toast.LENGTH_LONG).show();
                       					mflagcount=0;
                       					mflag2.clear();
                       					points.clear();
                       					drawable_char=(char) (drawable_char+1);
                           		  			if(drawable_char > 'z'){
                           		  				Toast.makeText(getApplicationContext(), "All Alphabet are Completed", Toast.LENGTH_LONG).show();
                           		  				return false;
                           		  			}
                       					strokesLeft.clear();
                       					Log.v("main", "size"+strokesLeft.size());
                       					strokes.clear();
                       					
                       					int drawable_id = getResources().getIdentifier(String.valueOf(drawable_char)+"1", "drawable", getPackageName());
                           		  			loadLetter(drawable_id);
                       					
                       				}else{
                       					Toast.makeText(getApplicationContext(), "Playing good and "+strokesLeft.size()+" more to go", Toast.LENGTH_SHORT).show();
                       					
                       				}
                       			}
                           			else{
                           				dv.clear();
     	                				dv.invalidate();
                           			}
                           		}

                			}
                			else{
                				// For a curve with two cubics, the lift must land near x7,y7, the
                				// end of the second cubic.
                				if(Math.pow(endx-Float.parseFloat(strokesLeft.get(w).get("x7")),2)+Math.pow(endy-Float.parseFloat(strokesLeft.get(w).get("y7")),2)>(Math.pow(40*density_global, 2))){
                           			dv.clear();
                           			dv.invalidate();
	                       			start=true;
	                       			Log.d("clear", "end c");
                           		}
                           		else{
            	    				
                           			if((shape==false && start==false)&&distance==false){           	    			
                           				dv.mlast();
                           				Log.v("clear", "size"+strokesLeft.size());
                           				Log.v("clear", "count2c="+count);

                           				strokesLeft.remove(w);
                           				mflag.remove(w);
                           				mflag2.set(w, 1);
                           				Log.v("mflag2", "w"+w);
                           				mflagcount=mflagcount+1;
                           				count=count-1;
                           				if(strokesLeft.size()==0){
                           					Toast.makeText(getApplicationContext(), "Completed", Toast.LENGTH_LONG).show();
                       					mflagcount=0;
                       					mflag2.clear();
                       					points.clear();
                       					drawable_char=(char) (drawable_char+1);
                           		  			if(drawable_char > 'z'){
                           		  				// Past 'z', this branch returns false without the
                           		  				// completion toast that the other branches show.
                           		  				return false;
                           		  			}
                       					strokesLeft.clear();
                       					Log.v("main", "size"+strokesLeft.size());
                       					strokes.clear();
                       					
                       					int drawable_id = getResources().getIdentifier(String.valueOf(drawable_char)+"1", "drawable", getPackageName());
                           		  			loadLetter(drawable_id);
                       					
                       				}else{
                       					Toast.makeText(getApplicationContext(), "Playing good and "+strokesLeft.size()+" more to go", Toast.LENGTH_SHORT).show();
                       					
                       				}
                       			}
                           			else{
                           				dv.clear();
     	                				dv.invalidate();
                           			}
                           		}
                				
                			}
                			break;
                		}
                        	
                		}
                        invalidate();
                        break;
                 }
                // Returning true consumes the event. For ACTION_DOWN, this is what makes Android
                // send the following move and up events to this view.
                return true;
            }
        }
    /**
     * Parses a raw resource as XML with the DOM parser and returns the d attribute of every path
     * element, in document order. It appends to the filling field and returns that same list.
     * Parse and I/O errors are printed, not thrown, so the caller carries on with whatever the
     * list holds.
     */
    public ArrayList<String> xml(int x) {

		// try-with-resources closes the stream whether parsing succeeds or throws.
		try (InputStream inputstream = getResources().openRawResource(x)) {
			// The default factory is not namespace-aware, so elements are matched by their literal
			// tag name.
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentbuilder = documentBuilderFactory
					.newDocumentBuilder();

			Document xmldocument = documentbuilder.parse(inputstream);
			rootElement = xmldocument.getDocumentElement();
			// getElementsByTagName() returns every matching descendant, nested ones included, in
			// document order. That order fixes the order in which the segments are traced.
			NodeList itemlist = rootElement.getElementsByTagName("path");
			
			for (int i = 0; i < itemlist.getLength(); i++) {
				Node currentitem = itemlist.item(i);

				NodeList itemChildren = currentitem.getChildNodes();
				
				// Always true for nodes returned by getElementsByTagName("path").
				if (currentitem.getNodeName().equalsIgnoreCase("path")) {
					
					NamedNodeMap c = currentitem.getAttributes();
					
					for (int k = 0; k < c.getLength(); k++) {
						
						Node currentfill = c.item(k);

						// Attribute names are matched without regard to case, so an attribute
						// named D is read as well.
						if ((currentfill.getNodeName())
								.equalsIgnoreCase("d")) {

							// For an attribute node, getTextContent() returns the attribute's
							// value, here the raw path string.
							String currentfill1 = currentfill.getTextContent();
								     
							filling.add(currentfill1);
							
							Log.v("xml", "currentfill" + currentfill1);
						}

					}

				}
				// Child nodes are only written to the log.
				for (int j = 0; j < itemChildren.getLength(); j++) {

					Node currentChild = itemChildren.item(j);

					Log.v("xml", "currentchild" + currentChild.getNodeName());

				}

			}

		} catch (ParserConfigurationException e) {
			// Errors are printed and not rethrown, so loadLetter() goes on with whatever filling
			// holds.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int g = 0; g < filling.size(); g++) {
			Log.v("xml", "filling" + filling.get(g));
		}
		// Returns the field itself, so the caller and this method share one list.
		return filling;
		
	}

	
	/**
	 * Root element of the most recently parsed resource, set by xml().
	 */
	Element rootElement;

	
}
