/*
 * Shows a text screen chosen from a "language" extra, with one button that opens the store page
 * for a fixed package. It also sets the slide animation each time the screen resumes.
 */
package com.IxneDor.surahmuhammad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.surahmuhammadwithmp3.R;

public class FazeelatTranslation extends AppCompatActivity implements View.OnClickListener {
    /**
     * False only until the first onResume, which picks the enter-from-right slide. Every later
     * resume uses the reverse pair.
     */
    boolean flag_slide_activity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fazeelat_translation);

        TextView tv = findViewById(R.id.tv_fazeelat);
        // With no extras, the text view keeps whatever text the layout gives it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String lang = extras.getString("language");
            if (lang.equals("urdu"))
                tv.setText(R.string.fazeelat1);
            else
                tv.setText(R.string.fazeelat1);
        }

        Button btnIslamicApplications = findViewById(R.id.btn_islamic_applications);
        btnIslamicApplications.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_islamic_applications:
                final String packageName = "com.IxneDor.surahmaryamwithmp3";
                // When Utility.goToAppStore throws ActivityNotFoundException, the same package is
                // opened through its web URL.
                try {
                    Utility.goToAppStore(packageName, this);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!flag_slide_activity) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            flag_slide_activity = true;
        } else
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
