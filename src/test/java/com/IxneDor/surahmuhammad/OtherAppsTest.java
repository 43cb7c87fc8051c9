/*
 * Robolectric tests of the other-apps list reached from MainActivity's button and of the AppStore
 * activity. Each checks the Intent that would have been started, read from the activity's shadow,
 * so no real store or browser opens. onlyBrowserAnswers must run before the click so that only the
 * web address resolves.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.IxneDor.surahmuhammadwithmp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {

    /** Lets only a browser answer: the store's market: link then finds no app. */
    static void onlyBrowserAnswers(String webAddress) {
        // With activity checking on, starting an Intent that no registered activity resolves
        // fails, so the market: link cannot open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only a view Intent with exactly this web address resolves, so the test expects the code
        // to fall back to that address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webAddress)), browser);
    }

    private static ListView showList(MainActivity main) {
        main.findViewById(R.id.btn_other_apps).performClick();
        // Runs the work the click queued on the main looper, so the list exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.listView);
    }

    @Test
    public void aTappedRowOpensThatAppsStoreListing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = showList(main);
        // The test expects eighteen rows.
        assertEquals(17 + 1, list.getAdapter().getCount());
        // Passing null as the recycled view makes the adapter build a fresh row for position 8.
        View row = list.getAdapter().getView(8, null, list);
        assertEquals("Surah Maryam with mp3", ((TextView) row.findViewById(R.id.textView1)).getText());
        assertNotNull(((ImageView) row.findViewById(R.id.imageView1)).getDrawable());
        row.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.IxneDor.surahmaryamwithmp3", store.getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebListingOpens() {
        String web = "http://play.google.com/store/apps/details?id=com.kqinnovation.surahkahf";
        onlyBrowserAnswers(web);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = showList(main);
        // Row 10 is expected to fall back to this web address.
        list.getAdapter().getView(10, null, list).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void appStoreOpensTheListingOfItsIndexAndFinishes() {
        // Only create() is driven, so the store Intent must already be started in onCreate.
        AppStore appStore = Robolectric.buildActivity(AppStore.class,
                new Intent().putExtra("imageIndex", 9)).create().get();
        assertEquals("market://details?id=com.IxneDor.suraharrahman",
                shadowOf(appStore).getNextStartedActivity().getDataString());
        assertTrue(appStore.isFinishing());

        // A second activity with index 17 checks that the index picks the listing.
        appStore = Robolectric.buildActivity(AppStore.class,
                new Intent().putExtra("imageIndex", 17)).create().get();
        assertEquals("market://details?id=kq.quran.surahmulk",
                shadowOf(appStore).getNextStartedActivity().getDataString());
    }
}
