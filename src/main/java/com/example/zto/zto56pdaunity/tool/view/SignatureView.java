/*
 * Records finger strokes into one Path and paints it with a round-capped black line. Touch events
 * extend the path and invalidate, onDraw repaints the whole path, and clear resets both the path
 * and the signed flag. Each down starts a new subpath with moveTo, so separate strokes stay
 * unconnected.
 */
package com.example.zto.zto56pdaunity.tool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the receiver signs on with a finger. getSigstatus() is true once a stroke is drawn.
 */
public class SignatureView extends View {
    /**
     * Holds every stroke since the last clear.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean signed;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture, so a vertical stroke draws
                // instead of scrolling the form.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                signed = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                // Set on up as well, so a tap with no move still counts as signed.
                signed = true;
                break;
            default:
                // Other actions, such as a second finger, aren't consumed and leave the path as it
                // is.
                return false;
        }
        invalidate();
        return true;
    }

    /** Whether anything is signed. */
    public boolean getSigstatus() {
        return signed;
    }

    /** Wipes the pad. */
    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }
}
