package com.example.svgnew;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.DisplayMetrics;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final int GUIDE = Color.parseColor("#556573");

	@Test
	public void startShowsLetterACentredOnTheDisplay() {
		MainActivity activity = Launch.start(MainActivity.class);
		// a1 is "M 80,0 0,220", "m 80,0 80,220" and "M 30,140 130,140": a box of 160 by 220
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		float left = (display.widthPixels - 160) / 2f, top = (display.heightPixels - 220) / 2f;
		assertEquals(3, activity.alpha.size());
		assertStroke(activity.alpha.get(0), "M", left + 80, top, left, top + 220);
		assertStroke(activity.alpha.get(1), "m", left + 80, top, left + 160, top + 220);
		assertStroke(activity.alpha.get(2), "M", left + 30, top + 140, left + 130, top + 140);
		float[] guide = Finger.at(activity.alpha.get(0), 0.85f);
		assertEquals(GUIDE, Launch.frame(activity).getPixel((int) guide[0], (int) guide[1]));
	}

	@Test
	public void framesDrawnWhileTheFingerMovesOverAStrokeComplete() {
		MainActivity activity = Launch.start(MainActivity.class);
		Finger.move(activity, activity.alpha.get(0));
	}

	private static void assertStroke(HashMap<String, String> stroke, String paths, float x1, float y1,
			float x2, float y2) {
		assertEquals(paths, stroke.get("Paths"));
		assertEquals(x1, Finger.get(stroke, "x1"), 0.01);
		assertEquals(y1, Finger.get(stroke, "y1"), 0.01);
		assertEquals(x2, Finger.get(stroke, "x2"), 0.01);
		assertEquals(y2, Finger.get(stroke, "y2"), 0.01);
	}
}
