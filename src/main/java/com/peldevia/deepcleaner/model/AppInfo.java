/*
 * Holds mutable per-app values that other code fills in through setters and reads back. No method
 * computes, derives or checks anything, so nothing ties size to totalSize, index to a list
 * position, or type to the four values documented on getType. Selection, expansion, favorite and
 * the two switch flags are plain booleans that change only when their setters are called. Callers
 * must keep these values in step with the package they describe.
 */
package com.peldevia.deepcleaner.model;

import android.graphics.drawable.Drawable;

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
    private int uid;
    private boolean userApp;
    private int type;
    private String versionName;
    private String sizeText;
    private boolean junkSwitchOn;
    private boolean processSwitchOn;

    /**
     * Leaves every field at its Java default until set: index 0, every boolean false, every
     * reference null.
     */
    public AppInfo() {
    }

    /**
     * Sets only index; all other fields keep their defaults, as with the no-argument constructor.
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

    /**
     * Stores the reference as given with no copy, and getIcon returns that same object.
     */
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

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    /**
     * 1 and 3 are the header rows of the process list, 2 a user app and 4 a system app.
     */
    public int getType() {
        return type;
    }

    /**
     * Stores any int, with no check against the four values that getType describes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    /**
     * On when the package is in the junk ignore list.
     */
    public boolean isJunkSwitchOn() {
        return junkSwitchOn;
    }

    /**
     * Only stores the flag; nothing in this class reads the ignore list, so the caller keeps the
     * two in agreement.
     */
    public void setJunkSwitchOn(boolean junkSwitchOn) {
        this.junkSwitchOn = junkSwitchOn;
    }

    /**
     * On when the package is in the process ignore list.
     */
    public boolean isProcessSwitchOn() {
        return processSwitchOn;
    }

    /**
     * Same as setJunkSwitchOn: the caller keeps this flag in step with the process ignore list.
     */
    public void setProcessSwitchOn(boolean processSwitchOn) {
        this.processSwitchOn = processSwitchOn;
    }
}
