/*
 * Gives the screens the interstitial ad unit id, read from a string resource each time it is asked
 * for.
 */
package com.torbelia.datas;

import android.content.Context;

import com.torbelia.football.R;

/**
 * Values the screens share.
 */
public class Constants {

    /**
     * The ad unit id of the interstitials, the string resource admob_id.
     */
    public static String getAdmobId(Context context) {
        return context.getString(R.string.admob_id);
    }
}
