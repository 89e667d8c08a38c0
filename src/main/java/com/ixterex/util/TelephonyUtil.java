/*
 * Reads the subscriber id from TelephonyManager; any exception, such as a missing permission,
 * yields an empty string.
 */
package com.ixterex.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyUtil {
   public static String getSubscriberId(Context context) {
      String subscriberId = "";
      try {
         subscriberId = ((TelephonyManager)context.getSystemService("phone")).getSubscriberId();
      } catch (Exception e) {
         ;
      }

      return subscriberId;
   }
}
