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
import android.util.Log;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds the drawing state that DrawingView reads: the segment list alpha2, the point mX/mY, the
 * highlight index mflagcount, and the Paint objects. onDraw uses the paints without null checks,
 * so they must be assigned before the first draw.
 */
public class MainActivity extends Activity {
	Double d;
	/**
	 * Index of the one segment that gets trail circles and markers. Only 0 to 3 have branches, so
	 * any other value draws no highlight.
	 */
	int	mflagcount = 0;
	/**
	 * Multiplied by rd to give the radius of the filled start marker drawn with mPaint4. For
	 * example, rd 10 at density 2 gives 20 px.
	 */
	float density_global;
	float rd;
	float k = 0;
	/**
	 * Center of the touch icon, the sparkles and the reflection hit box. The >0 checks treat (0,
	 * 0) as no point, so a point exactly at the origin shows no icon or sparkles.
	 */
	private float mX;
	private float mY;
	/**
	 * When true, the icon and the sparkles are skipped, but the sparkle values are still rolled
	 * each frame.
	 */
	Boolean animation = false;
	/**
	 * When true, the trail for the first "M" entry and for entry 1's single "c" cubic draws only
	 * the circles past the one near (mX, mY), instead of all of them.
	 */
	Boolean reflection = false;
	/**
	 * Centers for the circlePaint2 and circlePaint3 gradients. When both coordinates are zero, the
	 * shader is left as it was.
	 */
	float shaderx2 = 0;
	float shadery2 = 0;
	float shaderx4 = 0;
	float shadery4 = 0;
	HashMap < String, String > temp;
	/**
	 * Each map is one segment. "Paths" is "M", "m" or "c". Lines use x1 to y2; "c" entries use x1
	 * to y4 for the first cubic, and x5 to y7 for a second cubic that starts at point 4. Values
	 * are numeric strings: a missing key or non-numeric text throws when parsed in onDraw.
	 */
	ArrayList < HashMap < String, String >> alpha2 = new ArrayList < HashMap < String, String >> ();
	/**
	 * Trail point coordinates, rebuilt for the highlighted segment each frame. Index i in the x,
	 * y, opacity and size lists describes one circle, so the opacity and size lists must be at
	 * least as long as the point lists they are read with.
	 */
	ArrayList < Float > mcanvascurvex = new ArrayList < Float > ();
	ArrayList < Float > mcanvascurvey = new ArrayList < Float > ();
	
	/**
	 * Each value's decimal digits are pasted in as the hex alpha byte, so 80 becomes "#80f8cd53"
	 * (alpha 0x80, 128 of 255). Every value must round to exactly two hex-legal digits, or
	 * parseColor gets a string of the wrong length or with bad characters and throws.
	 */
	ArrayList < Float > mcanvascurvexopacity = new ArrayList < Float > ();
	/**
	 * Trail radii in pixels, largest first, paired by index with the opacity list.
	 */
	ArrayList < Float > mcanvascurveysize = new ArrayList < Float > ();
	
	/**
	 * Sizes collected by the reflection branch. The non-hit path draws them at trail points 0, 1,
	 * 2 and so on, so its length must not exceed the number of trail points, or get throws.
	 */
	ArrayList < Float > mcanvascurveynewsize =  new ArrayList < Float > ();

	/**
	 * Sparkle parameters, 10 entries each. They are cleared and refilled on every draw, so the
	 * sparkles change every frame.
	 */
	ArrayList < Float > opacity = new ArrayList < Float > ();
	ArrayList < Float > location = new ArrayList < Float > ();
	ArrayList < Float > pointx = new ArrayList < Float > ();
	ArrayList < Float > size = new ArrayList < Float > ();
	ArrayList < Integer > mflag2 = new ArrayList < Integer > ();

	Paint mPaint;
	Paint mPaint2;
	Paint mPaint4;
	Paint mPaint6;
	Paint mPaint7;
	Paint mPaint8;
	Paint mPaint9;
	Paint mPaint10;
	Paint mPaint11;
	
	/**
	 * Set at the end of each onDraw to the paints, paths and canvas used in that frame.
	 */
	Paint mCirclePaintlast; Paint mCirclePaintlast2;Paint mBitmapPaintlast;
	Bitmap mBitmaplast;
	Canvas mCanvaslast;
	Path mPathlast,mCirclePathlast,mCirclePathlast2,mCirclePathlast3;
	Paint mPaintlast;
	
