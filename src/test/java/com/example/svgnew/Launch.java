package com.example.svgnew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does the host's part for one activity, as the device does. It starts the activity
 * named by -Dactivity (MainActivity by default, or Main, or Xmlparse), plays the -Dtouches file,
 * one gesture a line of x,y points in screen pixels separated by spaces (finger down at the first,
 * moves through the middle ones, up at the last), prints each toast when shown as "toast: TEXT",
 * and writes the last frame as PNG to -Dscreen (default target/screen.png). Its name keeps it out
 * of the default includes of mvn test; the tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		String name = System.getProperty("activity", "MainActivity");
		Activity activity = start(Class.forName("com.example.svgnew." + name).asSubclass(Activity.class));
		Bitmap frame = frame(activity);
		int shown = 0;
		String touches = System.getProperty("touches");
		for (String line : touches == null ? List.<String>of() : Files.readAllLines(new File(touches).toPath())) {
			if (line.trim().isEmpty())
				continue;
			String[] pairs = line.trim().split("\\s+");
			float[][] points = new float[pairs.length][];
			for (int i = 0; i < pairs.length; i++) {
				String[] xy = pairs[i].split(",");
				points[i] = new float[] { Float.parseFloat(xy[0]), Float.parseFloat(xy[1]) };
			}
			frame = gesture(activity, points);
			shown = printToasts(shown);
		}
		printToasts(shown);
		File screen = new File(System.getProperty("screen", "target/screen.png"));
		if (screen.getAbsoluteFile().getParentFile() != null)
			screen.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(screen)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + screen);
	}

	/** Prints the toasts shown since the first {@code shown} ones; returns how many there are now. */
	private static int printToasts(int shown) {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (int i = shown; i < toasts.size(); i++)
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(i)), "text"));
		return toasts.size();
	}

	/** Starts the activity as the host does, and draws its first frame. */
	static <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		frame(activity);
		return activity;
	}

	/**
	 * One gesture dispatched to the window: down at the first point, moves through the middle
	 * ones, up at the last. Returns the frame drawn after the last event.
	 */
	static Bitmap gesture(Activity activity, float[][] points) {
		Bitmap frame = null;
		for (int i = 0; i < points.length; i++)
			frame = touch(activity, i == 0 ? MotionEvent.ACTION_DOWN
					: i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
					points[i]);
		return frame;
	}

	/** One touch event dispatched to the window; returns the frame drawn after it. */
	static Bitmap touch(Activity activity, int action, float[] point) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		return frame(activity);
	}

	/** Lets the main looper run, then draws a frame of the window's decor view. */
	static Bitmap frame(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(frame));
		return frame;
	}
}
