package com.example.svgnew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.HashMap;
import org.w3c.dom.Element;

/**
 * Full-screen activity that places a DrawingView on the mtile layout and sets up a fixed set of
 * paints for drawing.
 */
public class MainActivity extends Activity {
	/**
	 * Prefix of the drawable names looked up in onCreate: this letter followed by an index, so 'a'
	 * gives "a1".
	 */
	private char drawable_char = 'a';

	HashMap<String, String> temp;
	ArrayList<String> filling = new ArrayList<String>();
	ArrayList<String> points = new ArrayList<String>();
	ArrayList<Float> variablesx = new ArrayList<Float>();
	ArrayList<Float> opacity = new ArrayList<Float>();
	ArrayList<Float> location = new ArrayList<Float>();
	ArrayList<Float> pointx = new ArrayList<Float>();
	ArrayList<Float> size = new ArrayList<Float>();
	ArrayList<Float> variablesy = new ArrayList<Float>();
	ArrayList<Integer> mflag = new ArrayList<Integer>();
	ArrayList<Integer> mflag2 = new ArrayList<Integer>();
	ArrayList<Float> mcurve = new ArrayList<Float>();
	ArrayList<Float> mcurvey = new ArrayList<Float>();

	ArrayList<Float> mcanvascurvex = new ArrayList<Float>();
	ArrayList<Float> mcanvascurvey = new ArrayList<Float>();
	ArrayList<Float> mcanvascurvexopacity = new ArrayList<Float>();
	ArrayList<Float> mcanvascurveysize = new ArrayList<Float>();
	ArrayList<Float> mcanvascurveynewsize = new ArrayList<Float>();
	ArrayList<Float> rradius = new ArrayList<Float>();
	ArrayList<HashMap<String, String>> alpha = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> alpha2 = new ArrayList<HashMap<String, String>>();

