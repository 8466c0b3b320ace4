/*
 * Robolectric tests that run the same finger gestures against the Main activity, checking its
 * strokesLeft list and latest toast. Each test finishes letter a before acting, so it works on
 * b1's stem and two bowls.
 */
package com.example.svgnew;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void framesDrawnWhileTheFingerMovesOverAStrokeComplete() {
		Main activity = Launch.start(Main.class);
		Finger.move(activity, activity.strokesLeft.get(0));
	}

	@Test
	public void letterTracedIsFinishedAndTheNextLoaded() {
		Main activity = Launch.start(Main.class);
		Finger.trace(activity, activity.strokesLeft);
		assertEquals("Completed", ShadowToast.getTextOfLatestToast());
		// b1: a stem and two bowls
		assertEquals(3, activity.strokesLeft.size());
		assertEquals("c", activity.strokesLeft.get(2).get("Paths"));
	}

	@Test
	public void curveReleasedAwayFromItsEndIsWipedAndTheNextTraceKept() {
		Main activity = Launch.start(Main.class);
		Finger.trace(activity, activity.strokesLeft);
		// The stem is traced, then the first bowl is released at t = 0.6; a size of 2 shows that
		// the bowl stays.
		Finger.trace(activity, activity.strokesLeft.subList(0, 1));
		Launch.gesture(activity, Finger.along(activity.strokesLeft.get(0), 0.6f));
		assertEquals(2, activity.strokesLeft.size());
		// The retrace after the wiped attempt must still be kept.
		Finger.trace(activity, activity.strokesLeft.subList(0, 1));
		assertEquals("Playing good and 1 more to go", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void curveIsDrawnAndEndedByItsOwnCubicsNotByTheLastOneParsed() {
		Main activity = Launch.start(Main.class);
		Finger.trace(activity, activity.strokesLeft);
		// b1 as if its last bowl were parsed with six pairs after its c
		Finger.runBack(activity.strokesLeft.get(2));
		Finger.trace(activity, activity.strokesLeft.subList(0, 2));
		assertEquals("Playing good and 1 more to go", ShadowToast.getTextOfLatestToast());
	}
}
