package com.peldevia.deepcleaner.model;

import android.graphics.drawable.Drawable;

/**
 * Mutable holder for one app entry. Fields stay null, 0 or false until their setter is called, and
 * no setter checks its input.
 */
public class AppInfo {

    private Drawable icon;
    private boolean selected;
    private String name;
    private String packageName;
    private boolean favorite;
    private String path;
    private boolean hasCache;
    private long totalSize;
    private long size;
    private int index;
    private boolean expanded;
    private int count;
    private long lastUsed;

    public AppInfo() {
    }

    /**
     * Sets only index; every other field keeps its default.
     */
    public AppInfo(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Getter for hasCache, named without the "is" prefix the other boolean getters use.
     */
    public boolean hasCache() {
        return hasCache;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public long getSize() {
        return size;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }
}
