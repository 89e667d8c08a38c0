/*
 * Process-wide holder of the advertising id. While the id in memory is empty and tracking isn't
 * limited, getAdId first loads any stored value through PrefsManager and then starts an
 * AdIdFetcher thread to refresh the fields and storage.
 */
package com.ixterex.util;

import android.content.Context;
import android.util.Base64;

import com.ixterex.storage.PrefsManager;

public final class AdvertisingIdUtil {
   private static AdvertisingIdUtil instance = null;
   /**
    * Storage key for the id, shared with AdIdFetcher.
    */
   static final String storageKey = new String(Base64.decode("b2ZmZXJjYW1wX2dhaWQ=", 2));
   String adId = "";
   Context context;
   boolean limitAdTracking = false;

   private AdvertisingIdUtil(Context context) {
      this.context = context;
   }

   public static AdvertisingIdUtil getInstance(Context context) {
      if(instance == null) {
         // The context from the first call is kept for the life of the process.
         instance = new AdvertisingIdUtil(context);
      }

      return instance;
   }

   // Returns the cached id and refreshes it in the background while it is still unknown.
   public final String getAdId() {
      // The caller never waits for the new thread: it gets the stored id at once, or the empty
      // string if none is stored. Each call made while adId is still empty starts another thread.
      if(this.adId.equals("") && !this.limitAdTracking) {
         String stored;
         if((stored = PrefsManager.getInstance(this.context).getString(storageKey)) != null) {
            this.adId = stored;
         }

         (new Thread(new AdIdFetcher(this))).start();
      }

      return this.adId;
   }
}
