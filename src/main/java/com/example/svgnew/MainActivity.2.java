package com.example.svgnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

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
 * Activity that loads path data from SVG raw resources and centres it on screen. alpha holds the
 * parsed per-path maps and alpha2 a copy of that list.
 */
public class MainActivity extends Activity {
	ArrayList<String> filling = new ArrayList<String>();
	ArrayList<String> points = new ArrayList<String>();
	ArrayList<Float> variablesx = new ArrayList<Float>();
	ArrayList<Float> size = new ArrayList<Float>();
	ArrayList<Float> variablesy = new ArrayList<Float>();
	ArrayList<Integer> mflag = new ArrayList<Integer>();
	ArrayList<Integer> mflag2 = new ArrayList<Integer>();
	float k = 0;
	ArrayList<HashMap<String, String>> alpha = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> alpha2 = new ArrayList<HashMap<String, String>>();
	Element rootElement;
	float rd;
	RelativeLayout mtile;
	Paint mPaint;
	Paint mPaint2;
	Paint mPaint3;
	Paint mPaint4;
	Paint mPaint5;
	Paint mPaint6;
	Paint mPaint7;
	Paint mPaint8;
	Paint mPaint9;
	Paint mPaint10;
	Paint mPaint11;
	DrawingView dv;
	float density_global;
	HashMap<String, String> temp;

