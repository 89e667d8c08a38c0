package com.ixterex.util;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;

/**
 * Reads the advertising id from the advertising-id service through a BinderWaiter. Blocking, so it
 * runs off the main thread; throws when the service is missing or the call fails.
 */
final class AdIdLookup {
   private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

   static AdIdInfo getInfo(Context context) throws Exception {
      Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
      intent.setPackage("com.google.android.gms");
      BinderWaiter waiter = new BinderWaiter((byte)0);
      // The service must resolve and the bind must succeed. Otherwise IOException is thrown before
      // any waiting starts.
      if(context.getPackageManager().resolveService(intent, 0) == null || !context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
         throw new IOException("advertising id service not available");
      }

      try {
         IBinder binder = waiter.takeBinder();
         // Call 1 returns the id; call 2 (given true) returns the limit-tracking flag.
         return new AdIdInfo(transact(binder, 1).readString(), transact(binder, 2).readInt() != 0);
      } finally {
         // Runs even when a transaction throws, so a successful bind is always undone.
         context.unbindService(waiter);
      }
   }

   private static Parcel transact(IBinder binder, int code) throws Exception {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
         data.writeInterfaceToken(DESCRIPTOR);
         if(code == 2) {
            data.writeInt(1);
         }

         binder.transact(code, data, reply, 0);
         // Rethrows any exception the remote side wrote into the reply.
         reply.readException();
         return reply;
      } finally {
         // Only data is recycled here. reply is returned so the caller can read from it.
         data.recycle();
      }
   }
}
