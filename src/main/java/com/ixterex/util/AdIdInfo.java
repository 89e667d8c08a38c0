/*
 * Immutable value holding an advertising id and whether ad tracking is limited.
 */
package com.ixterex.util;

public final class AdIdInfo {
   final String id;
   final boolean limitAdTracking;

   AdIdInfo(String pId, boolean pLimitAdTracking) {
      this.id = pId;
      this.limitAdTracking = pLimitAdTracking;
   }
}