	/**
	 * Builds the shape for a raw SVG resource. It reads each path's d data, divides coordinates by
	 * screen density and records per-path maps in alpha keyed x1.., y1.. with a "Paths" tag of M,
	 * m or c. It then shifts them so their bounding box is centred on the display.
	 */
	@SuppressWarnings("deprecation")
	public void important(int drawable) {
		Display display = getWindowManager().getDefaultDisplay();
		float width = display.getWidth();
		float height = display.getHeight();
		density_global = getResources().getDisplayMetrics().density;
		// Replaces any earlier DrawingView so only one is attached to mtile.
		mtile.removeAllViews();
		dv = new DrawingView(this);
		mtile.addView(dv);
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
		// setAlpha must follow setColor, since setColor replaces the alpha too; 102 of 255 is 40%
		// opacity.
		mPaint9.setAlpha(102);
		mPaint9.setStyle(Paint.Style.FILL);
		mPaint10 = new Paint();
		mPaint10.setAntiAlias(true);
		mPaint10.setDither(true);
		mPaint10.setColor(Color.parseColor("#f8cd53"));
		// 191 of 255 is about 75% opacity.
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
		// 51 of 255 is 20% opacity.
		mPaint4.setAlpha(51);
		mPaint6 = new Paint();
		mPaint6.setAntiAlias(true);
		mPaint6.setDither(true);
		mPaint6.setColor(Color.parseColor("#f8cd53"));
		mPaint6.setAlpha(255);
		mPaint6.setStyle(Paint.Style.FILL);
		// mPaint11 gets no colour here, so it keeps Paint's default opaque black.
		mPaint11 = new Paint();
		mPaint11.setAntiAlias(true);
		mPaint11.setDither(true);
		mPaint11.setStyle(Paint.Style.FILL);
		mPaint7 = new Paint();
		mPaint7.setAntiAlias(true);
		mPaint7.setDither(true);
		mPaint7.setColor(Color.parseColor("#f8cd53"));
		// 204 of 255 is 80% opacity.
		mPaint7.setAlpha(204);
		mPaint7.setStyle(Paint.Style.FILL);
		// mPaint8 gets no colour here, so it keeps Paint's default opaque black.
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
		points.clear();
		alpha.clear();
		alpha2.clear();
		variablesx.clear();
		variablesy.clear();

		// xml appends to the filling field and returns that same list, so points holds every d
		// attribute read by all calls so far, not only this resource's.
		points = xml(drawable);

		for (int g = 0; g < points.size(); g++) {

			Log.v("main", "filling :" + points.get(g));

			// The first character picks the format. An empty d value makes charAt(0) throw, and
			// any other leading letter is ignored.
			if (points.get(g).charAt(0) == 'M') {

				String trimmed = points.get(g).replace('M', ' ').trim();
				Log.v("main", "trimmed" + trimmed);
				// A single-point M path has no space and adds no entry to alpha.
				if (trimmed.contains(" ")) {
					temp = new HashMap<String, String>();
					String[] l = trimmed.split(" ");
					for (int k = 0; k < l.length; k++) {
						String[] o = l[k].split(",");
						temp.put("x" + Integer.toString((k + 1)),
								String.valueOf(Float.parseFloat(o[0])
										/ density_global));

						temp.put("y" + Integer.toString((k + 1)),
								String.valueOf(Float.parseFloat(o[1])
										/ density_global));
						temp.put("Paths", "M");

						Log.v("shifting",
								"shiftx ="
										+ String.valueOf((width - Float
												.parseFloat(o[0])
												/ density_global)));
					}
					alpha.add(temp);

				}
			}
			if (points.get(g).charAt(0) == 'm') {
				String trimmed = points.get(g).replace('m', ' ').trim();
				Log.v("main", "trimmed" + trimmed);
				// For a relative path with c, l[0] is the move point, stored absolute as x1/y1.
				// Each later segment holds space-separated relative pairs.
				if (trimmed.contains("c")) {
					temp = new HashMap<String, String>();
					String[] l = trimmed.split("c");
					for (int k = 0; k < l.length; k++) {
						if (l[k].trim().contains(" ")) {
							String[] n = l[k].trim().split(" ");
							for (int u = 0; u < n.length; u++) {
								String[] o = n[u].split(",");
								// Keys are k+1+u, so after the first c (k=1) six pairs fill
								// x2..x7. The first three are offsets from the move point x1/y1.
								// From u=3 on they are offsets from x4/y4, the end of the first
								// curve, which u=2 has just written as an absolute value, so this
								// order must hold.
								if (u >= 3) {
									temp.put(
											"x" + Integer.toString((k + 1 + u)),
											String.valueOf(Float
													.parseFloat(o[0])
													/ density_global + Float
													.parseFloat(temp.get("x4"))));

									temp.put(
											"y" + Integer.toString((k + 1 + u)),
											String.valueOf(Float
													.parseFloat(o[1])
													/ density_global + Float
													.parseFloat(temp.get("y4"))));
								} else {
									temp.put(
											"x" + Integer.toString((k + 1 + u)),
											String.valueOf(Float
													.parseFloat(o[0])
													/ density_global + Float
													.parseFloat(temp.get("x1"))));

									temp.put(
											"y" + Integer.toString((k + 1 + u)),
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
							temp.put("x" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global));

							temp.put("y" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global));

						}
						temp.put("Paths", "c");

					}
					Log.v("temp", "temp" + temp);
					alpha.add(temp);
				} else {
					temp = new HashMap<String, String>();
					String[] l = trimmed.split(" ");
					for (int k = 0; k < l.length; k++) {

						String[] o = l[k].split(",");
						// Only the first point is absolute. Every later point is an offset from
						// x1/y1, not from the point before it.
						if (k == 0) {
							temp.put("x" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global));

							temp.put("y" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global));

						} else {
							temp.put(
									"x" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[0])
											/ density_global + Float
											.parseFloat(temp.get("x1"))));

							temp.put(
									"y" + Integer.toString((k + 1)),
									String.valueOf(Float.parseFloat(o[1])
											/ density_global + Float
											.parseFloat(temp.get("y1"))));
						}
						temp.put("Paths", "m");

					}
					alpha.add(temp);
					Log.v("main", "temp" + temp);
				}
			}

		}
		variablesx.clear();
		variablesy.clear();
		// variablesx and variablesy can end up with different lengths. Only their minima and
		// maxima are read, so the x and y entries need not pair up.
		for (int j = 0; j < alpha.size(); j++) {
			HashMap<String, String> temp = alpha.get(j);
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
				// A second curve exists when x5 or y5 is set. x6, x7, y6 and y7 must then be
				// present too, or parseFloat gets null and throws.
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
					variablesx.add(Float.parseFloat(temp.get("x7")));
					variablesy.add(Float.parseFloat(temp.get("y7")));
				}

			}

		}
		// Needs at least one M, m or c entry. Collections.min and max throw NoSuchElementException
		// on an empty list, which an unparsable resource or no usable path leads to.
		Float minx = Collections.min(variablesx);
		Float miny = Collections.min(variablesy);
		Float maxx = Collections.max(variablesx);
		Float maxy = Collections.max(variablesy);

		// Shift that centres the bounding box. For example, width 1080, minx 100 and maxx 500 give
		// (1080 - 400) / 2 - 100 = 240, which moves the box to 340..740 with 340 spare on each
		// side.
		float m2x = ((width - (maxx - minx)) / 2) - minx;
		float m2y = ((height - (maxy - miny)) / 2) - miny;
		Log.v("skill", "vax" + variablesx + "   minx" + minx + "   maxx" + maxx
				+ "   m2x" + m2x);
		for (int j = 0; j < alpha.size(); j++) {
			HashMap<String, String> temp = alpha.get(j);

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
			alpha.set(j, temp);
		}

		// One 0 flag per entry. mflag and mflag2 are not cleared here, so each call appends
		// alpha.size() more.
		for (int flagwala = 0; flagwala < alpha.size(); flagwala++) {
			mflag.add(0);
		}
		// ArrayList.clone is shallow: alpha2 is a new list holding the same map objects, so a
		// change to a map is seen through both lists.
		alpha2 = (ArrayList<HashMap<String, String>>) alpha.clone();
		for (int rt = 0; rt < mflag.size(); rt++) {
			Log.v("main", "mflag" + String.valueOf(mflag.get(rt)));
		}
		for (int flagwala = 0; flagwala < alpha2.size(); flagwala++) {
			mflag2.add(0);
		}
	}

	/**
	 * Collects the d attribute of every path element in the raw XML resource, in document order.
	 * Parse and read errors are only printed, and the list is returned with whatever it held.
	 */
	public ArrayList<String> xml(int rawResourceId) {
		try {
			// obtain instance of DocumentBuilderFactory
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// use factory get instance of document builder
			DocumentBuilder db = factory.newDocumentBuilder();
			// create instance of DOM
			InputStream inputStream = getResources().openRawResource(rawResourceId);
			Document dom = db.parse(inputStream);
			// get the root element
			rootElement = dom.getDocumentElement();

			// get a nodelist of elements
			NodeList itemlist = rootElement.getElementsByTagName("path");
			for (int i = 0; i < itemlist.getLength(); i++) {
				Node currentitem = itemlist.item(i);
				NodeList itemChildren = currentitem.getChildNodes();
				if (currentitem.getNodeName().equalsIgnoreCase("path")) {
					NamedNodeMap fill = currentitem.getAttributes();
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

		return filling;
	}

	/**
	 * View redrawn on a timer; its bitmap and canvas follow the view size.
	 */
	public class DrawingView extends View {

		public int width;
		public int height;
		private Bitmap mBitmap;
		private Canvas mCanvas;
		private Path circlePath;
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
		private Path circlePath2;
		private Path circlePath3;

		private Paint mBitmapPaint;
		private Path mPath;

		public DrawingView(Context c) {
			super(c);
			context = c;

			mPath = new Path();
			mBitmapPaint = new Paint(Paint.DITHER_FLAG);
			circlePaint = new Paint();
			circlePaint3 = new Paint();
			circlePaint4 = new Paint();
			circlePaint2 = new Paint();
			circlePaint3 = new Paint();
			circlePaint4 = new Paint();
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
					// nextInt(11) gives 0..10, so rd ranges from 30 to 40 inclusive.
					rd = radius.nextInt(11) + 30;
					invalidate();
					// Reposting itself keeps the cycle going; nothing here stops it.
					postDelayed(this, 100);

				}
			}, 100);

		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// Bitmap.createBitmap throws if w or h is 0. The bitmap is recreated on every size
			// change.
			mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
		}

		private static final float TOUCH_TOLERANCE = 4;
		}


}
