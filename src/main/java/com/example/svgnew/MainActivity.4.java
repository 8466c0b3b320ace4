package com.example.svgnew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.View;
import java.util.ArrayList;

public class MainActivity extends Activity
{
    /**
     * These hold the last accepted touch point.
     */
    private float mX, mY;
    DrawingView dv;
    Bitmap mBitmaplast;
    Canvas mCanvaslast;
    Paint mPaintlast;
    // Paint to draw the trunk of the path
    Paint mPaint;
    // defining last path and its paints
    Path mPathlast;
    Paint mBitmapPaintlast;

    /**
     * This is a trail of recent accepted points. shaderx/shadery hold the newest one and
     * shaderx15/shadery15 the oldest.
     */
    float shaderx, shadery;

    Boolean animation = false;
    Boolean reflection = false;
    
    // initializing points for shader
    float shaderx2 = 0;
    float shadery2 = 0;
    float shaderx3 = 0;
    float shadery3 = 0;
    
    float shaderx4 = 0;
    float shadery4 = 0;
    float shaderx5 = 0;
    float shadery5 = 0;
    float shaderx6 = 0;
    float shadery6 = 0;

    float shaderx7 = 0;
    float shadery7 = 0;
    float shaderx8 = 0;
    float shadery8 = 0;
    float shaderx9 = 0;
    float shadery9 = 0;

    float shaderx10 = 0;
    float shadery10 = 0;
    float shaderx11 = 0;
    float shadery11 = 0;
    float shaderx12 = 0;
    float shadery12 = 0;
    float shaderx13 = 0;
    float shadery13 = 0;
    float shaderx14 = 0;
    float shadery14 = 0;
    float shaderx15 = 0;
    float shadery15 = 0;

    ArrayList<Float> opacity = new ArrayList<Float>();
    ArrayList<Float> location = new ArrayList<Float>();
    ArrayList<Float> pointx = new ArrayList<Float>();
    ArrayList<Float> size = new ArrayList<Float>();

    boolean start = false;
    boolean distance = false;
    boolean shape = false;


    public class DrawingView extends View
    {

        private Bitmap mBitmap;
        private Canvas mCanvas;
        // defining path to draw animation to the screen
        private Path circlePath;
        private Path circlePath2;
        private Path circlePath3;
        private Path mPath;
        private Paint mBitmapPaint;

        // restores the drawing state saved by mlast()
        public void clear()
        {
            start = false;
            shape = false;
            reflection = false;
            distance = false;
            mBitmap = Bitmap.createBitmap(mBitmaplast);
            mCanvas = new Canvas(mBitmap);
            mPath = mPathlast;
            mBitmapPaint = mBitmapPaintlast;
            mPaint = mPaintlast;
        }

        // saves the current drawing state
        public void mlast()
        {
            reflection = false;
            mBitmaplast = Bitmap.createBitmap(mBitmap);
            mCanvaslast = mCanvas;
            // These fields share the same Path and Paint objects. Later changes to mPath, such as
            // a reset, also change mPathlast.
            mPathlast = mPath;
            mBitmapPaintlast = mBitmapPaint;
            mPaintlast = mPaint;
        }

        private void touch_start(float x, float y)
        {
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;
            animation = false;
        }

        private void touch_move(float x, float y)
        {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            // Moves under 4 px on both axes are ignored and mX/mY are left unchanged, so small
            // motions add up until one axis reaches 4.
            if (dx >= 4 || dy >= 4) {
                // The previous point becomes the control point, and the curve ends halfway to the
                // new point. For example, mX=10 and x=20 end the segment at 15.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                //handling reflection

                shaderx15 = shaderx14;
                shadery15 = shadery14;

                shaderx14 = shaderx13;
                shadery14 = shadery13;

                shaderx13 = shaderx12;
                shadery13 = shadery12;

                shaderx12 = shaderx11;
                shadery12 = shadery11;

                shaderx11 = shaderx10;
                shadery11 = shadery10;

                shaderx10 = shaderx9;
                shadery10 = shadery9;

                // Shift from the oldest slot toward the newest so that each value is read before
                // it is overwritten. Reversing this order would copy one point into every slot.
                shaderx9 = shaderx8;
                shadery9 = shadery8;

                shaderx8 = shaderx7;
                shadery8 = shadery7;

                shaderx7 = shaderx6;
                shadery7 = shadery6;

                shaderx6 = shaderx5;
                shadery6 = shadery5;

                shaderx5 = shaderx4;
                shadery5 = shadery4;

                shaderx4 = shaderx3;
                shadery4 = shadery3;

                shaderx3 = shaderx2;
                shadery3 = shadery2;

                shaderx2 = shaderx;
                shadery2 = shadery;

                shaderx = mX;
                shadery = mY;

                mX = x;
                mY = y;

                reflection = true;
                dv.invalidate();

                circlePath.reset();
                circlePath2.reset();
                circlePath3.reset();

                // (0,0) marks an empty slot. The trailing circles only appear once three or six
                // points have passed through the trail.
                if (shaderx3 != 0 || shadery3 != 0) {
                    circlePath2.addCircle(shaderx3, shadery3, 50, Path.Direction.CW);
                }
                if (shaderx6 != 0 || shadery6 != 0) {
                    circlePath3.addCircle(shaderx6, shadery6, 50, Path.Direction.CW);
                }
                // A radius-50 circle always follows the newest accepted point.
                circlePath.addCircle(mX, mY, 50, Path.Direction.CW);
            }
        }

        private void touch_up()
        {
            mPath.lineTo(mX, mY);

            //after touch lifts reflection shaders reset
            shaderx = 0;
            shadery = 0;
            shaderx2 = 0;
            shadery2 = 0;
            shaderx3 = 0;
            shadery3 = 0;
            shaderx4 = 0;
            shadery4 = 0;
            shaderx5 = 0;
            shadery5 = 0;
            shaderx6 = 0;
            shadery6 = 0;
            shaderx7 = 0;
            shadery7 = 0;
            shaderx8 = 0;
            shadery8 = 0;
            shaderx9 = 0;
            shadery9 = 0;
            shaderx10 = 0;
            shadery10 = 0;
            shaderx11 = 0;
            shadery11 = 0;
            shaderx12 = 0;
            shadery12 = 0;
            shaderx13 = 0;
            shadery13 = 0;
            shaderx14 = 0;
            shadery14 = 0;
            shaderx15 = 0;
            shadery15 = 0;

            pointx.clear();
            opacity.clear();
            location.clear();
            size.clear();
            animation = true;
            dv.invalidate();

            // Creating a handler for setting a delay
            Handler handler3 = new Handler();
            // setting the time of the delay to 100 milliseconds (animation time)
            handler3.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Reset path to clear animation
                    circlePath3.reset();
                    circlePath2.reset();
                    circlePath.reset();
                    dv.invalidate();
                }
            }, 100);

            // The stroke must be drawn into the bitmap before mPath is reset, or it would be lost.
            mCanvas.drawPath(mPath, mPaint);
            // reset the trunk path
            mPath.reset();
        }
    }
}
