/*
 * Wrapper that sets the running thread's Android priority from its factory before it runs the
 * task; if setting the priority fails, the task still runs at the current priority.
 */
package com.ixterex.util.concurrent;

import android.os.Process;

final class PriorityRunnable implements Runnable {
   final PriorityThreadFactory factory;
   final Runnable task;

   PriorityRunnable(PriorityThreadFactory pFactory, Runnable pTask) {
      this.factory = pFactory;
      this.task = pTask;
   }

   @Override
   public final void run() {
      try {
         Process.setThreadPriority(this.factory.priority);
      } catch (Throwable e) {
         ;
      }

      this.task.run();
   }
}
