/*
 * Posted to the UI thread once CleanLoop has gone through every selected app: it reads the loop's
 * shared freed counter, shows that total as the final result and the cleaned text, then refreshes
 * the used/total memory line.
 */
package com.peldevia.deepcleaner.views.activities;

import com.peldevia.deepcleaner.util.StorageInfo;

final class CleanDoneRunnable implements Runnable {

    public final void run()
    {
        MemoryCleanActivity.getCleanUI(loop.owner.activity).playIconPulse();
        String storage = StorageInfo.formatSize(loop.freed.element);
        MemoryCleanActivity.getCleanUI(loop.owner.activity).setResult((new StringBuilder()).append("Cleaned ").append(storage).toString(), true);
        MemoryCleanActivity.getCleanUI(loop.owner.activity).setCleanedText(storage);
        MemoryCleanActivity.refreshMemoryText(loop.owner.activity);
    }


    final CleanLoop loop;

    CleanDoneRunnable(CleanLoop loop) {
        super();
        this.loop = loop;
    }

}
