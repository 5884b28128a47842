/*
 * Tests a level's picture grid: how many cells each level has, the solved checkmark in each cell,
 * and the picture loaded from assets. It also checks what opening a cell or leaving the grid
 * passes on, and the ad requests those make.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;

public class NivelFotosTest extends ScreenTest {

    /**
     * Starts the grid directly with a level extra, skipping the levels screen.
     */
    private NivelFotos grid(String nivel) {
        return start(NivelFotos.class, new Intent(app(), NivelFotos.class).putExtra("nivel", nivel));
    }

    @Test
    public void levelGridShowsItsPicturesFromAssetsAndMarksSolvedOnes() throws Exception {
        // Marks picture 2 of level 1 as solved before the grid is built.
        prefs().edit().putString("estado12", "1").commit();
        Niveles levels = fromMenu(R.id.bjugar, Niveles.class);
        // Tile uno opens level 1, and the grid is started the way the levels screen starts it.
        tap(levels, R.id.uno);
        NivelFotos grid = follow(levels, NivelFotos.class);

        ListAdapter cells = grid.listView.getAdapter();
        assertEquals(12, cells.getCount());
        View first = cells.getView(0, null, grid.listView);
        View second = cells.getView(1, null, grid.listView);
        assertEquals(View.GONE, first.findViewById(R.id.chk_box).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.chk_box).getVisibility());
        assertNotNull(((ImageView) second.findViewById(R.id.chk_box)).getDrawable());

        ImageView picture = (ImageView) first.findViewById(R.id.image);
        // The image loader decodes off the main thread and posts the result back. The loop polls
        // up to 100 times, 20 ms apart, idling the looper so the post runs, until the 160-pixel
        // asset appears.
        for (int wait = 0; wait < 100 && width(picture.getDrawable()) != 160; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("ima1.jpg is 160 pixels wide", 160, width(picture.getDrawable()));

        // Reusing the solved cell's view for an unsolved position must hide the checkmark again,
        // and the reverse must show it, so each bind sets the visibility both ways.
        View recycled = cells.getView(0, second, grid.listView);
        assertEquals(View.GONE, recycled.findViewById(R.id.chk_box).getVisibility());
        assertEquals(View.VISIBLE, cells.getView(1, first, grid.listView).findViewById(R.id.chk_box).getVisibility());
    }

    private static int width(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getWidth();
    }

    @Test
    public void eachLevelFillsItsGridFromItsOwnList() {
        // Level 110 holds 60 pictures and level 13 holds 42; level 17 has none and gives an empty
        // grid.
        assertEquals(60, grid("110").listView.getAdapter().getCount());
        assertEquals(42, grid("13").listView.getAdapter().getCount());
        assertEquals(0, grid("17").listView.getAdapter().getCount());
    }

    @Test
    public void cellOpensItsPictureWithEveryExtra() {
        NivelFotos grid = grid("2");
        // Cell 3 of level 2 is its fourth picture; level 2's numbering follows on from level 1's
        // 12 pictures, hence ima16.
        grid.listView.performItemClick(null, 3, 3);
        Intent picture = started(grid, AdivinaFoto.class);
        assertEquals("ima16", picture.getStringExtra("foto"));
        assertEquals("l42", picture.getStringExtra("npalabras"));
        assertEquals("Andres Iniesta", picture.getStringExtra("respuesta"));
        assertEquals("3", picture.getStringExtra("posicion"));
        // imagen is the cell plus one, while posicion is the cell itself.
        assertEquals("4", picture.getStringExtra("imagen"));
        assertEquals("2", picture.getStringExtra("nivel"));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void leavingTheGridReturnsToTheLevelsAndRequestsAnInterstitial() {
        NivelFotos grid = grid("1");
        // Starting the grid already requested its banner.
        assertEquals("the banner", 1, adRequestsAnswered());
        tap(grid, R.id.bbuttonnf);
        started(grid, Niveles.class);
        assertTrue(grid.isFinishing());
        // Leaving by the button adds an interstitial request; a new grid's banner then makes 3,
        // and Back adds the fourth.
        assertEquals(2, adRequestsAnswered());

        grid = grid("1");
        grid.onBackPressed();
        started(grid, Niveles.class);
        assertEquals(4, adRequestsAnswered());
    }
}
