/*
 * Stand-in for Google's ads SDK, which no registry here serves. An ad is ready as soon as it is
 * loaded, and show() closes it at once, as if the user had closed it: the listener's onAdClosed()
 * runs and the ad must be loaded again.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {}

    /**
     * The ad unit id is ignored here, whereas the SDK uses it to choose which ad to load.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // The SDK loads over the network and reports through onAdLoaded or a failure callback,
        // while here loading never fails and calls no listener method.
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
