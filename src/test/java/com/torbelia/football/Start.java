/*
 * Runs the app's launch under Robolectric: the launcher intent from the manifest is handed to a
 * Principal built through its lifecycle, then the window's view tree is walked depth-first and
 * each visible leaf is printed as one line.
 */
package com.torbelia.football;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android creates MyApp from the manifest, then the launcher activity through its
 * intent. Prints what the main menu shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void mainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, post-create, resume and visible, so the layout is inflated
        // and attached before it is printed; Principal is built whatever class the intent names.
        Principal menu = Robolectric.buildActivity(Principal.class, launch).setup().get();
        System.out.println("App: " + menu.getApplication().getClass().getSimpleName()
                + ", screen: " + menu.getClass().getSimpleName());
        print(menu.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An INVISIBLE or GONE view ends its whole branch, so a visible child of a hidden group is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup because buttons and edit fields are TextViews; they
        // print under their own class name, as "Button: <text>".
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // A view with no content description prints "null" there.
            System.out.println(view.getClass().getSimpleName() + " " + view.getContentDescription() + ": "
                    + (((ImageView) view).getDrawable() != null ? "image set" : "no image"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            // Any other leaf, such as the ad banner, prints only its class name.
            System.out.println(view.getClass().getSimpleName());
        }
    }
}
