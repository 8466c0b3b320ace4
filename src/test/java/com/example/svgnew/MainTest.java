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
		Finger.move(activity, activity.alpha.get(0));
	}

	@Test
	public void letterTracedIsFinishedAndTheNextLoaded() {
		Main activity = Launch.start(Main.class);
		Finger.trace(activity, activity.alpha);
		assertEquals("Completed", ShadowToast.getTextOfLatestToast());
		// b1: a stem and two bowls
		assertEquals(3, activity.alpha.size());
		assertEquals("c", activity.alpha.get(2).get("Paths"));
	}
}
