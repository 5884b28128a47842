/*
 * A CompoundButton subclass that keeps the platform's toggle behaviour and only passes each
 * constructor form through to it.
 */
package com.torbelia.datas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch of the options screen. A tap toggles it; its background shows the state.
 */
public class MySwitch extends CompoundButton {

    public MySwitch(Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls, so the switch can be declared in a
     * layout file and found by id, as the options screen tests do.
     */
    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
