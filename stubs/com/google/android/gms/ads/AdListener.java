/*
 * Stand-in for Google's ads SDK, which no registry here serves. Callbacks of an interstitial.
 */
package com.google.android.gms.ads;

/**
 * This stub has only onAdClosed, while the SDK's AdListener also has load and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {}
}
