package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

// Stand-in for the ad service's banner view. There is no ad server: loadAd fills at once
// with a plain bar 50dp high that reads "Ad"; a tap on the view reports a click.
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClicked(new ATAdInfo());
            }
        });
    }

    /**
     * The placement id is ignored here, while the real view loads its ad for that placement.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (getChildCount() == 0) {
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.DKGRAY);
            ad.setGravity(Gravity.CENTER);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo());
    }
}
