/*
 * Robolectric tests of the two virtues screens reached from the main menu. fromMenu clicks a menu
 * button and returns the Intent MainActivity started; each test feeds it to buildActivity so the
 * screen sees the same extras as in the app. The English tests check the text shown and the
 * listing the applications button opens. The second English test checks that, after
 * OtherAppsTest.onlyBrowserAnswers prepares the web address, the button opens that web listing.
 * The Urdu test drives TouchImageView with synthetic pinches and drags and reads its image matrix.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.widget.TextView;

import com.IxneDor.surahmuhammadwithmp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FazeelatTest {

    private static Intent fromMenu(int button) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(button).performClick();
        // Robolectric only records the Intent; getNextStartedActivity takes it without launching
        // anything.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void englishVirtuesShowFazeelat1AndTheButtonOpensTheListing() {
        FazeelatTranslation screen = Robolectric.buildActivity(FazeelatTranslation.class,
                fromMenu(R.id.btn_virtues_english)).setup().get();
        assertEquals(screen.getString(R.string.fazeelat1),
                ((TextView) screen.findViewById(R.id.tv_fazeelat)).getText().toString());
        screen.findViewById(R.id.btn_islamic_applications).performClick();
        assertEquals("market://details?id=com.IxneDor.surahmaryamwithmp3",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAStoreAppTheButtonOpensTheWebListing() {
        String web = "http://play.google.com/store/apps/details?id=com.IxneDor.surahmaryamwithmp3";
        // Set up before the screen is built and clicked, so the click already meets it.
        OtherAppsTest.onlyBrowserAnswers(web);
        FazeelatTranslation screen = Robolectric.buildActivity(FazeelatTranslation.class,
                fromMenu(R.id.btn_virtues_english)).setup().get();
        screen.findViewById(R.id.btn_islamic_applications).performClick();
        assertEquals(web, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * MSCALE_X of the view's matrix; divided by its value at fit it gives the zoom, such as 4 at
     * full zoom.
     */
    private static float scale(TouchImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers put down the first span apart (in pixels), moved to each span after it, then lifted. */
    private static void pinch(TouchImageView image, float... spans) {
        long start = SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        send(image, start, MotionEvent.ACTION_DOWN, 1, x - spans[0] / 2, y, 0);
        // The masked action carries the index of the new pointer in its high bits, here 1 for the
        // second finger.
        send(image, start, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2,
                x - spans[0] / 2, y, x + spans[0] / 2);
        for (int i = 1; i < spans.length; i++)
            send(image, start, MotionEvent.ACTION_MOVE, 2, x - spans[i] / 2, y, x + spans[i] / 2);
        float last = spans[spans.length - 1];
        // Lifts pointer 1 first and then, with ACTION_UP, the last finger, ending the pinch.
        send(image, start, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x - last / 2, y, x + last / 2);
        send(image, start, MotionEvent.ACTION_UP, 1, x - last / 2, y, x + last / 2);
    }

    private static void send(TouchImageView image, long start, int action, int pointers, float x0, float y, float x1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // All events share the down time start; the 20 ms sleep after each one spaces the event
        // times within a gesture.
        MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, pointers, properties,
                coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        image.dispatchTouchEvent(event);
        SystemClock.sleep(20);
    }

    /** How far the image moves when one finger drags it dx pixels to the right. */
    private static float drag(TouchImageView image, float dx) {
        float[] before = new float[9], after = new float[9];
        image.getImageMatrix().getValues(before);
        long start = SystemClock.uptimeMillis();
        send(image, start, MotionEvent.ACTION_DOWN, 1, 100, 100, 0);
        send(image, start, MotionEvent.ACTION_MOVE, 1, 100 + dx, 100, 0);
        send(image, start, MotionEvent.ACTION_UP, 1, 100 + dx, 100, 0);
        image.getImageMatrix().getValues(after);
        return after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X];
    }

    @Test
    public void urduVirtuesZoomByPinchBetweenOneAndFourTimesAndPanWhenZoomed() {
        FazeelatUrdu screen = Robolectric.buildActivity(FazeelatUrdu.class,
                fromMenu(R.id.btn_virtues_urdu)).setup().get();
        TouchImageView image = screen.findViewById(R.id.imageView1);
        float fit = scale(image);
        // The span grows by 1.5 in all; the assertion asks only for more than 1.1 times fit.
        pinch(image, 200, 250, 300);
        assertTrue(scale(image) / fit > 1.1f);
        // A 16-fold span growth overshoots, and the test expects the clamp to stop at 4 times fit.
        pinch(image, 200, 400, 800, 1600, 3200);
        assertEquals(4f, scale(image) / fit, 0.01f);
        // Zoomed in, a 50 px drag moves the image the full 50 px, so keepInside does not pull it
        // back here.
        assertEquals(50f, drag(image, 50), 0.01f);
        pinch(image, 3200, 1600, 800, 400, 200);
        // Pinching back past fit stops at 1, the lower clamp, where the same drag then moves
        // nothing.
        assertEquals(1f, scale(image) / fit, 0.01f);
        assertEquals(0f, drag(image, 50), 0.01f);
    }
}
