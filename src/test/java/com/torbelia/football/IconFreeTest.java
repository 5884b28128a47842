/*
 * Tests the free-coins screen reached from the menu. Each follow button opens an outside page with
 * a view intent and records a flag, so each one works only once. Rate opens the store app, or the
 * web page when no app can handle the store link.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;

public class IconFreeTest extends ScreenTest {

    @Test
    public void eachFollowButtonOpensItsPageOnceThenDoesNothing() {
        IconFree free = fromMenu(R.id.bfreecoins, IconFree.class);
        // A first start seeds 1000 coins, which this screen shows.
        assertEquals("1000", text(free, R.id.textcoinni));
        int[] buttons = {R.id.bfface, R.id.bftwi, R.id.bflik, R.id.bfrat, R.id.bfinv, R.id.bfwat};
        // The flag keys are in the same order as the buttons.
        String[] keys = {"fface", "ftwi", "flik", "frat", "finv", "fwat"};
        for (int i = 0; i < buttons.length; i++) {
            tap(free, buttons[i]);
            Intent page = shadowOf(free).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("si", prefs().getString(keys[i], ""));
            // With the flag at si, a second tap starts nothing; the earlier intent was already
            // taken from the queue, so null means nothing new was started.
            tap(free, buttons[i]);
            assertNull(shadowOf(free).getNextStartedActivity());
        }
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        IconFree free = fromMenu(R.id.bfreecoins, IconFree.class);
        tap(free, R.id.bfrat);
        assertEquals("market://details?id=com.torbelia.football", shadowOf(free).getNextStartedActivity().getDataString());

        // Removing the flag lets rate act again.
        prefs().edit().remove("frat").commit();
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "Browser"));
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "Browser"), web);
        // With activity checking on, an intent can start only if a registered activity resolves
        // it. Only http is registered, so the store link fails and the screen falls back to the
        // web page.
        shadowOf(app()).checkActivities(true);
        tap(free, R.id.bfrat);
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.torbelia.football"),
                shadowOf(free).getNextStartedActivity().getData());
        assertEquals("si", prefs().getString("frat", ""));
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        assertBackButtonAndBackReturnToTheMenu(R.id.bfreecoins, IconFree.class, R.id.batrasi);
    }
}