	int mflagcount = 0;
	boolean start = false;
	/**
	 * Static, so these values are shared by every instance and survive the activity being
	 * recreated.
	 */
	public static float startx = 0;
	public static float starty = 0;
	public static float endx = 0;
	public static float endy = 0;
	boolean distance = false;
	boolean shape = false;
	int count = 0;
	boolean forforth = false;
	boolean forthird = false;
	boolean allcompleted = false;
	float density_global;
	DrawingView dv;
	Element rootElement;
	Paint mPaint, mPaintlast, mPaint2, mPaint4, mPaint6, mPaint7, mPaint9,
			mPaint3, mPaint5;
	Paint mBitmapPaintlast, mCirclePaintlast, mCirclePaintlast2, mPaint10,
			mPaint8, mPaint11;
	Path mPathlast;
	Bitmap mBitmaplast;
	Canvas mCanvaslast;
	Path mCirclePathlast, mCirclePathlast2, mCirclePathlast3;
	private float mX, mY;
	View mcircle;
	RelativeLayout mtile;
	Boolean animation = false;
	Boolean reflection = false;
	float circledistance = 0;
	float m = 0;
	float k = 0;
	float shaderx, shadery, shaderx2 = 0, shadery2 = 0, shaderx3 = 0,
			shadery3 = 0, shaderx4 = 0, shadery4 = 0, shaderx5 = 0,
			shadery5 = 0, shaderx6 = 0, shadery6 = 0, shaderx7 = 0,
			shadery7 = 0, shaderx8 = 0, shadery8 = 0, shaderx9 = 0,
			shadery9 = 0, shaderx10 = 0, shadery10 = 0, shadery11 = 0,
			shaderx11 = 0;
	float shadery12 = 0, shaderx12 = 0, shadery13 = 0, shaderx13 = 0,
			shadery14 = 0, shaderx14 = 0, shadery15 = 0, shaderx15 = 0;
	float a, b, c, rd;
	Double d;
	double moveyinst, movexinst;
	RelativeLayout.LayoutParams params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		mtile = (RelativeLayout) (findViewById(R.id.mtile));
		mtile.setBackgroundColor(Color.parseColor("#273848"));
		dv = new DrawingView(MainActivity.this);
		mtile.addView(dv);
		variablesx.clear();
		variablesy.clear();
		mcircle = new View(MainActivity.this);
		// first drawable of the current letter, e.g. "a1"
		int drawable_id = MainActivity.this.getResources().getIdentifier(
				(String.valueOf(drawable_char) + 1), "drawable",
				MainActivity.this.getPackageName());
		// getIdentifier returns 0 when no drawable has that name, and that 0 is passed on
		// unchanged.
		important(drawable_id);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.parseColor("#49C9AF"));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// Stroke width is in raw pixels and is not scaled by screen density.
		mPaint.setStrokeWidth(40f);
		mPaint2 = new Paint();
		mPaint2.setAntiAlias(true);
		mPaint2.setDither(true);
		mPaint2.setColor(Color.parseColor("#556573"));
		mPaint2.setStyle(Paint.Style.STROKE);
		mPaint2.setStrokeJoin(Paint.Join.ROUND);
		mPaint2.setStrokeCap(Paint.Cap.ROUND);
		mPaint2.setStrokeWidth(40f);
		mPaint4 = new Paint();
		mPaint4.setAntiAlias(true);
		mPaint4.setDither(true);
		mPaint4.setColor(Color.parseColor("#f8cd53"));
		mPaint4.setStyle(Paint.Style.FILL);
		// setColor also replaces the alpha, so setAlpha must come after it; 0x33 is 51 of 255,
		// about 20% opacity.
		mPaint4.setAlpha(0x33);

		mPaint6 = new Paint();
		mPaint6.setAntiAlias(true);
		mPaint6.setDither(true);
		mPaint6.setColor(Color.parseColor("#f8cd53"));
		// Same #f8cd53 fill at full opacity (255 of 255).
		mPaint6.setAlpha(0xFF);
		mPaint6.setStyle(Paint.Style.FILL);

		mPaint7 = new Paint();
		mPaint7.setAntiAlias(true);
		mPaint7.setDither(true);
		mPaint7.setColor(Color.parseColor("#f8cd53"));
		// 0xCC is 204 of 255, about 80% opacity.
		mPaint7.setAlpha(0xCC);
		mPaint7.setStyle(Paint.Style.FILL);

		mPaint9 = new Paint();
		mPaint9.setAntiAlias(true);
		mPaint9.setDither(true);
		mPaint9.setColor(Color.parseColor("#f8cd53"));
		// 0x66 is 102 of 255, about 40% opacity.
		mPaint9.setAlpha(0x66);
		mPaint9.setStyle(Paint.Style.FILL);

		mPaint5 = new Paint();
		mPaint5.setAntiAlias(true);
		mPaint5.setDither(true);
		// ARGB value: alpha 0xFF, green 0xFF, so opaque pure green.
		mPaint5.setColor(0xFF00FF00);
		mPaint5.setStyle(Paint.Style.STROKE);
		mPaint5.setStrokeJoin(Paint.Join.ROUND);
		mPaint5.setStrokeCap(Paint.Cap.ROUND);
		mPaint5.setStrokeWidth(20f);

		// No color is set, so this paint keeps Paint's default of opaque black.
		mPaint8 = new Paint();
		mPaint8.setAntiAlias(true);
		mPaint8.setDither(true);
		mPaint8.setStyle(Paint.Style.STROKE);
		mPaint8.setStrokeJoin(Paint.Join.ROUND);
		mPaint8.setStrokeCap(Paint.Cap.ROUND);
		mPaint8.setStrokeWidth(40f);
		mPaint10 = new Paint();
		mPaint10.setAntiAlias(true);
		mPaint10.setDither(true);
		mPaint10.setColor(Color.parseColor("#f8cd53"));
		// 0xBF is 191 of 255, about 75% opacity; it must follow setColor to take effect.
		mPaint10.setAlpha(0xBF);
		mPaint10.setStyle(Paint.Style.STROKE);
		mPaint10.setStrokeJoin(Paint.Join.ROUND);
		mPaint10.setStrokeCap(Paint.Cap.ROUND);
		mPaint10.setStrokeWidth(40f);
		mPaint3 = new Paint();
		mPaint3.setAntiAlias(true);
		mPaint3.setDither(true);
		mPaint3.setColor(Color.RED);
		mPaint3.setStyle(Paint.Style.STROKE);
		mPaint3.setStrokeJoin(Paint.Join.ROUND);
		mPaint3.setStrokeCap(Paint.Cap.ROUND);
		mPaint3.setStrokeWidth(40f);

		// No color is set here either, so fills draw in opaque black.
		mPaint11 = new Paint();
		mPaint11.setAntiAlias(true);
		mPaint11.setDither(true);
		mPaint11.setStyle(Paint.Style.FILL);

	}

}
