/*
 * ServiceConnection that hands the connected binder to one waiting thread through a queue of
 * capacity one. The caller binds a service with this object and then calls takeBinder, which
 * blocks until onServiceConnected puts the binder.
 */
package com.ixterex.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderWaiter implements ServiceConnection {
   /**
    * With capacity one, a second binder put before the first is taken makes onServiceConnected
    * wait.
    */
   private final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);
   boolean bound = false;

   private BinderWaiter() {
   }

   /**
    * The byte argument is ignored.
    */
   BinderWaiter(byte ignored) {
      this();
   }

   // Blocks until the service connects; may only be called once.
   public final IBinder takeBinder() throws InterruptedException {
      if(this.bound) {
         throw new IllegalStateException();
      } else {
         // bound is set before waiting, so a second call throws even while the first is still
         // blocked.
         this.bound = true;
         return (IBinder)this.binderQueue.take();
      }
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      try {
         // If the put is interrupted, the binder is dropped and takeBinder keeps waiting.
         this.binderQueue.put(binder);
      } catch (InterruptedException e) {
         ;
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
