// Stand-in for the old AdMob SDK (com.google.ads): the banner view. There is no ad server here, so
// every request is answered at once with NO_FILL and the banner stays empty.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored here; the SDK fetches an ad with it and calls back later.
     */
    public void loadAd(AdRequest request) {
        listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
    }

    /** Drops the listener, the one thing this banner holds on the activity's behalf. */
    public void destroy() {
        listener = null;
    }
}
