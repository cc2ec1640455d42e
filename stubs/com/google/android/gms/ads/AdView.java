/*
 * Stand-in for Google's ads SDK, which no registry here serves. A banner that layouts can hold;
 * there is no ad network, so it shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd, pause, resume and destroy do nothing here, whereas the SDK's versions fetch a banner
     * and manage its loading.
     */
    public void loadAd(AdRequest request) {}

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}
