// Stand-in for the ad banner (an ad service is not rebuilt): a plain grey box; loading an ad does nothing more.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFBDBDBD);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
