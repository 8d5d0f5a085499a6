/*
 * Keeps the picture's transform in one Matrix, together with a scale relative to the fitted size.
 * fit rebuilds both whenever the drawable or the view size changes. zoom multiplies them around a
 * focus point, and a drag translates the matrix only while zoomed in. Every touch goes to both
 * detectors and is always consumed, so a click comes only from a confirmed single tap.
 */
package com.example.zto.zto56pdaunity.tool.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that pinches, double-tap zooms and drags its picture; a single tap still reaches
 * its OnClickListener.
 */
public class ZoomImageView extends ImageView {
    /**
     * The largest zoom, as a multiple of the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    /**
     * 1 means fitted; zoom keeps it between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires the OnClickListener only once the detector knows this is not the first tap
                // of a double tap, since onTouchEvent consumes all events itself.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom. At scale 1 the factor is 2. From any larger scale, 1/scale
                // brings it back to 1; for example, scale 3 gives a factor of 1/3, and zoom then
                // refits.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The distances are old position minus new, so they are negated to move the
                // picture with the finger.
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Shows the whole picture centred, unzoomed. */
    private void fit() {
        Drawable d = getDrawable();
        // Before layout there is nothing to fit, and a drawable without an intrinsic size can't be
        // fitted. onSizeChanged calls fit again once the view has a size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        // The smaller ratio fits the whole picture. For example, a 1000×500 picture in a 500×500
        // view gets 0.5 and is shown at 500×250.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        // Centres the leftover space: in the example, (500 − 250) / 2 = 125 px above and below.
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
        scale = 1f;
        setImageMatrix(matrix);
    }

    private void zoom(float factor, float x, float y) {
        // Clamps the factor so the resulting scale stays within 1..MAX_SCALE. For example, at
        // scale 3 a pinch factor of 2 becomes 4/3, giving 4.
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        scale *= factor;
        matrix.postScale(factor, factor, x, y);
        // Back at the fitted size, the matrix is rebuilt from scratch, dropping any drag offset
        // and the drift that repeated postScale calls leave.
        if (scale <= 1f) {
            fit();
        } else {
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a drag or tap are tracked at the same
        // time.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
