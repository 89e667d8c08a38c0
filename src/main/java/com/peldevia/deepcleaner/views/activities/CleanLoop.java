/*
 * Runs one cleaning pass, normally on the background thread CleanAction starts. It takes the
 * checked apps, and for each one adds its size to the shared freed counter, lowers the activity's
 * scan total, asks the bound service to kill the package, posts a CleanItemRunnable to the UI
 * thread and pauses. A final CleanDoneRunnable reports the total.
 */
package com.peldevia.deepcleaner.views.activities;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.peldevia.deepcleaner.model.AppInfo2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class CleanLoop extends Lambda implements Function0 {
    final CleanAction owner;

    public final void clean() {
        int i = 0;
        Iterable selectedItems = (Iterable) MemoryCleanActivity.getAppInfos(owner.activity);
        // The checked apps are copied to a separate list because each posted CleanItemRunnable
        // removes its item from the activity's list while this loop is still walking.
        Collection destination = (Collection) new ArrayList();

        Iterator iterator2 = selectedItems.iterator();
        for (; iterator2.hasNext(); ) {
            Object element2 = iterator2.next();
            if (((AppInfo2) element2).checked) {
                destination.add(element2);
            }
        }

        Iterator itr = ((List) destination).iterator();
        while (itr.hasNext()) {
            AppInfo2 appInfo = (AppInfo2) itr.next();
            freed.element += appInfo.memorySize;
            MemoryCleanActivity.setScanMemory(owner.activity, MemoryCleanActivity.getScanMemory(owner.activity) - appInfo.memorySize);
            if (MemoryCleanActivity.getService2(owner.activity) != null)
                MemoryCleanActivity.getService2(owner.activity).killBackgroundProcesses(appInfo.packageName);
            owner.activity.runOnUiThread(new CleanItemRunnable(appInfo, i, this));


            // The pause spaces out row removals; with 10 selected apps CleanAction passes 1000 * 5
            // / 10 = 500 ms, and with no selection the loop body never runs.
            SystemClock.sleep(delay);
            ++i;
        }
        owner.activity.runOnUiThread(new CleanDoneRunnable(this));

    }


    @Override
    public Object invoke() {
        clean();
        return Unit.INSTANCE;
    }

    CleanLoop(CleanAction owner, Ref.LongRef freed, long delay) {
        super(0);
        this.owner = owner;
        this.freed = freed;
        this.delay = delay;
    }

    /**
     * Sum of memorySize over processed apps, shared with CleanAction and read by
     * CleanDoneRunnable.
     */
    final Ref.LongRef freed;
    final long delay;
}
