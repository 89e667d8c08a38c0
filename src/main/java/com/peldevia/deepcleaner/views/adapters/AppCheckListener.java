/*
 * Keeps one AppInfo2 entry's checked flag in step with a checkbox by copying each new state
 * straight into the entry's field.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.widget.CompoundButton;

import com.peldevia.deepcleaner.model.AppInfo2;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AppInfo2 info;

    public AppCheckListener(AppInfo2 info) {
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        info.checked = isChecked;
    }
}
