// Stand-in for Play services' listener queue (renamed h): each queued listener hears a task once.
package com.google.android.gms.b;

import java.util.ArrayDeque;

final class h<TResult> {
    private final ArrayDeque<e<TResult>> queue = new ArrayDeque<>();

    void a(e<TResult> entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    // Delivers the task to every queued listener and empties the queue.
    void a(b<TResult> task) {
        while (true) {
            e<TResult> entry;
            synchronized (queue) {
                entry = queue.poll();
            }
            if (entry == null) return;
            entry.a(task);
        }
    }
}
