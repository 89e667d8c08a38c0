package com.peldevia.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A button that lightens while it is pressed.
 */
public class HighLightButton extends Button {

    // Kotlin-style constructor: bit 1 of mask leaves attrs out, bit 2 defStyleAttr.
    public HighLightButton(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // mask 2 passes null attrs and mask 4 passes 0 for defStyleAttr. For example, mask 6 gives
        // super(context, null, 0).
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every state change, giving 0.7 alpha while pressed and full alpha otherwise.
        setAlpha(isPressed() ? 0.7f : 1f);
    }
}
