/*
 * Robolectric tests of the reading screen FlipImages for each language, run with native graphics
 * so the images have real pixels. open builds the activity with a language extra and takes the
 * FlipViewController that fills its content. The tests then ask its adapter for each page's view
 * and check its images by the colour of their top-left pixel, and its texts by value. They expect
 * 17 pages for English and Urdu and 9 for Arabic, and that swiping stops at both ends.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.surahmuhammadwithmp3.R;
import com.aphidmobile.flip.FlipViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipImagesTest {
    /**
     * The top-left pixel colours the tests expect in verse slots, translation slots and the slots
     * left over on the last page.
     */
    private static final int VERSE = 0xFF1B5E20, TRANSLATION = 0xFF1565C0, EMPTY = 0xFFE0E0E0;

    private static FlipViewController open(String language) {
        FlipImages activity = Robolectric.buildActivity(FlipImages.class,
                new Intent().putExtra("language", language)).setup().get();
        return (FlipViewController) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The colour of the image in one slot of a page: every slot of every page shows an image. */
    private static int colour(FlipViewController flip, int page, int slot) {
        // A null convertView makes the adapter build a fresh view for the page.
        View view = flip.getAdapter().getView(page, null, flip);
        BitmapDrawable image = (BitmapDrawable) ((ImageView) view.findViewById(slot)).getDrawable();
        assertNotNull(image);
        // Only the pixel at 0,0 is read, so a slot is judged by that one pixel.
        return image.getBitmap().getPixel(0, 0);
    }

    @Test
    public void englishPagesShowThreeVersesWithTheirTranslationStrings() {
        FlipViewController flip = open("english");
        assertEquals(17, flip.getAdapter().getCount());
        assertEquals("Bismillah: English translation",
                ((TextView) flip.getCurrentView().findViewById(R.id.tv1)).getText().toString());
        View page = flip.getAdapter().getView(5, null, flip);
        assertEquals("Verse 11: English translation", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Verse 12, part a: English translation", ((TextView) page.findViewById(R.id.tv2)).getText().toString());
        assertEquals("Verse 12, part b: English translation", ((TextView) page.findViewById(R.id.tv3)).getText().toString());
        // English pages hold only verse images; the translation is text in tv1 to tv3.
        for (int p = 0; p < 17; p++)
            for (int slot : new int[]{R.id.iv1, R.id.iv2, R.id.iv3})
                assertEquals(VERSE, colour(flip, p, slot));
    }

    @Test
    public void urduPagesShowThreeVersesWithTheirTranslationImages() {
        FlipViewController flip = open("urdu");
        assertEquals(17, flip.getAdapter().getCount());
        for (int p = 0; p < 17; p++) {
            // On page 16, the last, the third verse slot and its translation slot hold the
            // left-over image.
            boolean last = p == 16;
            assertEquals(VERSE, colour(flip, p, R.id.iv1));
            assertEquals(TRANSLATION, colour(flip, p, R.id.iv11));
            assertEquals(VERSE, colour(flip, p, R.id.iv2));
            assertEquals(TRANSLATION, colour(flip, p, R.id.iv22));
            assertEquals(last ? EMPTY : VERSE, colour(flip, p, R.id.iv3));
            assertEquals(last ? EMPTY : TRANSLATION, colour(flip, p, R.id.iv33));
        }
    }

    @Test
    public void arabicPagesShowSixVerses() {
        FlipViewController flip = open("arabic");
        assertEquals(9, flip.getAdapter().getCount());
        int[] slots = {R.id.iv1, R.id.iv11, R.id.iv2, R.id.iv22, R.id.iv3, R.id.iv33};
        for (int p = 0; p < 9; p++)
            for (int s = 0; s < 6; s++)
                assertEquals(p == 8 && s > 1 ? EMPTY : VERSE, colour(flip, p, slots[s]));
    }

    private static void swipe(FlipViewController flip, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 100 ms later with no move between, so the controller sees only the two
        // points.
        flip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        flip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void aSwipeTurnsThePageAndStopsAtTheEnds() {
        FlipViewController flip = open("arabic");
        // A right swipe on the first page stays at page 0.
        swipe(flip, 20, 300);
        assertEquals(0, flip.getDisplayedChild());
        swipe(flip, 300, 20);
        assertEquals(1, flip.getDisplayedChild());
        swipe(flip, 20, 300);
        assertEquals(0, flip.getDisplayedChild());
        // Ten left swipes over nine pages end on page 8, not past it.
        for (int i = 0; i < 10; i++)
            swipe(flip, 300, 20);
        assertEquals(8, flip.getDisplayedChild());
        // A 2 px movement is too small to turn the page.
        swipe(flip, 150, 152);
        assertEquals(8, flip.getDisplayedChild());
    }
}
