/*
 * Tests the picture-guessing screen. Each test opens it through a level grid cell, as the app
 * does, then types answers and taps its buttons and dialogs. Progress lives in the default shared
 * preferences: "monedas" holds the coins, "estado" plus the level plus the picture number holds a
 * picture's state ("1" solved, "2" tried and wrong), and "porcenjate" plus the level holds the
 * solved count.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.facebook.LoginActivity;
import com.facebook.widget.WebDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdivinaFotoTest extends ScreenTest {

    /**
     * Types into the answer field and taps the check button, as a player does.
     */
    private static void answer(AdivinaFoto picture, String text) {
        ((AutoCompleteTextView) picture.findViewById(R.id.eresp)).setText(text);
        tap(picture, R.id.bok);
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs what the dialog's handler posts, such as moving to another
     * picture.
     */
    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void rightAnswerEarnsCoinsAndShowsTheAnswer() {
        // Starts with 120 coins and the sound and vibration flags on, so the screen both plays the
        // sound and vibrates.
        prefs().edit().putInt("monedas", 120).putString("sonidog", "si").putString("vibrar", "si").commit();
        AdivinaFoto picture = picture("1", 0);

        // Extra spaces and mixed case still match, so the check trims and ignores case; 120 + 50
        // gives the 170 asserted below.
        answer(picture, "  cristiano RONALDO ");

        assertEquals(170, prefs().getInt("monedas", 0));
        assertEquals("170", text(picture, R.id.textcoinna));
        // Level 1, cell 0 is picture 1, hence the key estado11.
        assertEquals("1", prefs().getString("estado11", ""));
        assertEquals(1, prefs().getInt("porcenjate1", 0));
        assertEquals(View.VISIBLE, picture.findViewById(R.id.hidden_panel).getVisibility());
        assertEquals("Cristiano Ronaldo", text(picture, R.id.textrco));
        assertTrue(shadowOf(picture.spool2).wasResourcePlayed(R.raw.correct));
        assertEquals(100, shadowOf((Vibrator) picture.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void namesSpelledRightAreRightAnswers() {
        // Level 3, cell 6 is picture 7, so the state key is estado37; level 110, cell 31 gives
        // estado11032.
        answer(picture("3", 6), "Ashley Cole");
        assertEquals("1", prefs().getString("estado37", ""));
        answer(picture("110", 31), "Wigan Athletic");
        assertEquals("1", prefs().getString("estado11032", ""));
    }

    @Test
    public void answerCheckRefusesEmptyWrongAndAlreadySolvedAnswers() {
        prefs().edit().putInt("monedas", 120).putString("vibrar", "no").commit();
        AdivinaFoto picture = picture("1", 0);

        // Blank input sets an error on the field and records nothing, not even a wrong try.
        answer(picture, "   ");
        assertEquals("Ingrese la respuesta", ((TextView) picture.findViewById(R.id.eresp)).getError().toString());
        assertEquals("", prefs().getString("estado11", ""));

        // A wrong answer marks the picture with 2 and keeps the coins; with vibrar at no, the
        // device does not vibrate.
        answer(picture, "Lionel Messi");
        assertEquals("Respuesta incorrecta, intenta de nuevo", ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs().getString("estado11", ""));
        assertEquals(120, prefs().getInt("monedas", 0));
        assertEquals(0, shadowOf((Vibrator) picture.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Marking the picture solved first shows that a solved picture refuses even the right
        // answer and pays nothing.
        prefs().edit().putString("estado11", "1").commit();
        answer(picture, "Cristiano Ronaldo");
        assertEquals("Ya adivino esta imagen", ShadowToast.getTextOfLatestToast());
        assertEquals(120, prefs().getInt("monedas", 0));
    }

    @Test
    public void suggestionsAreTheLevelsAnswersAndLevelElevenStepsBack() {
        AdivinaFoto picture = picture("1", 0);
        // The suggestions are the level's answers: 12 for level 1 and 60 for the grid opened with
        // 110.
        assertEquals(12, ((AutoCompleteTextView) picture.findViewById(R.id.eresp)).getAdapter().getCount());

        picture = picture("110", 1);
        assertEquals(60, ((AutoCompleteTextView) picture.findViewById(R.id.eresp)).getAdapter().getCount());
        // From picture 2 of grid 110, previous lands on the first entry of llenarlevel11, so grid
        // 110 shows that list's pictures.
        tap(picture, R.id.bant);
        assertEquals(app().llenarlevel11().get(0).ruta, picture.fotoi);
        assertEquals("1", picture.imagen);
    }

    @Test
    public void hintShowsThePicturesHint() {
        tap(picture("1", 0), R.id.bhint);
        assertEquals("2 palabras, empieza con C", dialogText(R.id.textdi));
    }

    @Test
    public void picturesWhoseHintNamesWereSlipsShowTheirOwnHints() {
        // Each row holds the level, the cell and the hint the dialog must show for that picture.
        String[][] cases = {{"4", "10", "2 palabras, empieza con J"}, {"12", "24", "1 palabra, empieza con P"},
                {"12", "25", "2 palabras, empieza con H"}, {"12", "26", "2 palabras, empieza con R"},
                {"14", "30", "2 palabras, empieza con P"}};
        for (String[] c : cases) {
            tap(picture(c[0], Integer.parseInt(c[1])), R.id.bhint);
            assertEquals(c[2], dialogText(R.id.textdi));
        }
    }

    @Test
    public void solvingCosts200CoinsAndShowsTheAnswer() {
        // 250 coins minus the price of 200 leaves the 50 asserted below.
        prefs().edit().putInt("monedas", 250).commit();
        AdivinaFoto picture = picture("1", 0);
        tap(picture, R.id.bsolve);
        // Solving asks for confirmation first; OK charges and solves, while cancel is checked in
        // the next test.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtoncancel).getVisibility());
        tapInDialog(R.id.dialogButtonOK);

        assertEquals(50, prefs().getInt("monedas", 0));
        assertEquals("50", text(picture, R.id.textcoinna));
        assertEquals("1", prefs().getString("estado11", ""));
        assertEquals("Cristiano Ronaldo", text(picture, R.id.textrco));
    }

    @Test
    public void solvingIsRefusedBelow200CoinsOrWhenSolvedAndCancelCostsNothing() {
        // A negative balance is refused and ends up stored as 0. It is read with a default of -1,
        // so a key that was never written would fail the check.
        prefs().edit().putInt("monedas", -5).commit();
        AdivinaFoto picture = picture("1", 0);
        tap(picture, R.id.bsolve);
        assertEquals("No cuenta con monedas disponibles", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("monedas", -1));
        assertNull(ShadowDialog.getLatestDialog());

        // 150 is below the price of 200; reset clears the earlier toast so the assertion sees this
        // tap's own toast, and no confirmation dialog opens.
        prefs().edit().putInt("monedas", 150).commit();
        ShadowToast.reset();
        tap(picture, R.id.bsolve);
        assertEquals("No cuenta con monedas disponibles", ShadowToast.getTextOfLatestToast());
        assertEquals(150, prefs().getInt("monedas", 0));
        assertNull(ShadowDialog.getLatestDialog());

        // Cancel in the confirmation dialog charges nothing and leaves the picture unsolved.
        prefs().edit().putInt("monedas", 300).commit();
        tap(picture, R.id.bsolve);
        tapInDialog(R.id.dialogButtoncancel);
        assertEquals(300, prefs().getInt("monedas", 0));
        assertEquals("", prefs().getString("estado11", ""));

        // Even with enough coins, a solved picture is refused before any charge.
        prefs().edit().putString("estado11", "1").commit();
        ShadowToast.reset();
        tap(picture, R.id.bsolve);
        assertEquals("Ya adivino esta imagen", ShadowToast.getTextOfLatestToast());
        assertEquals(300, prefs().getInt("monedas", 0));
    }

    @Test
    public void nextAndPreviousStepThroughTheLevelAndSolvedPicturesReopenTheAnsweredDialog() {
        // Picture 2 of level 1 starts solved, so stepping onto it reopens the answered dialog.
        prefs().edit().putString("estado12", "1").commit();
        AdivinaFoto picture = picture("1", 0);

        tap(picture, R.id.bsi);
        // For level 1, fotoi is ima followed by the picture number.
        assertEquals("ima2", picture.fotoi);
        Dialog answered = ShadowDialog.getLatestDialog();
        assertTrue(answered.isShowing());
        assertEquals("Lionel Messi", dialogText(R.id.textresp));

        // The answered dialog has its own next and previous buttons, and moving with them closes
        // it.
        tapInDialog(R.id.dialogsing);
        assertEquals("ima3", picture.fotoi);
        assertFalse(answered.isShowing());
        // Previous onto the solved picture 2 reopens the dialog, whose previous button then
        // reaches picture 1.
        tap(picture, R.id.bant);
        assertEquals("ima2", picture.fotoi);
        tapInDialog(R.id.dialogant);
        assertEquals("ima1", picture.fotoi);
        assertEquals("1", picture.imagen);

        tap(picture, R.id.bsi);
        // OK in the answered dialog returns to the grid, passing the level and the picture number
        // it was on.
        tapInDialog(R.id.dialogButtonOK);
        Intent grid = started(picture, NivelFotos.class);
        assertEquals("1", grid.getStringExtra("nivel"));
        assertEquals("2", grid.getStringExtra("imagen"));
    }

    @Test
    public void nextAndPreviousStayPutAtTheEndsOfTheLevel() {
        // Cell 11 is the last of level 1's 12 pictures; next leaves it in place, as previous does
        // on cell 0.
        AdivinaFoto picture = picture("1", 11);
        tap(picture, R.id.bsi);
        assertEquals("ima12", picture.fotoi);
        assertEquals("12", picture.imagen);

        picture = picture("1", 0);
        tap(picture, R.id.bant);
        assertEquals("ima1", picture.fotoi);
        assertEquals("1", picture.imagen);
    }

    @Test
    public void backButtonAndBackReturnToTheGrid() {
        AdivinaFoto picture = picture("3", 2);
        // The on-screen back button passes viene=si to the grid and finishes this screen.
        tap(picture, R.id.bbuttonna);
        Intent grid = started(picture, NivelFotos.class);
        assertEquals("3", grid.getStringExtra("nivel"));
        assertEquals("si", grid.getStringExtra("viene"));
        assertTrue(picture.isFinishing());

        picture = picture("3", 2);
        // The Back key also reopens the grid, passing picture 3 for cell 2.
        picture.onBackPressed();
        assertEquals("3", started(picture, NivelFotos.class).getStringExtra("imagen"));
    }

    @Test
    public void everyFourthRightAnswerRequestsAnInterstitial() {
        AdivinaFoto picture = picture("1", 0);
        // The grid's banner has already been counted, so only the change from this value matters.
        long before = adRequestsAnswered();
        String[] answers = {"Cristiano Ronaldo", "Lionel Messi", "Luis Suarez", "Radamel Falcao"};
        // Tapping next after each answer moves to a fresh picture, so every answer is a right one.
        // No interstitial is requested before the fourth, and the fourth adds exactly one.
        for (int i = 0; i < answers.length; i++) {
            assertEquals(before, adRequestsAnswered());
            answer(picture, answers[i]);
            tap(picture, R.id.bsi);
        }
        assertEquals(before + 1, adRequestsAnswered());
        // After the fourth right answer, leaving with Back leaves intert stored as 0.
        picture.onBackPressed();
        assertEquals(0, prefs().getInt("intert", -1));
    }

    @Test
    public void facebookShareLogsInFirstThenOpensTheFeedDialogAndToastsItsOutcome() throws Exception {
        // The permission is granted before the screen exists. With no session, the first share
        // goes to Facebook's login screen.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET);
        AdivinaFoto picture = picture("1", 0);
        tap(picture, R.id.bface);
        started(picture, LoginActivity.class);

        // With an open session, share shows the feed dialog, and dismissing it unanswered reports
        // a cancel.
        openSession();
        tap(picture, R.id.bface);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("Publish cancelled", ShadowToast.getTextOfLatestToast());

        tap(picture, R.id.bface);
        Bundle posted = new Bundle();
        posted.putString("post_id", "7");
        // An answer that carries a post id is reported as a published story.
        complete((WebDialog) ShadowDialog.getLatestDialog(), posted);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks Posted story"));
    }
}
