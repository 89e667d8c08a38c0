/*
 * ThreadFactory whose threads wrap each task in a PriorityRunnable, so they lower themselves to
 * Android priority 10, the background level, when they start.
 */
package com.ixterex.util.concurrent;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
   final int priority;

   public PriorityThreadFactory() {
      this.priority = 10;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      PriorityRunnable task = new PriorityRunnable(this, runnable);
      return new Thread(task);
   }
}
