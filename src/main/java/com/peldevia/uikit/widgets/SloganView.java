package com.peldevia.uikit.widgets;

import android.content.Context;
import android.widget.TextView;

/**
 * The one-line slogan shown at the foot of the lock screen.
 */
public class SloganView extends TextView {

    public SloganView(Context context) {
        // Only the code constructor exists, so this view is built in code and cannot be inflated
        // from XML.
        super(context);
    }
}
