/*
 * Tests the menu screen that the launcher opens. The first start sets up the image loader, the
 * default settings and the logged key hash. Each button then either replaces the menu with another
 * screen, opens an outside page or runs a Facebook dialog, driven by ScreenTest's session and
 * dialog helpers.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.Arrays;

public class MenuTest extends ScreenTest {

    @Test
    public void startSetsUpTheAppAndShowsTheMenu() throws Exception {
        // A known signature gives a hash the test can compute the same way Utils.printHashKey
        // does.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3})};
        Principal menu = menu();

        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(((ImageView) menu.findViewById(R.id.iprincipal)).getDrawable());
        assertEquals(Arrays.asList("Jugar", "Opciones", "Monedas gratis", "Más apps", "Invitar"),
                Arrays.asList(text(menu, R.id.bjugar), text(menu, R.id.bopciones), text(menu, R.id.bfreecoins),
                        text(menu, R.id.bour), text(menu, R.id.binvif)));
        // A first start seeds 1000 coins and turns sound and vibration on.
        assertEquals(1000, prefs().getInt("monedas", 0));
        assertEquals("si", prefs().getString("sonido", ""));
        assertEquals("si", prefs().getString("vibrar", ""));
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[] {1, 2, 3}), Base64.NO_WRAP);
        assertEquals(hash, ShadowLog.getLogsForTag("KeyHash").get(0).msg);

        // Defaults are not written over existing values, so a later start keeps a changed balance.
        prefs().edit().putInt("monedas", 300).commit();
        menu();
        assertEquals("a later start keeps the balance", 300, prefs().getInt("monedas", 0));
    }

    @Test
    public void recyclingImagesBeforeAnyIsLoadedDoesNothing() {
        // Must not throw when no bitmap was ever loaded.
        new Imagenes().recycleBitmaps();
    }

    @Test
    public void playOpensTheLevelsAndClosesTheMenu() {
        Principal menu = menu();
        tap(menu, R.id.bjugar);
        started(menu, Niveles.class);
        // Play replaces the menu instead of stacking on top of it.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void ourAppsOpensTheStorePageAndKeepsTheMenu() {
        Principal menu = menu();
        tap(menu, R.id.bour);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
        // The store page opens on top, and the menu stays.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backClosesTheMenu() {
        Principal menu = menu();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void inviteLoggedOutStartsFacebookLoginWithTheAppId() {
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
        Principal menu = menu();
        // With no session open, invite creates the active session and starts the login screen; the
        // session carries the app id that the project configures.
        tap(menu, R.id.binvif);
        started(menu, LoginActivity.class);
        assertEquals("YOUR_FACEBOOK_APP_ID", Session.getActiveSession().getApplicationId());
    }

    @Test
    public void inviteLoggedInOpensTheRequestDialogAndToastsItsOutcome() throws Exception {
        // An open session lets invite show the request dialog directly.
        openSession();
        Principal menu = menu();

        tap(menu, R.id.binvif);
        // Dismissing the dialog unanswered reports a cancelled request.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("Request cancelled", ShadowToast.getTextOfLatestToast());

        tap(menu, R.id.binvif);
        Bundle sent = new Bundle();
        // An answer carrying a request id counts as sent.
        sent.putString("request", "42");
        complete((WebDialog) ShadowDialog.getLatestDialog(), sent);
        assertEquals("Ok", ShadowToast.getTextOfLatestToast());
    }
}
