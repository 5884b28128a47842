/*
 * Checks that starting each banner screen makes exactly one ad request. Requests are counted from
 * the failed-ad log, which keeps adding up within the test, so the i-th screen brings the total to
 * i + 1.
 */
package com.torbelia.football;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class AdsTest extends ScreenTest {

    @Test
    public void everyScreenWithABannerRequestsIt() {
        Class<?>[] screens = {Principal.class, Niveles.class, NivelFotos.class, Opciones.class, IconFree.class};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) screens[i];
            // The nivel extra lets NivelFotos build its grid, and every screen gets the same
            // intent shape.
            start(screen, new Intent(app(), screen).putExtra("nivel", "1"));
            assertEquals(screen.getSimpleName(), i + 1, adRequestsAnswered());
        }
    }
}
