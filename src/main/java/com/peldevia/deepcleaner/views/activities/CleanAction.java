package com.peldevia.deepcleaner.views.activities;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.peldevia.deepcleaner.model.AppInfo2;

final class CleanAction extends Lambda implements Function0 {
    final MemoryCleanActivity activity;

    /**
     * Counts selected apps first; with none selected the empty pass runs here and finishes at once.
     */
    public final void clean() {
        MemoryCleanActivity.getCleanUI(activity).showCleanResult();
        int count = 0;
        for (AppInfo2 aInfos : MemoryCleanActivity.getAppInfos(activity))
            if (aInfos.checked)
                ++count;
        if (count != 0) {
            // spreads the kills over at most five seconds in total
            long delay = 1000L * Math.min(count, 5) / count;
            final Ref.LongRef freed = new Ref.LongRef();
            freed.element = 0L;
            // runs the cleanup on a new background thread
            ThreadsKt.thread(true, false, null, null, -1, new CleanLoop(this, freed, delay));
        } else {
            new CleanLoop(this, new Ref.LongRef(), 0L).clean();
        }
    }


    @Override
    public Object invoke() {
        clean();
        return Unit.INSTANCE;
    }

    CleanAction(MemoryCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

}
