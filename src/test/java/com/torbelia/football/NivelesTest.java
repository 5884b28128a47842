/*
 * Tests the levels screen. Each tile shows its solved count from the "porcenjate" plus level key,
 * as a percent and a bar, and opens its level's grid. The bar becomes a filled completed bar at
 * full count. setpro is also called directly on fresh views to check tiers whose sizes are 12, 60
 * and 42.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

public class NivelesTest extends ScreenTest {

    @Test
    public void tilesShowStoredProgressAndCoins() {
        // Tiles 1, 11 and 13 read the keys for levels 1, 110 and 13; their counts are out of 12,
        // 60 and 42.
        prefs().edit().putInt("porcenjate1", 6).putInt("porcenjate110", 30).putInt("porcenjate13", 21).commit();
        Niveles levels = fromMenu(R.id.bjugar, Niveles.class);

        assertEquals("48%", text(levels, R.id.porcentaje1));
        assertEquals("6/12", text(levels, R.id.tcc));
        assertEquals("50%", text(levels, R.id.porcentaje11));
        assertEquals("30/60", text(levels, R.id.tcc11));
        assertEquals("50%", text(levels, R.id.porcentaje13));
        assertEquals("21/42", text(levels, R.id.tcc13));
        assertEquals(50, ((ProgressBar) levels.findViewById(R.id.progressBar13)).getProgress());
        assertEquals("1000", text(levels, R.id.textcoinn));
        assertEquals(View.VISIBLE, levels.findViewById(R.id.uno).getVisibility());
        // Tiles 2 to 25 are found by the resource name contenedor plus their number, and all of
        // them are shown.
        for (int tile = 2; tile <= 25; tile++) {
            int id = levels.getResources().getIdentifier("contenedor" + tile, "id", levels.getPackageName());
            assertEquals(View.VISIBLE, levels.findViewById(id).getVisibility());
        }
    }

    @Test
    public void tileElevenOpensItsGridWithNivel110() {
        Niveles levels = fromMenu(R.id.bjugar, Niveles.class);
        // Tile 11's grid opens with 110, the id the grid and picture screens use for it.
        tap(levels, R.id.contenedor11);
        assertEquals("110", started(levels, NivelFotos.class).getStringExtra("nivel"));
        assertTrue(levels.isFinishing());
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        assertBackButtonAndBackReturnToTheMenu(R.id.bjugar, Niveles.class, R.id.bbuttonn);
    }

    @Test
    public void setproFullCountSwapsToTheCompletedBarInEveryTier() {
        Niveles levels = fromMenu(R.id.bjugar, Niveles.class);
        for (int[] tier : new int[][] {{1, 12}, {2, 60}, {3, 42}}) {
            Tile tile = new Tile(levels);
            // The arguments are the count, the percent view, the bar, the completed bar, the count
            // view and the tier.
            levels.setpro(tier[1], tile.percent, tile.bar, tile.done, tile.count, tier[0]);
            assertEquals("100%", tile.percent.getText().toString());
            assertEquals(tier[1] + "/" + tier[1], tile.count.getText().toString());
            assertEquals(Color.WHITE, tile.percent.getCurrentTextColor());
            assertEquals(View.INVISIBLE, tile.bar.getVisibility());
            assertEquals(View.VISIBLE, tile.done.getVisibility());
            // A full tier hides the plain bar and shows the completed one at 100, with white
            // percent text.
            assertEquals(100, tile.done.getProgress());
        }
    }

    @Test
    public void setproLeavesTheTileAsItIsForACountOutsideTheTier() {
        Niveles levels = fromMenu(R.id.bjugar, Niveles.class);
        Tile tile = new Tile(levels);
        // Counts past the tier size, and a tier other than 1 to 3, change nothing: the views keep
        // their starting 0% and empty bar.
        levels.setpro(13, tile.percent, tile.bar, tile.done, tile.count, 1);
        levels.setpro(61, tile.percent, tile.bar, tile.done, tile.count, 2);
        levels.setpro(43, tile.percent, tile.bar, tile.done, tile.count, 3);
        levels.setpro(5, tile.percent, tile.bar, tile.done, tile.count, 4);
        assertEquals("0%", tile.percent.getText().toString());
        assertEquals(0, tile.bar.getProgress());
        assertEquals(View.VISIBLE, tile.bar.getVisibility());
    }

    /** Fresh views of one tile, outside the screen's own tiles. */
    private static class Tile {
        final TextView percent;
        final TextView count;
        final ProgressBar bar;
        final ProgressBar done;

        /**
         * The starting values, 0% text and a hidden completed bar, let the test tell an untouched
         * tile from a changed one.
         */
        Tile(Niveles levels) {
            percent = new TextView(levels);
            percent.setText("0%");
            count = new TextView(levels);
            bar = new ProgressBar(levels, null, android.R.attr.progressBarStyleHorizontal);
            done = new ProgressBar(levels, null, android.R.attr.progressBarStyleHorizontal);
            done.setVisibility(View.INVISIBLE);
        }
    }
}
