package com.example.svgnew;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Activity that checks a finger trace against the strokes in alpha, one at a time, and moves on to
 * the next letter's drawable once every stroke is traced. alpha and mflag share indexes, and
 * entries are removed from both together.
 */
public class MainActivity extends Activity {
	DrawingView dv;
	public static float startx, starty, endx, endy;
	float density_global;
	int mflagcount = 0;
	ArrayList<String> points = new ArrayList<String>();

	ArrayList<Float> opacity = new ArrayList<Float>();
	ArrayList<Float> location = new ArrayList<Float>();
	ArrayList<Float> pointx = new ArrayList<Float>();
	ArrayList<Float> size = new ArrayList<Float>();
	ArrayList<Integer> mflag = new ArrayList<Integer>();
	ArrayList<Integer> mflag2 = new ArrayList<Integer>();
	ArrayList<Float> mcurve = new ArrayList<Float>();
	ArrayList<Float> mcurvey = new ArrayList<Float>();
	// line a*x + b*y + c = 0 through the current segment
	float a, b, c;
	// slope and intercept of that line
	float m = 0, k = 0;
	double movexinst, moveyinst;
	// distance of the last move point from the line
	Double d;
	HashMap<String, String> temp;
	ArrayList<HashMap<String, String>> alpha = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> alpha2 = new ArrayList<HashMap<String, String>>();
	boolean start = false, distance = false;
	boolean shape = false;
	int count = 0;
	private char drawable_char = 'a';

	/**
	 * View that judges each touch against the stroke list held by the outer activity.
	 */
	public class DrawingView extends View {

