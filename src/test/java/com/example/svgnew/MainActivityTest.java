/*
 * Robolectric tests that start MainActivity, drive it with finger gestures built by Finger and
 * dispatched through Launch, and check three things: its strokesLeft list, its latest toast, and
 * pixels of the frame drawn after the gesture. Each test starts a fresh activity. Most tests first
 * trace whole strokes or letters to reach the stroke under test, so the order of those trace calls
 * sets up the state each assertion relies on.
 */
package com.example.svgnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Assertions compare exact ARGB pixels, so GUIDE must match the colour under an untraced
	 * stroke and TRACE the colour of a kept trace.
	 */
	private static final int GUIDE = Color.parseColor("#556573");
	private static final int TRACE = Color.parseColor("#49C9AF");

	@Test
	public void startShowsLetterACentredOnTheDisplay() {
		MainActivity activity = Launch.start(MainActivity.class);
		// a1 is "M 80,0 0,220", "m 80,0 80,220" and "M 30,140 130,140": a box of 160 by 220
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		// The 160 by 220 box is centred, so on a display 480 pixels wide left is (480 - 160) / 2 =
		// 160.
		float left = (display.widthPixels - 160) / 2f, top = (display.heightPixels - 220) / 2f;
		assertEquals(3, activity.strokesLeft.size());
		assertStroke(activity.strokesLeft.get(0), "M", left + 80, top, left, top + 220);
		assertStroke(activity.strokesLeft.get(1), "m", left + 80, top, left + 160, top + 220);
		assertStroke(activity.strokesLeft.get(2), "M", left + 30, top + 140, left + 130, top + 140);
		// At 0.85 the first stroke, from (left+80, top) to (left, top+220), gives (left+12,
		// top+187); the cast truncates it to whole pixels.
		float[] guide = Finger.at(activity.strokesLeft.get(0), 0.85f);
		assertEquals(GUIDE, Launch.frame(activity).getPixel((int) guide[0], (int) guide[1]));
	}

	@Test
	public void framesDrawnWhileTheFingerMovesOverAStrokeComplete() {
		MainActivity activity = Launch.start(MainActivity.class);
		// There is no assertion: the test passes if drawing frames never throws while the finger
		// stays down.
		Finger.move(activity, activity.strokesLeft.get(0));
	}

	@Test
	public void strokeTracedFromItsStartToItsEndIsKept() {
		MainActivity activity = Launch.start(MainActivity.class);
		HashMap<String, String> first = activity.strokesLeft.get(0);
		// The 31 points from start to end give a down, 29 moves and an up.
		Bitmap frame = Launch.gesture(activity, Finger.along(first));
		assertEquals("Playing good and 2 more to go", ShadowToast.getTextOfLatestToast());
		assertEquals(2, activity.strokesLeft.size());
		float[] middle = Finger.at(first, 0.5f);
		assertEquals(TRACE, frame.getPixel((int) middle[0], (int) middle[1]));
	}

	@Test
	public void wrongTracesAreWipedAndTheStrokeStays() {
		MainActivity activity = Launch.start(MainActivity.class);
		HashMap<String, String> slanted = activity.strokesLeft.get(0), level = activity.strokesLeft.get(2);
		float[][] pressedAway = Finger.along(slanted);
		// Only the press point moves; the rest of the path still runs start to end.
		pressedAway[0] = Finger.at(slanted, 0.25f);
		assertWiped(activity, "pressed a quarter down the stroke, away from its start", pressedAway);
		assertWiped(activity, "slanted, strayed", detour(slanted, 60));
		// Here round(30 * 0.6) = 18 steps give 19 points, ending at t = 0.6.
		assertWiped(activity, "released away from its end", Finger.along(slanted, 0.6f));
		// Tracing the first two strokes leaves the level one at index 0.
		Finger.trace(activity, activity.strokesLeft.subList(0, 2));
		assertWiped(activity, "level, strayed", detour(level, 60));
		// Finishing letter a loads the next letter, whose first stroke is the upright stem.
		Finger.trace(activity, activity.strokesLeft);
		assertWiped(activity, "upright, strayed", detour(activity.strokesLeft.get(0), 60));
		// B: the first bowl released away from its end, then traced whole
		Finger.trace(activity, activity.strokesLeft.subList(0, 1));
		assertWiped(activity, "bowl, released away from its end", Finger.along(activity.strokesLeft.get(0), 0.6f));
		Finger.trace(activity, activity.strokesLeft.subList(0, 1));
		assertEquals("Playing good and 1 more to go", ShadowToast.getTextOfLatestToast());
		// after the first bowl, 90 px above the second one's top, inside the first one's box
		HashMap<String, String> bowl = activity.strokesLeft.get(0);
		float[][] points = Finger.along(bowl);
		// points[9] is t = 0.3; only its y is moved, above the second bowl's start.
		points[9] = new float[] { points[9][0], Finger.get(bowl, "y1") - 90 };
		assertWiped(activity, "second bowl, strayed", points);
	}

	@Test
	public void curveIsDrawnAndEndedByItsOwnCubicsNotByTheLastOneParsed() {
		MainActivity activity = Launch.start(MainActivity.class);
		// Letter a is finished first, so strokesLeft holds b1's three strokes.
		Finger.trace(activity, activity.strokesLeft);
		// b1 as if its last bowl were parsed with six pairs after its c
		Finger.runBack(activity.strokesLeft.get(2));
		Finger.trace(activity, activity.strokesLeft.subList(0, 2));
		assertEquals("Playing good and 1 more to go", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void finishedLetterSaysCompletedAndLoadsTheNext() {
		MainActivity activity = Launch.start(MainActivity.class);
		Finger.trace(activity, activity.strokesLeft);
		assertEquals("Completed", ShadowToast.getTextOfLatestToast());
		// b1: a stem and two bowls
		assertEquals(Arrays.asList("M", "c", "c"), kinds(activity.strokesLeft));
	}

	@Test
	public void wholeAlphabetTracedEndsInAllCompleted() {
		MainActivity activity = Launch.start(MainActivity.class);
		// The loop variable only counts 26 letters; each pass traces every stroke still left.
		for (char letter = 'a'; letter <= 'z'; letter++)
			Finger.trace(activity, activity.strokesLeft);
		assertEquals("All Alphabet are Completed", ShadowToast.getTextOfLatestToast());
	}

	/** The trace is wiped from the screen; the stroke is still the next one and nothing is said. */
	private static void assertWiped(MainActivity activity, String trace, float[][] points) {
		// The list is copied before the gesture, so the comparison is with the strokes as they
		// were before it.
		List<HashMap<String, String>> left = new ArrayList<HashMap<String, String>>(activity.strokesLeft);
		int toasts = ShadowToast.shownToastCount();
		Bitmap frame = Launch.gesture(activity, points);
		assertEquals(trace, left, activity.strokesLeft);
		assertEquals(trace, toasts, ShadowToast.shownToastCount());
		float[] middle = Finger.at(left.get(0), 0.5f);
		// The check passes for any colour but TRACE at the stroke's midpoint.
		assertNotEquals(trace, TRACE, frame.getPixel((int) middle[0], (int) middle[1]));
	}

	/** The straight stroke, its middle point moved off it by px at a right angle. */
	private static float[][] detour(HashMap<String, String> stroke, float px) {
		float[][] points = Finger.along(stroke);
		float dx = Finger.get(stroke, "x2") - Finger.get(stroke, "x1");
		float dy = Finger.get(stroke, "y2") - Finger.get(stroke, "y1");
		float length = (float) Math.hypot(dx, dy);
		float[] middle = points[points.length / 2];
		// (-dy, dx) / length is the unit normal. For a's first stroke, dx = -80 and dy = 220, so
		// length is about 234.1 and 60 px moves the point by about (-56.4, -20.5).
		points[points.length / 2] = new float[] { middle[0] - dy / length * px, middle[1] + dx / length * px };
		return points;
	}

	private static List<String> kinds(List<HashMap<String, String>> strokes) {
		List<String> kinds = new ArrayList<String>();
		for (HashMap<String, String> stroke : strokes)
			kinds.add(stroke.get("Paths"));
		return kinds;
	}

	private static void assertStroke(HashMap<String, String> stroke, String paths, float x1, float y1,
			float x2, float y2) {
		assertEquals(paths, stroke.get("Paths"));
		// A tolerance of 0.01 absorbs float rounding in the centred coordinates.
		assertEquals(x1, Finger.get(stroke, "x1"), 0.01);
		assertEquals(y1, Finger.get(stroke, "y1"), 0.01);
		assertEquals(x2, Finger.get(stroke, "x2"), 0.01);
		assertEquals(y2, Finger.get(stroke, "y2"), 0.01);
	}
}
