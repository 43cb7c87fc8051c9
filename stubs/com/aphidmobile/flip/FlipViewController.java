/*
 * Replacement for the flip view library's controller, which no registry serves: it shows the
 * adapter's pages one at a time, and a horizontal swipe turns to the next or previous page,
 * stopping at the first and the last. It draws no flip animation.
 */
package com.aphidmobile.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterViewFlipper;

public class FlipViewController extends AdapterViewFlipper {
    private final int swipeSlop;
    private float downX;

    public FlipViewController(Context context) {
        super(context);
        swipeSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe to the left turns to the next page, a swipe to the right to the previous.
            int page = getDisplayedChild() + (dx < 0 ? 1 : -1);
            if (Math.abs(dx) > swipeSlop && page >= 0 && page < getAdapter().getCount())
                setDisplayedChild(page);
        }
        return true;
    }

    /** Nothing runs while paused, so there is nothing to resume. */
    public void onResume() {
    }

    public void onPause() {
    }
}
