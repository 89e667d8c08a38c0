// Stand-in for Play services' listener queue: each queued listener hears a task once.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

final class ListenerQueue<TResult> {
    private final ArrayDeque<ListenerEntry<TResult>> queue = new ArrayDeque<>();

    void add(ListenerEntry<TResult> entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    // Delivers the task to every queued listener and empties the queue.
    void deliver(Task<TResult> task) {
        while (true) {
            ListenerEntry<TResult> entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) return;
            entry.deliver(task);
        }
    }
}
