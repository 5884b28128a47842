/*
 * Static helpers that act on the app's Resources and package data. One switches the language that
 * resources resolve in, and the other writes the signing-key hashes to the log.
 */
package com.torbelia.football.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Helpers the screens call when they start: the language of the resources and the key hash that
 * Facebook asks an app to register.
 */
public class Utils {

    /**
     * Makes the app's resources resolve in the given language, e.g. "es".
     */
    public static void updateLanguage(Context context, String language) {
        Resources res = context.getResources();
        // Copies the live configuration so that only the locale changes; updateConfiguration then
        // applies the copy to the shared Resources, so later lookups through it resolve in that
        // language.
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = new Locale(language);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Logs the Base64 SHA-1 hash of each signature the app is signed with. A package that can't be
     * read is logged, not thrown.
     */
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The standard name SHA means SHA-1, and a fresh digest for each signature keeps
                // each hash separate from the others.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // NO_WRAP keeps each hash on one log line; MenuTest reads the first KeyHash entry.
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e("KeyHash", "Can't read the app's signatures", e);
        }
    }
}
