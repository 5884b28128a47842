/*
 * Gives every screen test the same way in. Screens are built with Robolectric up to resumed and
 * opened as the app opens them: tap a button, then start the intent that the tap queued. They are
 * read through their views and the default preferences. Ad requests are counted from the log, and
 * Facebook sessions and dialog answers are faked so share and invite can run without a network.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Starts the screens as the app joins them and reads what they show. Static state that outlives a
 * test (Facebook's active session and its cached token, the image loader) is reset after each.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @After
    public void resetStatics() {
        if (Session.getActiveSession() != null) {
            // Clearing the token as well keeps a later test from finding the cached one and
            // starting logged in.
            Session.getActiveSession().closeAndClearTokenInformation();
        }
        Session.setActiveSession(null);
        // Destroying the loader leaves it uninitialised, so the next menu start configures it
        // again, as MenuTest checks.
        ImageLoader.getInstance().destroy();
    }

    static MyApp app() {
        // The test application is the app's own MyApp class.
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so views and listeners exist before any tap.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The menu, started by the launcher's intent. */
    static Principal menu() {
        // Built from the launcher intent, so the menu gets the same intent as when the app is
        // opened.
        return start(Principal.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The screen that a menu button opens, started as the menu starts it. */
    static <T extends Activity> T fromMenu(int button, Class<T> screen) {
        Principal menu = menu();
        tap(menu, button);
        return follow(menu, screen);
    }

    /** The screen that the given one started last, started by that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /** The screen's back button and the Back key both start the menu, and the button finishes it. */
    static void assertBackButtonAndBackReturnToTheMenu(int button, Class<? extends Activity> screen, int back) {
        Activity opened = fromMenu(button, screen);
        tap(opened, back);
        started(opened, Principal.class);
        assertTrue(opened.isFinishing());

        opened = fromMenu(button, screen);
        opened.onBackPressed();
        started(opened, Principal.class);
    }

    static Intent started(Activity from, Class<? extends Activity> screen) {
        // This takes the intent off the queue, so each started intent is read once and a second
        // call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the target class is checked here; extras are left to the caller.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A picture screen opened from a level's grid, on the picture at the given cell. */
    static AdivinaFoto picture(String nivel, int cell) {
        Intent grid = new Intent(app(), NivelFotos.class).putExtra("nivel", nivel);
        NivelFotos fotos = start(NivelFotos.class, grid);
        // No item view is passed, and the position and the id are both the cell.
        fotos.listView.performItemClick(null, cell, cell);
        return follow(fotos, AdivinaFoto.class);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread before the test looks.
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long adRequestsAnswered() {
        // With no ad served under test, each request ends in this single failure log, so the count
        // is how many requests were answered so far in this test.
        return ShadowLog.getLogsForTag("Banners_class").stream()
                .filter(log -> log.msg.equals("I failed to receive an ad")).count();
    }

    static void openSession() {
        // The token is a test-user token with the email permission and no expiry dates; the
        // session opens at once, as asserted.
        Session.openActiveSessionWithAccessToken(app(), AccessToken.createFromExistingAccessToken("token", null, null,
                AccessTokenSource.TEST_USER, Arrays.asList("email")), null);
        assertTrue(Session.getActiveSession().isOpened());
    }

    /** Facebook answers the dialog with these values. */
    static void complete(WebDialog dialog, Bundle values) throws Exception {
        // The dialog's success path is private, so it is called by reflection as if Facebook had
        // answered; idle then runs the listener's toast.
        Method send = WebDialog.class.getDeclaredMethod("sendSuccessToListener", Bundle.class);
        send.setAccessible(true);
        send.invoke(dialog, values);
        idle();
    }
}
