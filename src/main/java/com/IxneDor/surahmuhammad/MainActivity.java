/*
 * Builds the launcher menu. onCreate registers the activity as click listener for eight buttons.
 * onClick routes each button id either to another activity through an Intent, or to a fragment
 * placed in the container view. The reading screens and the English virtues screen receive their
 * language as a "language" extra. The back key does not leave directly; it opens CustomDialogClass
 * with a randomly chosen entry of IslamicApplications.appsImages.
 */
package com.IxneDor.surahmuhammad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.IxneDor.surahmuhammadwithmp3.R;

import java.util.Random;

/**
 * The launcher screen: a menu to every screen, with the other apps and the feedback shown in
 * its container.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Every id here must exist in the main layout, since a null from findViewById would throw
        // in the loop below.
        int[] buttons = {R.id.btn_read_arabic, R.id.btn_read_urdu, R.id.btn_read_english,
                R.id.btn_listen, R.id.btn_virtues_english, R.id.btn_virtues_urdu,
                R.id.btn_other_apps, R.id.btn_feedback};
        for (int button : buttons)
            findViewById(button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_read_arabic:
                read("arabic");
                break;
            case R.id.btn_read_urdu:
                read("urdu");
                break;
            case R.id.btn_read_english:
                read("english");
                break;
            case R.id.btn_listen:
                startActivity(new Intent(this, Listen.class));
                break;
            case R.id.btn_virtues_english:
                // The English virtues screen is told its language by extra, while the Urdu one
                // below gets none; the menu test expects null there.
                startActivity(new Intent(this, FazeelatTranslation.class)
                        .putExtra("language", "english"));
                break;
            case R.id.btn_virtues_urdu:
                startActivity(new Intent(this, FazeelatUrdu.class));
                break;
            case R.id.btn_other_apps:
                // show replaces whatever fragment the container holds, so Other apps then Feedback
                // leaves only Feedback; the commit runs later, which is why the tests idle the
                // main looper before checking.
                show(IslamicApplications.newInstance("IslamicApplications"));
                break;
            case R.id.btn_feedback:
                show(Feedback.newInstance("Feedback"));
                break;
        }
    }

    /**
     * The tests expect FlipImages to receive one of arabic, urdu or english here.
     */
    private void read(String language) {
        startActivity(new Intent(this, FlipImages.class).putExtra("language", language));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /** Asks before leaving, offering one of the other apps. */
    @Override
    public void onBackPressed() {
        // nextInt(length) returns 0 to length-1, e.g. 0 to 4 for five images; an empty appsImages
        // would throw here. The index goes with the image so the dialog can open the listing for
        // that app.
        int app = new Random().nextInt(IslamicApplications.appsImages.length);
        new CustomDialogClass(this, IslamicApplications.appsImages[app], app).show();
    }
}
