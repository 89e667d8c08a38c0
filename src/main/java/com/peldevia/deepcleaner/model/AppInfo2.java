/*
 * Public-field record that sorts by name ascending and, for equal names, by time descending.
 * enabled starts true and every other field starts at its default.
 */
package com.peldevia.deepcleaner.model;

import android.graphics.drawable.Drawable;

public class AppInfo2 implements Comparable {

    public String name;
    public int fileCount;
    public Drawable icon;
    public boolean enabled = true;
    public String label;
    public boolean checked;
    public int flags;
    public long time;
    public long memorySize;
    public String packageName;

    public AppInfo2() {
    }

    public AppInfo2(String name, int fileCount, int flags) {
        this.name = name;
        this.fileCount = fileCount;
        this.flags = flags;

    }

    /**
     * For equal names a larger time sorts first: times 5 and 9 return 1 from the time-5 item, so
     * the time-9 item comes first.
     */
    public int compareItems(AppInfo2 another) {
        if (name.compareTo(another.name) == 0) {
            if (time < another.time)
                return 1;
            else if (time == another.time)
                return 0;
            else
                return -1;
        }
        return name.compareTo(another.name);
    }

    @Override
    public int compareTo(Object another) {
        // The raw Comparable cast throws ClassCastException when the argument is not an AppInfo2.
        return compareItems((AppInfo2) another);
    }
}
