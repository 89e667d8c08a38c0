/*
 * Background task that looks up the advertising id info, copies the id and the limit-tracking flag
 * into its AdvertisingIdUtil, and persists the id under the util's storage key. If the lookup
 * throws, the previous values are kept.
 */
package com.ixterex.util;

import com.ixterex.storage.PrefsManager;

final class AdIdFetcher implements Runnable {
   final AdvertisingIdUtil owner;

   AdIdFetcher(AdvertisingIdUtil pOwner) {
      this.owner = pOwner;
   }

   @Override
   public final void run() {
      try {
         AdIdInfo info = AdIdLookup.getInfo(this.owner.context);
         this.owner.adId = info.id;
         this.owner.limitAdTracking = info.limitAdTracking;
         PrefsManager.getInstance(this.owner.context).putString(AdvertisingIdUtil.storageKey, this.owner.adId);
      } catch (Exception e) {
         ;
      }

   }
}