		/**
		 * Each case walks alpha, but every M, m and c branch ends in break, so only the first
		 * entry whose Paths is one of those is tested. Entries with any other Paths are skipped.
		 * This returns true except after the last letter is finished.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Density is re-read on every event because the tolerances are in dp. For example, 35
			// dp at density 2.0 is 70 px.
			density_global = dm.density;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touch_start(x, y);
				startx = x;
				starty = y;
				for (int w = 0; w < alpha.size(); w++) {
					Log.v("clear", "alpha" + alpha.get(w).get("Paths"));
					if (alpha.get(w).get("Paths").equals("M")) {
						// The squared distance is compared with the squared radius, which avoids a
						// square root. At density 2.0 the press must lie within 70 px, so the
						// squared sum must be at most 4900.
						if (Math.pow((startx - Float.parseFloat(alpha.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(alpha.get(w)
												.get("y1"))), 2) <= Math.pow(
									35.0 * density_global, 2)) {
							Log.v("clear", "w" + w);
							mflag.set(w, 1);

							Log.v("clear", "w" + w);

							for (int jk = 0; jk < mflag.size(); jk++) {
								Log.v("clear", "mflag" + mflag.get(jk));
							}
							// Any stroke before w whose mflag is still 0 means strokes are being
							// taken out of order, so shape is set and the trace is cleared. count
							// rises once for each earlier stroke that was already started.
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
									+ (startx - Float.parseFloat(alpha.get(w)
											.get("x1"))));
							Log.v("clear", "M vaue"
									+ (starty - Float.parseFloat(alpha.get(w)
											.get("y1"))));
							Log.v("clear", "M vaue starx" + startx);
							Log.v("clear", "M vaue stary" + starty);
							Log.v("clear", "M vaue y"
									+ Float.parseFloat(alpha.get(w).get("y1")));
							Log.v("clear", "M vaue x"
									+ Float.parseFloat(alpha.get(w).get("x1")));

							// A press far from the start point sets start. None of shape, start or
							// distance is reset in this method, so later releases are rejected
							// while any of them stays true.
							dv.clear();
							dv.invalidate();
							start = true;
							Log.d("clear", "start 1");
							break;
						}

					} else if (alpha.get(w).get("Paths").equals("m")) {

						if (Math.pow((startx - Float.parseFloat(alpha.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(alpha.get(w)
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
					} else if (alpha.get(w).get("Paths").equals("c")) {
						// Curves get a 40 dp start radius, wider than the 35 dp used for lines.
						if (Math.pow((startx - Float.parseFloat(alpha.get(w)
								.get("x1"))), 2)
								+ Math.pow(
										(starty - Float.parseFloat(alpha.get(w)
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
			case MotionEvent.ACTION_UP:
				touch_up();
				endx = x;
				endy = y;
				for (int w = 0; w < alpha.size(); w++) {

					if (alpha.get(w).get("Paths").equals("M")) {

						// The release must lie near the stroke's end point x2,y2. Otherwise the
						// trace is cleared and nothing else changes.
						if (Math.pow((endx - Float.parseFloat(alpha.get(w).get(
								"x2"))), 2)
								+ Math.pow(
										(endy - Float.parseFloat(alpha.get(w)
												.get("y2"))), 2) > Math.pow(
									35.0 * density_global, 2)) {
							dv.clear();
							dv.invalidate();
							break;
						} else {
							// A stroke is accepted only if the press, every move and the release
							// all passed. Any flag set earlier forces a clear instead.
							if (shape == true || start == true
									|| distance == true) {
								dv.clear();
								dv.invalidate();
							} else {
								Log.v("clear", "size" + alpha.size());
								Log.v("clear", "count2M=" + count);
								dv.mlast();
								// alpha and mflag shrink together so their indexes stay paired.
								// mflag2 is set rather than removed, so it must already hold at
								// least w + 1 entries.
								alpha.remove(w);
								mflag.remove(w);
								Log.v("mflag2", "w" + w);
								mflag2.set(w, 1);
								mflagcount++;
								count--;
								// After the last stroke, drawable_char advances one letter and the
								// drawable named letter plus "1" is loaded, so 'b' gives "b1".
								// getIdentifier returns 0 when no such resource exists.
								if (alpha.size() == 0) {
									Toast.makeText(getApplicationContext(),
											"Completed", Toast.LENGTH_LONG)
											.show();
									mflag2.clear();
									mflagcount = 0;
									drawable_char = (char) (drawable_char + 1);
									if (drawable_char <= 'z') {
										points.clear();
										alpha.clear();
										Log.v("main", "size" + alpha.size());
										alpha2.clear();
										int teddy = getResources()
												.getIdentifier(
														drawable_char + ""
																+ "1",
														"drawable",
														getPackageName());
										important(teddy);
									} else {
										Toast.makeText(getApplicationContext(),
												"All Alphabet are Completed",
												Toast.LENGTH_LONG).show();
										// Past 'z' the event is reported as unhandled, so the rest
										// of this gesture is not delivered to this view.
										return false;
									}
								} else {
									Toast.makeText(
											getApplicationContext(),
											"Playing good and " + alpha.size()
													+ " more to go",
											Toast.LENGTH_SHORT).show();
								}
							}

							break;
						}

					} else if (alpha.get(w).get("Paths").equals("m")) {

						if (Math.pow((endx - Float.parseFloat(alpha.get(w).get(
								"x2"))), 2)
								+ Math.pow(
										(endy - Float.parseFloat(alpha.get(w)
												.get("y2"))), 2) > Math.pow(
									35.0 * density_global, 2)) {
							dv.clear();
							dv.invalidate();
							Log.d("clear",
									"values x"
											+ (Float.parseFloat(alpha.get(w)
													.get("x2")) + Float
													.parseFloat(alpha.get(w)
															.get("x1"))));
							Log.d("clear", "values x1"
									+ Float.parseFloat(alpha.get(w).get("x1")));
							Log.d("clear", "values x2"
									+ Float.parseFloat(alpha.get(w).get("x2")));
							Log.d("clear", "values y1"
									+ Float.parseFloat(alpha.get(w).get("y1")));
							Log.d("clear", "values y2"
									+ Float.parseFloat(alpha.get(w).get("y2")));
							Log.d("clear",
									"values y"
											+ (Float.parseFloat(alpha.get(w)
													.get("y2")) + Float
													.parseFloat(alpha.get(w)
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
								Log.v("clear", "size" + alpha.size());
								Log.v("clear", "count2m=" + count);
								alpha.remove(w);
								mflag.remove(w);
								Log.v("mflag2", "w" + w);
								mflag2.set(w, 1);
								mflagcount++;
								count--;
								if (alpha.size() == 0) {
									Toast.makeText(getApplicationContext(),
											"Completed", Toast.LENGTH_LONG)
											.show();
									mflagcount = 0;
									mflag2.clear();
									drawable_char = (char) (drawable_char + 1);
									if (drawable_char <= 'z') {
										alpha.clear();
										Log.v("main", "size" + alpha.size());
										alpha2.clear();
										points.clear();
										int teddy = getResources()
												.getIdentifier(
														drawable_char + ""
																+ "1",
														"drawable",
														getPackageName());
										important(teddy);
									} else {
										Toast.makeText(getApplicationContext(),
												" All Alphabet Are Completed",
												Toast.LENGTH_LONG).show();
										return false;
									}

								} else {
									Toast.makeText(
											getApplicationContext(),
											"Playing good and " + alpha.size()
													+ " more to go",
											Toast.LENGTH_SHORT).show();
								}
							}

							break;
						}
					} else if (alpha.get(w).get("Paths").equals("c")) {
						// The end point is chosen from the field temp, not from alpha.get(w). When
						// temp holds neither x5 nor y5 the curve ends at x4,y4; otherwise it ends
						// at x7,y7. temp must be non-null here.
						if (temp.get("y5") == null && temp.get("x5") == null) {
							if (Math.pow((endx - Float.parseFloat(alpha.get(w)
									.get("x4"))), 2)
									+ Math.pow(
											(endy - Float.parseFloat(alpha
													.get(w).get("y4"))), 2) > Math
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
									Log.v("clear", "size" + alpha.size());
									Log.v("clear", "count2c=" + count);
									alpha.remove(w);
									mflag.remove(w);
									mflag2.set(w, 1);
									Log.v("mflag2", "w" + w);
									mflagcount++;
									count--;

									if (alpha.size() == 0) {
										Toast.makeText(getApplicationContext(),
												"Completed", Toast.LENGTH_LONG)
												.show();
										mflagcount = 0;
										mflag2.clear();
										points.clear();
										drawable_char = (char) (drawable_char + 1);

										if (drawable_char <= 'z') {
											alpha.clear();
											Log.v("main", "size" + alpha.size());
											alpha2.clear();
											int teddy = getResources()
													.getIdentifier(
															drawable_char + ""
																	+ "1",
															"drawable",
															getPackageName());
											important(teddy);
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
														+ alpha.size()
														+ " more to go",
												Toast.LENGTH_SHORT).show();
									}
								}
								break;
							}
						} else {
							if (Math.pow((endx - Float.parseFloat(alpha.get(w)
									.get("x7"))), 2)
									+ Math.pow(
											(endy - Float.parseFloat(alpha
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
									Log.v("clear", "size" + alpha.size());
									Log.v("clear", "count2c=" + count);
									alpha.remove(w);
									mflag.remove(w);
									mflag2.set(w, 1);
									Log.v("mflag2", "w" + w);
									mflagcount++;
									count--;
									if (alpha.size() == 0) {
										Toast.makeText(getApplicationContext(),
												"Completed", Toast.LENGTH_LONG)
												.show();
										mflagcount = 0;
										mflag2.clear();
										points.clear();
										drawable_char = (char) (drawable_char + 1);

										if (drawable_char <= 'z') {
											alpha.clear();
											Log.v("main", "size" + alpha.size());
											alpha2.clear();
											int teddy = getResources()
													.getIdentifier(
															drawable_char + ""
																	+ "1",
															"drawable",
															getPackageName());
											important(teddy);
										} else {
											return false;
										}
									} else {
										Toast.makeText(
												getApplicationContext(),
												"Playing good and "
														+ alpha.size()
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
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				// The raw touch position is saved before x is reused below as a curve sample.
				movexinst = x;
				moveyinst = y;
				pointx.clear();
				opacity.clear();
				location.clear();
				size.clear();
				dv.invalidate();

				for (int w = 0; w < alpha.size(); w++) {
					if (alpha.get(w).get("Paths").equals("c")) {
						// sample the cubic Bezier curve to get its bounding box
						for (double tm = 0; tm <= 1; tm += 0.1) {
							x = (float) (Math.pow(1 - tm, 3)
									* Float.parseFloat(alpha.get(w).get("x1"))
									+ 3 * Math.pow(1 - tm, 2) * tm
									* Float.parseFloat(alpha.get(w).get("x2"))
									+ 3 * (1 - tm) * Math.pow(tm, 2)
									* Float.parseFloat(alpha.get(w).get("x3")) + Math
										.pow(tm, 3)
									* Float.parseFloat(alpha.get(w).get("x4")));
							// mcurve and mcurvey are not emptied in this method, so the box spans
							// every sample gathered since they were last cleared.
							mcurve.add(x);
						}
						for (double tm = 0; tm <= 1; tm += 0.1) {
							float y2 = (float) (Math.pow(1 - tm, 3)
									* Float.parseFloat(alpha.get(w).get("y1"))
									+ 3 * Math.pow(1 - tm, 2) * tm
									* Float.parseFloat(alpha.get(w).get("y2"))
									+ 3 * (1 - tm) * Math.pow(tm, 2)
									* Float.parseFloat(alpha.get(w).get("y3")) + Math
										.pow(tm, 3)
									* Float.parseFloat(alpha.get(w).get("y4")));
							mcurvey.add((float) y2);
						}
						Float max = Collections.max(mcurve);
						Float min = Collections.min(mcurve);

						Float yMax = Collections.max(mcurvey);
						Float yMin = Collections.min(mcurvey);
						Log.v("distance", "x" + x);
						Log.v("distance", "distancex" + movexinst);

						// The move must fall inside the sampled box widened by 35 dp on each side.
						// A move outside it sets distance.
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

					} else if (alpha.get(w).get("Paths").equals("M")) {

						// These coefficients make a*x + b*y + c vanish at both (x1,y1) and
						// (x2,y2).
						a = Float.parseFloat(alpha.get(w).get("y2"))
								- Float.parseFloat(alpha.get(w).get("y1"));
						b = Float.parseFloat(alpha.get(w).get("x1"))
								- Float.parseFloat(alpha.get(w).get("x2"));
						c = Float.parseFloat(alpha.get(w).get("x2"))
								* Float.parseFloat(alpha.get(w).get("y1"))
								- Float.parseFloat(alpha.get(w).get("y2"))
								* Float.parseFloat(alpha.get(w).get("x1"));

						// m and k divide by b. When b is 0 the float result is infinite or NaN,
						// but it is used only in the first branch, which requires b != 0.
						m = -((a / b));
						k = -((c / b));
						if (a != 0 & b != 0) {
							// This is the x of the foot of the perpendicular from the move point
							// to y = m*x + k, and d is the distance to that foot. For a segment
							// from (0,0) to (10,10), m = 1 and k = 0; a move point at (10,0) gives
							// foot x 5 and d = √50 ≈ 7.07.
							double movex = (movexinst + (m
									* moveyinst - m * k))
									/ (Math.pow(m, 2) + 1);
							d = Math
									.sqrt(Math.pow(movex - movexinst, 2)
											+ (Math.pow(m * movex
													- moveyinst + k, 2)));
						} else if (a == 0 & b != 0) {
							// For a horizontal line (a = 0) the distance is only the vertical
							// offset |y + c/b|.
							d = Math.abs((b * moveyinst + c)
									/ (b));
						} else if (a != 0 & b == 0) {
							// For a vertical line (b = 0) the distance is only the horizontal
							// offset |x + c/a|.
							d = Math.abs((a * movexinst + c)
									/ (a));
						}
						// If a and b are both 0 the endpoints coincide, so no branch runs and d
						// keeps its value from an earlier move.
						Log.v("distance", "distance" + d);
						// A move more than 50 dp off the line sets distance. This is looser than
						// the 35 dp tolerance for the press and release.
						if (d > (50 * density_global)) {
							dv.clear();
							dv.invalidate();
							distance = true;
							Log.d("distance", "distance called M");
						}
						break;

					} else if (alpha.get(w).get("Paths").equals("m")) {
						a = Float.parseFloat(alpha.get(w).get("y2"))
								- Float.parseFloat(alpha.get(w).get("y1"));
						b = Float.parseFloat(alpha.get(w).get("x1"))
								- Float.parseFloat(alpha.get(w).get("x2"));
						c = Float.parseFloat(alpha.get(w).get("x2"))
								* Float.parseFloat(alpha.get(w).get("y1"))
								- Float.parseFloat(alpha.get(w).get("y2"))
								* Float.parseFloat(alpha.get(w).get("x1"));

						// This is the same line-distance test as for M.
						m = -((a / b));
						k = -((c / b));
						if (a != 0 & b != 0) {
							double movex = (movexinst + (m
									* moveyinst - m * k))
									/ (Math.pow(m, 2) + 1);
							d = Math
									.sqrt(Math.pow(movex - movexinst, 2)
											+ (Math.pow(m * movex
													- moveyinst + k, 2)));

						} else if (a == 0 & b != 0) {
							d = Math.abs((b * moveyinst + c)
									/ (b));
						} else if (a != 0 & b == 0) {
							d = Math.abs((a * movexinst + c)
									/ (a));
						}
						Log.v("distance", "distance m" + d);
						Log.v("distance", "distance m a=" + a);
						Log.v("distance", "distance m b=" + b);
						Log.v("distance", "distance m c=" + c);

						if (d > (50 * density_global)) {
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
			return true;
		}

	}
}
