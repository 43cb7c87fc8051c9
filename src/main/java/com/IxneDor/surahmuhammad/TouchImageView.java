/*
 * Shows an image that fits the view, zooms by pinch and pans by one-finger drag. All transforms
 * live in one Matrix. onSizeChanged resets it to the centred fit, while the scale listener and
 * onTouchEvent post scale and translation on top. keepInside then corrects the result and hands it
 * to the view. zoom tracks the scale relative to the fit, so the clamps work in fitted units.
 */
package com.IxneDor.surahmuhammad;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its image, zooms it by pinch between 1x and the max zoom, and pans it
 * by drag while zoomed.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * With the default of 1 no zoom is possible: the clamp below cuts every factor to 1 until
     * setMaxZoom is called.
     */
    private float maxZoom = 1f;
    private float zoom = 1f;
    private float lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Keeps zoom between 1 and maxZoom: at zoom 3 with maxZoom 4, a factor of
                        // 2 is cut to 4/3; at zoom 1, a factor of 0.5 is raised to 1.
                        float factor = Math.max(1f / zoom,
                                Math.min(detector.getScaleFactor(), maxZoom / zoom));
                        zoom *= factor;
                        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        keepInside();
                        return true;
                    }
                });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        // Without a drawable or a size there is nothing to fit, and the matrix stays as it was.
        if (drawable == null || w == 0 || h == 0)
            return;
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        // Refitting resets zoom, so a size change also drops any pinch zoom.
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Panning is off at fit scale and while a pinch is in progress, so two-finger moves only
        // scale.
        if (action == MotionEvent.ACTION_MOVE && zoom > 1f && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInside();
        }
        // The pointer that stays down goes on panning when the first one is lifted.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    /** Centres the image where it is smaller than the view, and leaves no gap at an edge elsewhere. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(image);
            matrix.postTranslate(shift(image.left, image.right, getWidth()),
                    shift(image.top, image.bottom, getHeight()));
        }
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, float size) {
        // An image no larger than the view is centred: an image spanning 0 to 200 in a 300 view
        // shifts by (300-0-200)/2 = 50.
        if (end - start <= size)
            return (size - start - end) / 2;
        // A larger image must not leave a gap: start 20 shifts by -20; otherwise end 280 in a 300
        // view shifts by 20.
        if (start > 0)
            return -start;
        return end < size ? size - end : 0;
    }
}
