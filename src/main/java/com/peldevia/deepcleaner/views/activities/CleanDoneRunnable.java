package com.peldevia.deepcleaner.views.activities;

import com.peldevia.deepcleaner.utils.StorageUtil;

final class CleanDoneRunnable implements Runnable {

    public final void run()
    {
        MemoryCleanActivity.getCleanUI(loop.owner.activity).finishCleaning();
        // freed holds the sum of the sizes of every selected app killed in this pass.
        String storage = StorageUtil.convertStorage(loop.freed.element);
        MemoryCleanActivity.getCleanUI(loop.owner.activity).setSizeText((new StringBuilder()).append("Cleaned ").append(storage).toString(), true);
        MemoryCleanActivity.getCleanUI(loop.owner.activity).showCleanedSize(storage);
        MemoryCleanActivity.refreshMemoryText(loop.owner.activity);
    }


    final CleanLoop loop;

    CleanDoneRunnable(CleanLoop loop) {
        super();
        this.loop = loop;
    }

}