	/**
	 * onDraw works in order. The first pass outlines every segment with mPaint2. The second pass
	 * adds trail circles and markers only for the entry whose index equals mflagcount. After that
	 * it draws the bitmap, the path, the touch icon and the sparkles, and finally records the
	 * "last" snapshot.
	 */
	public class DrawingView extends View {
		private Paint  circlePaint3;

		private Bitmap mBitmap;
		private Canvas mCanvas;
		private Path mPath, circlePath3;
		private Path circlePath, circlePath2;
		private Paint mBitmapPaint, circlePaint7;
		private Paint circlePaint, circlePaint2;
		
		
		DrawingView(Context c) {

			super(c);
		
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Paint mPaint5 = new Paint();
			mPaint5.setColor(Color.BLACK);
			mPaint5.setTextSize(40);

			// The first pass draws every outline, so the second pass's markers land on top of all
			// segments, not just the earlier ones.
			for (int k = 0; k < alpha2.size(); k++) {
				// Every entry must have "Paths"; a null value makes equals throw
				// NullPointerException.
				if (alpha2.get(k).get("Paths").equals("M")) {
					canvas.drawLine(
							Float.parseFloat(alpha2.get(k).get("x1").trim()),
							Float.parseFloat(alpha2.get(k).get("y1").trim()),
							Float.parseFloat(alpha2.get(k).get("x2").trim()),
							Float.parseFloat(alpha2.get(k).get("y2").trim()),
							mPaint2);
					Log.v("mflag2", "canvas M " + mflag2);
				}
				if (alpha2.get(k).get("Paths").equals("c")) {
				
					Path mPath1 = new Path();
					mPath1.moveTo(
							Float.parseFloat(alpha2.get(k).get("x1")),
							Float.parseFloat(alpha2.get(k).get("y1")));
					mPath1.cubicTo(
							Float.parseFloat(alpha2.get(k).get("x2")),
							Float.parseFloat(alpha2.get(k).get("y2")),
							Float.parseFloat(alpha2.get(k).get("x3")),
							Float.parseFloat(alpha2.get(k).get("y3")),
							Float.parseFloat(alpha2.get(k).get("x4")),
							Float.parseFloat(alpha2.get(k).get("y4")));
					canvas.drawPath(mPath1, mPaint2);
					// This test reads the field temp, not alpha2.get(k), and needs only one of y5
					// or x5. When it passes, this entry must hold parseable x5 through y7, or
					// parseFloat throws.
					if ((temp.get("y5")) != null || (temp.get("x5")) != null) {
					
						Path mPath2 = new Path();
						mPath2.moveTo(
								Float.parseFloat(alpha2.get(k).get("x4")),
								Float.parseFloat(alpha2.get(k).get("y4")));
						mPath2.cubicTo(
								Float.parseFloat(alpha2.get(k).get("x5")),
								Float.parseFloat(alpha2.get(k).get("y5")),
								Float.parseFloat(alpha2.get(k).get("x6")),
								Float.parseFloat(alpha2.get(k).get("y6")),
								Float.parseFloat(alpha2.get(k).get("x7")),
								Float.parseFloat(alpha2.get(k).get("y7")));
						canvas.drawPath(mPath2, mPaint2);
					}
					Log.v("mflag2", "canvas c " + mflag2);
				}
				if (alpha2.get(k).get("Paths").equals("m")) {
					canvas.drawLine(
							Float.parseFloat(alpha2.get(k).get("x1").trim()),
							Float.parseFloat(alpha2.get(k).get("y1").trim()),
							Float.parseFloat(alpha2.get(k).get("x2").trim()),
							Float.parseFloat(alpha2.get(k).get("y2").trim()),
							mPaint2);
					Log.v("mflag2", "canvas m " + mflag2);
				}
			}
			// The second pass draws only for the entry at index mflagcount, so at most one segment
			// is highlighted per frame.
			for (int k = 0; k < alpha2.size(); k++) {
				if (alpha2.get(k).get("Paths").equals("M")) {

					// Opaque to fully transparent along the segment, with MIRROR reflecting the
					// ramp past the endpoints. Each "M" entry overwrites the shader, so after the
					// loop mPaint8 holds the gradient of the last such entry.
					mPaint8.setShader(new LinearGradient(
							Float.parseFloat(alpha2.get(k).get("x1").trim()),
							Float.parseFloat(alpha2.get(k).get("y1").trim()),
							Float.parseFloat(alpha2.get(k).get("x2").trim()),
							Float.parseFloat(alpha2.get(k).get("y2").trim()),
							Color.parseColor("#FFf8cd53"), Color
									.parseColor("#00f8cd53"),
							Shader.TileMode.MIRROR));
				
					// Both mflagcount and k must match, so this block runs for the first list
					// entry only, and only when it is highlighted.
					if (mflagcount == 0 && k == 0) {

						mcanvascurvex.clear();
						mcanvascurvey.clear();
						// Linear interpolation at 30%, 50% and 70% of the segment, for three
						// points. For example, x1 = 0 and x2 = 100 give 30, 50 and 70. The 0.71
						// bound keeps the 0.7 sample even if the summed step rounds above 0.7.
						for (double t = 0.3; t <= 0.71; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						// Three alphas (0x80, 0x50, 0x33) paired with radii 15, 10 and 5, so the
						// trail both fades and shrinks from start to end.
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));
					
							if(!reflection){
							for (int curve = 0; curve < mcanvascurveysize.size(); curve++) {
								// The alpha comes from the rounded opacity entry for this index,
								// so 80, 50 and 33 give colors "#80f8cd53", "#50f8cd53" and
								// "#33f8cd53", fading along the segment.
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}
						}
						
							if(reflection){
							for (int curve = 0; curve < mcanvascurveysize.size(); curve++) {
								
								// A trail point counts as hit when (mX, mY) lies strictly inside a
								// 40 by 40 box centered on it.
								if (mcanvascurvex.get(curve)-20 < mX && mX < mcanvascurvex.get(curve)+20 && mcanvascurvey.get(curve)-20 < mY && mY < mcanvascurvey.get(curve)+20) {
									Log.i("Array","K = "+curve);
									for (int l=curve+1;l<mcanvascurveysize.size();l++){
										Log.i("Array","1. l = "+l+" mcanvascurveysize size = "+mcanvascurveysize.size());
										Log.i("Array","3");
										// After a hit, only the points past the hit one are drawn,
										// using opacity and size from the start of the lists. For
										// example, a hit on point 0 of 3 draws point 1 at 80/15
										// and point 2 at 50/10.
										mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(l-1-curve)) + "f8cd53"));
										canvas.drawCircle(mcanvascurvex.get(l), mcanvascurvey.get(l), mcanvascurveysize.get(l-1-curve), mPaint11);
									}
								}
							}
						}
						
