/*
 * Every touch goes through a ScaleGestureDetector whose listener keeps zoom between 1 and
 * MAX_ZOOM. At each step it scales the image matrix only by the change since the last step, around
 * the fingers' focus, and it drops back to FIT_CENTER once zoom reaches 1. Around this,
 * onTouchEvent records whether any scaling happened between ACTION_DOWN and ACTION_UP, and a
 * gesture with no scaling is treated as a click.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that two fingers zoom, from its fitted size up to four times. A tap that is no
 * zoom counts as a click on the view, or on its parent when the view has no click listener.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private boolean zoomedInGesture;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomedInGesture = true;
                // Example: zoom 3 with a scale factor of 2 gives 6, clamped to 4, so the matrix
                // below is scaled by 4/3.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                if (newZoom == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    // The matrix is copied before the switch to MATRIX, so the fitted FIT_CENTER
                    // transform is the starting point when zooming in from 1.
                    Matrix matrix = new Matrix(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                    matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                zoom = newZoom;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            zoomedInGesture = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !zoomedInGesture) {
            if (hasOnClickListeners() || !(getParent() instanceof View)) {
                performClick();
            } else {
                ((View) getParent()).performClick();
            }
        }
        // Always returning true keeps the whole gesture, including its ACTION_UP, coming to this
        // view.
        return true;
    }
}
