/*
 * Fixes name, label, icon and size in the constructor, and nothing here changes them afterwards.
 * Only the enabled flag can change later; it starts true.
 */
package com.peldevia.deepcleaner.model;

import android.graphics.drawable.Drawable;

public class CacheItem {

    private Drawable icon;
    private long size;
    private String name;
    private String label;
    private boolean enabled = true;

    public CacheItem(String name, String label, Drawable icon, long size) {
        this.size = size;
        this.name = name;
        this.label = label;
        this.icon = icon;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public long getSize() {
        return size;
    }
}
