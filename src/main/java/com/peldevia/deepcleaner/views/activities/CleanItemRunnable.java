package com.peldevia.deepcleaner.views.activities;

import com.peldevia.deepcleaner.model.AppInfo2;
import com.peldevia.deepcleaner.util.StorageInfo;

final class CleanItemRunnable implements Runnable {
    final AppInfo2 appInfo;
    final int index;
    final CleanLoop loop;

    CleanItemRunnable(AppInfo2 appInfo2, int index, CleanLoop loop) {
        this.appInfo = appInfo2;
        this.index = index;
        this.loop = loop;
    }

    @Override
    public final void run() {
        // Keeps the data list in step with the adapter row removed next: the row is the item's
        // position at the moment of removal.
        int row = MemoryCleanActivity.getAppInfos(loop.owner.activity).indexOf(appInfo);
        MemoryCleanActivity.getAppInfos(loop.owner.activity).remove(appInfo);
        MemoryCleanActivity.getCleanUI(loop.owner.activity).getRecycler().getAdapter().notifyItemRemoved(row);
        // The display is clamped because per-app subtraction can push scanMemory below zero.
        MemoryCleanActivity.getCleanUI(loop.owner.activity).setResult(StorageInfo.formatSize(Math.max(0L, MemoryCleanActivity.getScanMemory(loop.owner.activity))), false);
        MemoryCleanActivity.refreshMemoryText(loop.owner.activity);
    }
}
