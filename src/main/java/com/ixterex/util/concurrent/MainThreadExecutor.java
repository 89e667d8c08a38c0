/*
 * Executor that posts each runnable to a handler on the main looper, so tasks run later on the
 * main thread in posting order and never inline.
 */
package com.ixterex.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
   private final Handler handler = new Handler(Looper.getMainLooper());

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
