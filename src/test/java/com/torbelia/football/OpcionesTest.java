/*
 * Tests the options screen. The two switches start from the stored sound and vibration flags and
 * write si or no back. Reset asks in an alert dialog before wiping every stored setting.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.torbelia.datas.MySwitch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OpcionesTest extends ScreenTest {

    @Test
    public void switchesShowAndStoreTheSettings() {
        Opciones options = fromMenu(R.id.bopciones, Opciones.class);
        MySwitch sound = (MySwitch) options.findViewById(R.id.switch2);
        MySwitch vibration = (MySwitch) options.findViewById(R.id.switch01);
        assertTrue(sound.isChecked());
        assertTrue(vibration.isChecked());
        assertEquals("1000", text(options, R.id.textcoinno));

        // The sound switch writes the same value under three keys and leaves vibrar alone.
        tap(options, R.id.switch2);
        assertFalse(sound.isChecked());
        assertEquals("no", prefs().getString("sonido", ""));
        assertEquals("no", prefs().getString("sonidop", ""));
        assertEquals("no", prefs().getString("sonidog", ""));
        assertEquals("si", prefs().getString("vibrar", ""));

        // Each tap of the vibration switch flips the stored value.
        tap(options, R.id.switch01);
        assertEquals("no", prefs().getString("vibrar", ""));
        tap(options, R.id.switch01);
        assertEquals("si", prefs().getString("vibrar", ""));
    }

    @Test
    public void resetAsksFirstAndClearsOnlyOnSi() {
        Opciones options = fromMenu(R.id.bopciones, Opciones.class);
        prefs().edit().putString("estado11", "1").commit();

        tap(options, R.id.buttonReset);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The question is the qre string, looked up by its name.
        assertEquals(options.getString(options.getResources().getIdentifier("qre", "string", options.getPackageName())),
                shadowOf(question).getMessage().toString());
        // The negative answer leaves progress and coins as they were.
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1", prefs().getString("estado11", ""));
        assertEquals(1000, prefs().getInt("monedas", 0));

        tap(options, R.id.buttonReset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer clears every preference, coins and settings included, not just game
        // progress.
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("Se reseteo el juego", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        assertBackButtonAndBackReturnToTheMenu(R.id.bopciones, Opciones.class, R.id.batraso);
    }
}