						// Marker order matters because later circles cover earlier ones: the
						// filled start circle first, then the 30 px and 20 px rings, then the 30
						// px end marker at x2/y2.
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2.get(k)
								.get("y2")
								.trim()), 30, mPaint9);

					}
					if (mflagcount == 1 && k == 1) {

						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);
						
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						// With the bound at 0.7, the third sample still runs, because 0.5 + 0.2
						// rounds to the double nearest 0.7. That gives three points, one for each
						// radius.
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
					
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						// Temp Circle starting
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					if (mflagcount == 2 && k == 2) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}

						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					if (mflagcount == 3 && k == 3) {
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);

						
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}

						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);
						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2
								.get(k).get("y2").trim()), 30, mPaint9);
						
					}

				}
				if (alpha2.get(k).get("Paths").equals("c")) {
					
					Path mPath1 = new Path();
					mPath1.moveTo(Float.parseFloat(alpha2.get(k).get("x1")),
							Float.parseFloat(alpha2.get(k).get("y1")));
					mPath1.cubicTo(Float.parseFloat(alpha2.get(k).get("x2")),
							Float.parseFloat(alpha2.get(k).get("y2")),
							Float.parseFloat(alpha2.get(k).get("x3")),
							Float.parseFloat(alpha2.get(k).get("y3")),
							Float.parseFloat(alpha2.get(k).get("x4")),
							Float.parseFloat(alpha2.get(k).get("y4")));

					// Start markers are drawn before the trail, so the trail circles near point 1
					// paint over them.
					if (mflagcount == 0 && k == 0) {
						// Start
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								rd * density_global, mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								20, mPaint6);

						// Both y5 and x5 must be present in temp here. When they are, this entry
						// must also carry x5 through y7.
						if ((temp.get("y5")) != null && (temp.get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(alpha2.get(k).get("x4")),
									Float.parseFloat(alpha2.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(alpha2.get(k).get("x5")),
									Float.parseFloat(alpha2.get(k).get("y5")),
									Float.parseFloat(alpha2.get(k).get("x6")),
									Float.parseFloat(alpha2.get(k).get("y6")),
									Float.parseFloat(alpha2.get(k).get("x7")),
									Float.parseFloat(alpha2.get(k).get("y7")));

							// The gradient spans the first cubic, from point 1 to point 4, even
							// when a second cubic follows.
							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							// With a second cubic, the end marker moves to point 7, where that
							// cubic ends.
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x7").trim()),
									Float.parseFloat(alpha2.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							// This is the cubic Bezier formula B(t) = (1-t)³P1 + 3(1-t)²tP2 +
							// 3(1-t)t²P3 + t³P4 over points 1 to 4. Here t takes the values 0.2,
							// 0.6 and about 1.0, so three points are added and the last sits on
							// point 4. The 1.1 bound keeps that last sample even if the summed
							// step rounds a little above 1.
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							// The same formula over points 4 to 7, the second cubic, with t at 0.4
							// and 0.8. That adds two points, for five in all, matching the five
							// opacities and radii below.
							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							// Five alphas paired in order with five radii, from 80/15 down to the
							// fifth pair.
							mcanvascurvexopacity.clear();
							mcanvascurveysize.clear();
							mcanvascurvexopacity.add((float) (80));
							mcanvascurvexopacity.add((float) (66));
							mcanvascurvexopacity.add((float) (50));
							mcanvascurvexopacity.add((float) (33));
							mcanvascurvexopacity.add((float) (39));
							mcanvascurveysize.add((float) (15));
							mcanvascurveysize.add((float) (12.5));
							mcanvascurveysize.add((float) (10));
							mcanvascurveysize.add((float) (7.5));
							mcanvascurveysize.add((float) (5));

							// The loop is bounded by the point count (five), so the opacity and
							// size lists must hold at least five entries.
							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							// Five samples at t = 0.1, 0.3, 0.5, 0.7, 0.9. For example, with P1 =
							// 0, P2 = 0, P3 = 100 and P4 = 100, t = 0.5 gives 0.125·0 + 0.375·0 +
							// 0.375·100 + 0.125·100 = 50.
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							// The y values are built in a separate loop with the same t sequence,
							// so index i in mcanvascurvey lines up with index i in mcanvascurvex.
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}

							mcanvascurvexopacity.clear();
							mcanvascurveysize.clear();
							mcanvascurvexopacity.add((float) (80));
							mcanvascurvexopacity.add((float) (66));
							mcanvascurvexopacity.add((float) (50));
							mcanvascurvexopacity.add((float) (33));
							mcanvascurvexopacity.add((float) (39));
							mcanvascurveysize.add((float) (15));
							mcanvascurveysize.add((float) (12.5));
							mcanvascurveysize.add((float) (10));
							mcanvascurveysize.add((float) (7.5));
							mcanvascurveysize.add((float) (5));

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}
							// Without a second cubic, the end marker sits at point 4.
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x4").trim()),
									Float.parseFloat(alpha2.get(k).get("y4").trim()),
									30, mPaint9);
						}

					}
					if (mflagcount == 1 && k == 1) {

						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								rd * density_global, mPaint4);
						
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								20, mPaint6);

						if ((temp.get("y5")) != null && (temp.get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(alpha2.get(k).get("x4")),
									Float.parseFloat(alpha2.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(alpha2.get(k).get("x5")),
									Float.parseFloat(alpha2.get(k).get("y5")),
									Float.parseFloat(alpha2.get(k).get("x6")),
									Float.parseFloat(alpha2.get(k).get("y6")),
									Float.parseFloat(alpha2.get(k).get("x7")),
									Float.parseFloat(alpha2.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x7").trim()),
									Float.parseFloat(alpha2.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							mcanvascurvexopacity.clear();
							mcanvascurveysize.clear();
							mcanvascurvexopacity.add((float) (80));
							mcanvascurvexopacity.add((float) (66));
							mcanvascurvexopacity.add((float) (50));
							mcanvascurvexopacity.add((float) (33));
							mcanvascurvexopacity.add((float) (39));
							mcanvascurveysize.add((float) (15));
							mcanvascurveysize.add((float) (12.5));
							mcanvascurveysize.add((float) (10));
							mcanvascurveysize.add((float) (7.5));
							mcanvascurveysize.add((float) (5));

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}
							
							// Without reflection, all five trail circles are drawn.
							if(!reflection){
								mcanvascurvexopacity.clear();
								mcanvascurveysize.clear();
								mcanvascurvexopacity.add((float) (80));
								mcanvascurvexopacity.add((float) (66));
								mcanvascurvexopacity.add((float) (50));
								mcanvascurvexopacity.add((float) (33));
								mcanvascurvexopacity.add((float) (39));
								mcanvascurveysize.add((float) (15));
								mcanvascurveysize.add((float) (12.5));
								mcanvascurveysize.add((float) (10));
								mcanvascurveysize.add((float) (7.5));
								mcanvascurveysize.add((float) (5));

								for (int curve = 0; curve < mcanvascurveysize.size(); curve++) {
									mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
									
									canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
								}
							}
							if(reflection){
								// The bound is mcanvascurvex's size (five). The inner loop reads
								// size and opacity at l-1-curve, which stays between 0 and 3.
								for (int curve = 0; curve < mcanvascurvex.size(); curve++) {
									
									if (mcanvascurvex.get(curve)-20 < mX && mX < mcanvascurvex.get(curve)+20 && mcanvascurvey.get(curve)-20 < mY && mY < mcanvascurvey.get(curve)+20) {
										Log.i("Array","K = "+curve);
										for (int l=curve+1;l<mcanvascurvex.size();l++){
											Log.i("Array","1. l = "+l+" mcanvascurveysize size = "+mcanvascurveysize.size());
											Log.i("Array","3");
											mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(l-1-curve)) + "f8cd53"));
	                                       
											canvas.drawCircle(mcanvascurvex.get(l), mcanvascurvey.get(l), mcanvascurveysize.get(l-1-curve), mPaint11);
											// An entry is appended for every circle drawn on a
											// hit, on every frame with a hit.
											mcanvascurveynewsize.add(mcanvascurveysize.get(l-1-curve));
										}
									} else {
										Log.v("mcanvas","mcanvascurvex"+mcanvascurvex.size());
										Log.v("mcanvas","mcanvascurveynewsize"+mcanvascurveynewsize.size());
										Log.v("mcanvas","mcanvascurveynewsize"+mcanvascurveynewsize);
										// Reads trail points from index 0 up to
										// mcanvascurveynewsize's length, so that length must stay
										// within the five trail points.
										for (int p=0;p<mcanvascurveynewsize.size();p++){
											canvas.drawCircle(mcanvascurvex.get(p), mcanvascurvey.get(p), mcanvascurveynewsize.get(p), mPaint11);
										}
									}
								}
							}
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x4").trim()),
									Float.parseFloat(alpha2.get(k).get("y4").trim()),
									30, mPaint9);
							
						}

					}
					if (mflagcount == 2 && k == 2) {
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								rd * density_global, mPaint4);
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								20, mPaint6);

						if ((temp.get("y5")) != null && (temp.get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(alpha2.get(k).get("x4")),
									Float.parseFloat(alpha2.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(alpha2.get(k).get("x5")),
									Float.parseFloat(alpha2.get(k).get("y5")),
									Float.parseFloat(alpha2.get(k).get("x6")),
									Float.parseFloat(alpha2.get(k).get("y6")),
									Float.parseFloat(alpha2.get(k).get("x7")),
									Float.parseFloat(alpha2.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x7").trim()),
									Float.parseFloat(alpha2.get(k).get("y7").trim()),
									30, mPaint9);
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.2; t <= 1.1; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							for (double t = 0.4; t <= 0.9; t += 0.4) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x7")))));

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y4")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y5"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y6"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y7")))));
								mcanvascurvey.add(tempy);
								mcanvascurvex.add(tempx);
							}

							mcanvascurvexopacity.clear();
							mcanvascurveysize.clear();
							mcanvascurvexopacity.add((float) (80));
							mcanvascurvexopacity.add((float) (66));
							mcanvascurvexopacity.add((float) (50));
							mcanvascurvexopacity.add((float) (33));
							mcanvascurvexopacity.add((float) (39));
							mcanvascurveysize.add((float) (15));
							mcanvascurveysize.add((float) (12.5));
							mcanvascurveysize.add((float) (10));
							mcanvascurveysize.add((float) (7.5));
							mcanvascurveysize.add((float) (5));

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));						
								canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}

						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							mcanvascurvex.clear();
							mcanvascurvey.clear();
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempx;
								tempx = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("x1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("x2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("x3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("x4")))));
								mcanvascurvex.add(tempx);
							}
							for (double t = 0.1; t <= 0.9; t += 0.2) {

								float tempy;
								tempy = (float) ((((Math.pow((1 - t), 3))
										* Float.parseFloat(alpha2.get(k)
												.get("y1")))
										+ (3 * (Math.pow((1 - t), 2))
												* t
												* Float.parseFloat(alpha2
														.get(k).get("y2"))) + (3
										* (1 - t) * (Math.pow(t, 2))
										* Float.parseFloat(alpha2.get(k)
												.get("y3"))) + ((Math.pow(t, 3)) * Float
										.parseFloat(alpha2.get(k).get("y4")))));
								mcanvascurvey.add(tempy);
							}

							mcanvascurvexopacity.clear();
							mcanvascurveysize.clear();
							mcanvascurvexopacity.add((float) (80));
							mcanvascurvexopacity.add((float) (66));
							mcanvascurvexopacity.add((float) (50));
							mcanvascurvexopacity.add((float) (33));
							mcanvascurvexopacity.add((float) (39));
							mcanvascurveysize.add((float) (15));
							mcanvascurveysize.add((float) (12.5));
							mcanvascurveysize.add((float) (10));
							mcanvascurveysize.add((float) (7.5));
							mcanvascurveysize.add((float) (5));

							for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
								mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));						canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
							}
							
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x4").trim()),
									Float.parseFloat(alpha2.get(k).get("y4").trim()),
									30, mPaint9);
						}

					}

					// For entry 3, the five-point trail from the first cubic is always drawn. The
					// second-cubic check below only decides whether the end marker goes at point 7
					// or point 4.
					if (mflagcount == 3 && k == 3) {
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								rd * density_global, mPaint4);
						// Temp Circle starting
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								30, mPaint7);
						canvas.drawCircle(
								Float.parseFloat(alpha2.get(k).get("x1").trim()),
								Float.parseFloat(alpha2.get(k).get("y1").trim()),
								20, mPaint6);
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.1; t <= 0.9; t += 0.2) {

							float tempx;
							tempx = (float) ((((Math.pow((1 - t), 3))
									* Float.parseFloat(alpha2.get(k).get("x1")))
									+ (3 * (Math.pow((1 - t), 2)) * t * Float
											.parseFloat(alpha2.get(k).get("x2"))) + (3
									* (1 - t) * (Math.pow(t, 2)) * Float
									.parseFloat(alpha2.get(k).get("x3"))) + ((Math
									.pow(t, 3)) * Float.parseFloat(alpha2.get(k)
									.get("x4")))));
							mcanvascurvex.add(tempx);
						}
						for (double t = 0.1; t <= 0.9; t += 0.2) {

							float tempy;
							tempy = (float) ((((Math.pow((1 - t), 3))
									* Float.parseFloat(alpha2.get(k).get("y1")))
									+ (3 * (Math.pow((1 - t), 2)) * t * Float
											.parseFloat(alpha2.get(k).get("y2"))) + (3
									* (1 - t) * (Math.pow(t, 2)) * Float
									.parseFloat(alpha2.get(k).get("y3"))) + ((Math
									.pow(t, 3)) * Float.parseFloat(alpha2.get(k)
									.get("y4")))));
							mcanvascurvey.add(tempy);
						}

						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (66));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						mcanvascurvexopacity.add((float) (39));
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (12.5));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (7.5));
						mcanvascurveysize.add((float) (5));

						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));							
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						
						if ((temp.get("y5")) != null && (temp.get("x5")) != null) {

							Path mPath2 = new Path();
							mPath2.moveTo(
									Float.parseFloat(alpha2.get(k).get("x4")),
									Float.parseFloat(alpha2.get(k).get("y4")));
							mPath2.cubicTo(
									Float.parseFloat(alpha2.get(k).get("x5")),
									Float.parseFloat(alpha2.get(k).get("y5")),
									Float.parseFloat(alpha2.get(k).get("x6")),
									Float.parseFloat(alpha2.get(k).get("y6")),
									Float.parseFloat(alpha2.get(k).get("x7")),
									Float.parseFloat(alpha2.get(k).get("y7")));

							mPaint10.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));
							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x7").trim()),
									Float.parseFloat(alpha2.get(k).get("y7").trim()),
									30, mPaint9);
						} else {
							mPaint8.setShader(new LinearGradient(Float
									.parseFloat(alpha2.get(k).get("x1").trim()), Float
									.parseFloat(alpha2.get(k).get("y1").trim()), Float
									.parseFloat(alpha2.get(k).get("x4").trim()), Float
									.parseFloat(alpha2.get(k).get("y4").trim()), Color
									.parseColor("#FFf8cd53"), Color.parseColor("#00f8cd53"),
									Shader.TileMode.MIRROR));

							canvas.drawCircle(
									Float.parseFloat(alpha2.get(k).get("x4").trim()),
									Float.parseFloat(alpha2.get(k).get("y4").trim()),
									30, mPaint9);

						}

					}

				}
				// Same gradient as the "M" case, from x1/y1 to x2/y2, opaque to transparent.
				if (alpha2.get(k).get("Paths").equals("m")) {
					mPaint8.setShader(new LinearGradient(
							Float.parseFloat(alpha2.get(k).get("x1").trim()),
							Float.parseFloat(alpha2.get(k).get("y1").trim()),
							Float.parseFloat(alpha2.get(k).get("x2").trim()),
							Float.parseFloat(alpha2.get(k).get("y2").trim()),
							Color.parseColor("#FFf8cd53"), Color
									.parseColor("#00f8cd53"),
							Shader.TileMode.MIRROR));


					// The "m" branches mirror the "M" ones: three linear samples at 30%, 50% and
					// 70%, then the start markers and the end marker at x2/y2.
					if (mflagcount == 0 && k == 0) {
						// Drawing curve

						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));
						
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2
								.get(k).get("y2").trim()), 30, mPaint9);

					}

					if (mflagcount == 1 && k == 1) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));

						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);

						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(Float.parseFloat(alpha2.get((k))
								.get("x2").trim()), Float.parseFloat(alpha2
								.get(k).get("y2").trim()), 30, mPaint9);

					}
					if (mflagcount == 2 && k == 2) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);

						// Circle Center
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);

						//animation end point
						canvas.drawCircle(
								Float.parseFloat(alpha2.get((k)).get("x2").trim()),
								Float.parseFloat(alpha2.get(k).get("y2").trim()),
								30, mPaint9);

					}
					if (mflagcount == 3 && k == 3) {
						mcanvascurvex.clear();
						mcanvascurvey.clear();
						for (double t = 0.3; t <= 0.7; t += 0.2) {

							float tempx;
							tempx = (float) (Float.parseFloat(alpha2.get(k)
									.get("x1"))
									+ (Float.parseFloat(alpha2.get(k)
											.get("x2")) - Float
										.parseFloat(alpha2.get(k)
												.get("x1"))) * t);

							float tempy;
							tempy = (float) (Float.parseFloat(alpha2.get(k).get(
									"y1"))
									+ (Float.parseFloat(alpha2.get(k).get("y2")) - Float
											.parseFloat(alpha2.get(k)
													.get("y1"))) * t);
							mcanvascurvex.add(tempx);
							mcanvascurvey.add(tempy);
						}
						mcanvascurvexopacity.clear();
						mcanvascurveysize.clear();
						mcanvascurvexopacity.add((float) (80));
						mcanvascurvexopacity.add((float) (50));
						mcanvascurvexopacity.add((float) (33));
						
						mcanvascurveysize.add((float) (15));
						mcanvascurveysize.add((float) (10));
						mcanvascurveysize.add((float) (5));
						// draw circle trails
						for (int curve = 0; curve < mcanvascurvey.size(); curve++) {
							mPaint11.setColor(Color.parseColor("#" + Math.round(mcanvascurvexopacity.get(curve)) + "f8cd53"));
							canvas.drawCircle(mcanvascurvex.get(curve), mcanvascurvey.get(curve), mcanvascurveysize.get(curve), mPaint11);
						}
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), rd * density_global,
								mPaint4);

						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 30, mPaint7);
						canvas.drawCircle(Float.parseFloat(alpha2.get(k)
								.get("x1").trim()), Float.parseFloat(alpha2.get(k)
								.get("y1").trim()), 20, mPaint6);
						
						//animation end point
						canvas.drawCircle(
								Float.parseFloat(alpha2.get((k)).get("x2").trim()),
								Float.parseFloat(alpha2.get(k).get("y2").trim()),
								30, mPaint9);

					}

					Log.v("mflag2", "canvas m " + mflag2);

				}

			}						
			// The bitmap is drawn after the segment markers, so its opaque pixels cover them.
			canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
			canvas.drawPath(mPath, mPaint);
			// A 50 px radial glow around (mX, mY), fading from opaque to transparent. CLAMP keeps
			// it transparent beyond 50 px.
			circlePaint.setShader(new RadialGradient(mX, mY, 50, Color.parseColor("#FF49C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			// Scaled to 100 by 100, so the -50 offsets below center the icon on (mX, mY). Changing
			// the size means changing those offsets.
			Bitmap bmp2 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gk), 100, 100, false);		
			Log.v("icon", " height"+bmp2.getHeight()/2);
			Log.v("icon", " width"+bmp2.getWidth()/2);
			// With both mX and mY at zero or below, the icon and sparkles are skipped.
			if( (mX >0 ) || (mY >0) ) {
				if(!animation){
					canvas.drawBitmap(bmp2,mX-50,(float) (mY-50),mPaint);
				}
			}
			
			
			if(shaderx2!=0 || shadery2!=0)
			{
				// The center alpha 0x66 makes this glow fainter than the one at mX/mY, which
				// starts at 0xFF.
				circlePaint2.setShader(new RadialGradient(shaderx2, shadery2, 50, Color.parseColor("#6649C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			}
			
			if(shaderx4!=0 || shadery4!=0)
			{
				// The center alpha 0x33 makes this the faintest of the three glows.
				circlePaint3.setShader(new RadialGradient(shaderx4, shadery4, 50, Color.parseColor("#3349C9AF"), Color.parseColor("#0049C9AF"), Shader.TileMode.CLAMP));
			}
			// Cleared every frame, so the lists hold only this frame's ten sparkles.
			opacity.clear();
	    	size.clear();
		    location.clear();
		    pointx.clear();
			if( (mX >0 ) || (mY >0) ) {
				
				for (int i=0;i<10;i++){
					Random ropacity= new Random();
					Random ransize= new Random();
					Random rdistance= new Random();
					Random rpointx= new Random();
					// A range of 51 to 152 is 0x33 to 0x98, so toHexString always gives two digits
					// and the color string below stays "#" plus eight hex digits. A value under 16
					// would give one digit and break parseColor.
					opacity.add((float)(ropacity.nextInt(102)+51));
					// Radius of 6 to 10 px.
					size.add((float)(ropacity.nextInt(5)+6));
					// Distance from (mX, mY) of 0 to 50 px.
					location.add((float)(rdistance.nextInt(51)+0));
					// x lands between mX-50 and mX+50. Only an x within location of mX gives a
					// real y below.
					pointx.add((float) (rpointx.nextInt(101)+mX-50));
				}
				
				// The count of 10 must match the fill loop above, since get(j) reads those
				// entries.
				for (int j=0;j<10;j++){
					Log.v("locations"," "+location);
					float y;
					Random decider= new Random();
					// dc is 0 or 1 and chooses between the two y solutions on the circle.
					float dc= decider.nextInt(2) + 0;
					//opacity
					String str=Integer.toHexString(Math.round(opacity.get(j))); 
					
					if(dc==0){
					// This puts the sparkle on a circle of radius location around (mX, mY): y = mY
					// ± sqrt(r² - dx²). For example, location 30 and pointx - mX = 18 give
					// sqrt(900 - 324) = 24, so y = mY ± 24. When |dx| is larger than location, the
					// root of a negative number is NaN.
					y=(float)(Math.sqrt(Math.pow(location.get(j), 2)-Math.pow((pointx.get(j)-mX), 2))+mY);
					} else {
						y=(float)(-Math.sqrt(Math.pow(location.get(j), 2)-Math.pow((pointx.get(j)-mX), 2))+mY);
					}
					// The start and end colors are identical, so the gradient is a flat fill at
					// the random alpha.
					circlePaint7.setShader(new RadialGradient(pointx.get(j), y, size.get(j), Color.parseColor("#"+str+"49C9AF"), Color.parseColor("#"+str+"49C9AF"), Shader.TileMode.CLAMP));
					if(!animation){
					canvas.drawCircle(pointx.get(j), y,size.get(j), circlePaint7);
					}
				}
			}
			
			 // These are plain reference copies, so the "last" fields alias the live objects, and
			 // later changes to mPaint and the others show through them.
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
	}
}
