/*
 * Robolectric tests of the launcher screen. start finds the launcher activity through the package
 * manager, draws its window into a PNG under target and prints the visible texts. It then checks
 * the action bar and the menu labels. menuOpensEveryScreen checks the Intent or fragment behind
 * each menu button, and the back test walks through the three choices of the exit dialog.
 */
package com.IxneDor.surahmuhammad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.surahmuhammadwithmp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The start command: launches the launcher activity, saves its window and prints its texts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the launcher entry of the manifest, so this test follows
        // the manifest rather than a class named in code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs posted work before the window is drawn and read.
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // Native graphics gives the decor view a real size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts shown: " + texts);

        assertTrue(((AppCompatActivity) activity).getSupportActionBar().isShowing());
        assertTrue(texts.containsAll(Arrays.asList("Surah Muhammad with mp3", "Read Arabic", "Read Urdu",
                "Read English", "Listen", "Virtues", "Virtues (Urdu)", "Other apps", "Feedback")));
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views and their children are skipped, so only texts on screen are collected.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void menuOpensEveryScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each row holds a button id, the expected activity class and the expected language extra,
        // or null where none is sent.
        Object[][] screens = {
                {R.id.btn_read_arabic, FlipImages.class, "arabic"},
                {R.id.btn_read_urdu, FlipImages.class, "urdu"},
                {R.id.btn_read_english, FlipImages.class, "english"},
                {R.id.btn_listen, Listen.class, null},
                {R.id.btn_virtues_english, FazeelatTranslation.class, "english"},
                {R.id.btn_virtues_urdu, FazeelatUrdu.class, null}};
        for (Object[] screen : screens) {
            main.findViewById((Integer) screen[0]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
            // With a null expectation this checks that no language extra is present.
            assertEquals(screen[2], started.getStringExtra("language"));
        }

        main.findViewById(R.id.btn_other_apps).performClick();
        // The fragment commit runs later, so the looper must idle before findFragmentById sees the
        // new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IslamicApplications);
        main.findViewById(R.id.btn_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Feedback);
    }

    /** Back asks through the exit dialog: No keeps the app, the icon opens its listing, Yes closes. */
    @Test
    public void backAsksThroughTheExitDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        CustomDialogClass dialog = (CustomDialogClass) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The icon shown must be the image at the index the dialog was given.
        assertEquals(IslamicApplications.appsImages[dialog.appIconIndex], dialog.appIcon);
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (CustomDialogClass) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_any_app).performClick();
        // The listing must be for the package AppStore.getPackageName gives for that index.
        assertEquals("market://details?id=" + AppStore.getPackageName(dialog.appIconIndex),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        ((CustomDialogClass) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_yes).performClick();
        // isFinishing becomes true once Yes has made the activity finish.
        assertTrue(main.isFinishing());
    }
}
