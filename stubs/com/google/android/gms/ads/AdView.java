/*
 * Stand-in for the ad SDK's AdView, which no registry here serves: a view that shows no ad and
 * calls no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No ad is ever shown, so the banner takes no room.
        setVisibility(GONE);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
