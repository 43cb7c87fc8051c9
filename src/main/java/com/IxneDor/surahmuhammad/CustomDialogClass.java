/*
 * Shows an exit prompt over an activity, with yes and no buttons and one app icon that opens that
 * app's store page. appIconIndex is resolved through AppStore.getPackageName, so it uses that
 * method's index table and fallback.
 */
package com.IxneDor.surahmuhammad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.surahmuhammadwithmp3.R;

public class CustomDialogClass extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public Button yes, no;
    ImageView ivSurah;
    TextView tvHeader;
    int appIcon;
    int appIconIndex;

    /**
     * appIcon is a drawable resource id shown as the icon's background, and appIconIndex only
     * matters when the icon is clicked.
     */
    public CustomDialogClass(Activity a, int appIcon, int appIconIndex) {
        super(a);
        this.activity = a;
        this.appIcon = appIcon;
        this.appIconIndex = appIconIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);
        ivSurah = findViewById(R.id.iv_any_app);
        ivSurah.setBackgroundResource(appIcon);
        tvHeader = findViewById(R.id.tv_exit);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
        ivSurah.setOnClickListener(this);

        // Runs last because it needs all four views found above, and calling it earlier would hit
        // null fields.
        startAnimating();
    }

    /**
     * dismiss() after the switch runs for every click. Yes finishes the activity and also closes
     * the dialog, and the icon closes it after opening the store.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                activity.finish();
                break;
            case R.id.btn_no:
                dismiss();
                break;
            case R.id.iv_any_app:
                Utility.goToAppStore(AppStore.getPackageName(appIconIndex), getContext());
                break;
        }
        dismiss();
    }

    private void startAnimating() {
        // One Animation instance is started on all four views.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.custom_anim);
        yes.startAnimation(animation);
        no.startAnimation(animation);
        ivSurah.startAnimation(animation);
        tvHeader.startAnimation(animation);
    }
}
