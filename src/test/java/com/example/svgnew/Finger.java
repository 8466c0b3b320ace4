package com.example.svgnew;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A finger on the screen: the points along a stroke as the app loaded it (after centring), from
 * its first point to its last.
 */
final class Finger {
	private static final int STEPS = 30;

	private Finger() {
	}

	/** Traces each of the strokes from its start to its end, one gesture a stroke, in order. */
	static void trace(Activity activity, List<HashMap<String, String>> strokes) {
		for (HashMap<String, String> stroke : new ArrayList<HashMap<String, String>>(strokes))
			Launch.gesture(activity, along(stroke));
	}

	/** Puts the finger down at the stroke's start and moves it to the end without lifting it. */
	static void move(Activity activity, HashMap<String, String> stroke) {
		float[][] points = along(stroke);
		Launch.touch(activity, MotionEvent.ACTION_DOWN, points[0]);
		for (int i = 1; i < points.length; i++)
			Launch.touch(activity, MotionEvent.ACTION_MOVE, points[i]);
	}

	/** The stroke from its start to its end, STEPS + 1 points. */
	static float[][] along(HashMap<String, String> stroke) {
		return along(stroke, 1);
	}

	/** The stroke from its start to the fraction {@code until} of the way. */
	static float[][] along(HashMap<String, String> stroke, float until) {
		int steps = Math.round(STEPS * until);
		float[][] points = new float[steps + 1][];
		for (int i = 0; i <= steps; i++)
			points[i] = at(stroke, i / (float) STEPS);
		return points;
	}

	/** The point at t (0 to 1) of a line (M, m) or of a single cubic (c). */
	static float[] at(HashMap<String, String> stroke, float t) {
		if (!stroke.get("Paths").equals("c"))
			return new float[] { lerp(stroke, "x", t), lerp(stroke, "y", t) };
		float u = 1 - t;
		return new float[] { cubic(stroke, "x", t, u), cubic(stroke, "y", t, u) };
	}

	private static float lerp(HashMap<String, String> stroke, String axis, float t) {
		return get(stroke, axis + 1) + (get(stroke, axis + 2) - get(stroke, axis + 1)) * t;
	}

	private static float cubic(HashMap<String, String> stroke, String axis, float t, float u) {
		return u * u * u * get(stroke, axis + 1) + 3 * u * u * t * get(stroke, axis + 2)
				+ 3 * u * t * t * get(stroke, axis + 3) + t * t * t * get(stroke, axis + 4);
	}

	/** Gives a single cubic (c) a second cubic, x5,y5 to x7,y7, that runs it back to its start. */
	static void runBack(HashMap<String, String> stroke) {
		for (int i = 1; i <= 3; i++) {
			stroke.put("x" + (4 + i), stroke.get("x" + (4 - i)));
			stroke.put("y" + (4 + i), stroke.get("y" + (4 - i)));
		}
	}

	static float get(HashMap<String, String> stroke, String key) {
		return Float.parseFloat(stroke.get(key));
	}
}
