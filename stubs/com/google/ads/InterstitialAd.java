// Stand-in for the old AdMob SDK (com.google.ads): the full-screen ad. There is no ad server here,
// so every request is answered at once with NO_FILL and nothing is ever shown.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;

    /**
     * Both arguments are ignored here; the SDK keeps them for loading ads.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
    }

    public void show() {
    }
}
