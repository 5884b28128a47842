/*
 * Holds what image-listing screens share: a list view that the subclass assigns, and the one
 * process-wide image loader.
 */
package com.torbelia.football;

import android.app.Activity;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the screens that show images in a list or grid: the list view that the subclass sets,
 * and the ImageLoader that MyApp.initImageLoader configures.
 */
public class AbsListViewBaseActivity extends Activity {

    /**
     * Null until a subclass assigns it in its own setup.
     */
    protected AbsListView listView;

    /**
     * getInstance returns the same loader to every screen, so configuring it once applies to all
     * of them.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
}
