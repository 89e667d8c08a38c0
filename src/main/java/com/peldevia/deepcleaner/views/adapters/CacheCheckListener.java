/*
 * Passes each checkbox change to one CacheItem through setEnabled, so the item's enabled state
 * always matches what the user last ticked.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.widget.CompoundButton;

import com.peldevia.deepcleaner.model.CacheItem;

public final class CacheCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final CacheItem item;

    public CacheCheckListener(CacheItem item) {
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.item.setEnabled(isChecked);
    }
}
