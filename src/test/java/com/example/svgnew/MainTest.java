package com.example.svgnew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void framesDrawnWhileTheFingerMovesOverAStrokeComplete() {
		Main activity = Launch.start(Main.class);
		Finger.move(activity, activity.alpha.get(0));
	}
}
