/*
 * Writes to Android Log under the tag "DG", and every method first checks isLoggable. Levels
 * follow android.util.Log: 2 is verbose, 3 debug, 5 warn and 6 error. A message is written when
 * AdConfig.debugMode is on or its level is at least AdConfig.maxRetries; otherwise the method
 * returns -1 instead of the Log result.
 */
package com.ixterex.util;

import android.util.Log;

import com.ixterex.manager.AdConfig;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class Logger {
   public static int debug(final Throwable throwable) {
      if(!isLoggable(3)) {
         return -1;
      } else {
         logStackTrace(throwable);
         return Log.d("DG", "", throwable);
      }
   }

   public static int error(final String message) {
      // A null message is logged as an empty string.
      return !isLoggable(6)?-1:Log.e("DG", message == null?"":message);
   }

   public static int error(final Throwable throwable) {
      if(!isLoggable(6)) {
         return -1;
      } else {
         logStackTrace(throwable);
         return Log.e("DG", "", throwable);
      }
   }

   /**
    * Null parts become "" and each part is followed by a space, so ("a", null, 3) gives "a  3 ".
    */
   public static int error(final Object... parts) {
      if(!isLoggable(6)) {
         return -1;
      } else {
         final StringBuilder builder = new StringBuilder();
         final Object[] items = parts;

         for(int index = 0; index < items.length; ++index) {
            Object part = items[index];
            if(part == null) {
               part = "";
            }

            builder.append(part).append(' ');
         }

         // error(String) checks the level again before logging.
         return error(builder.toString());
      }
   }

   private static boolean isLoggable(final int level) {
      // With debugMode off and maxRetries at 5, warn and error log, while verbose and debug return
      // -1.
      return AdConfig.debugMode || level >= AdConfig.maxRetries;
   }

   private static void logStackTrace(final Throwable throwable) {
      final StringWriter stringWriter = new StringWriter();
      final PrintWriter printWriter = new PrintWriter(stringWriter);
      // StringWriter.close has no effect but declares IOException, which is why the catch is
      // needed.
      throwable.printStackTrace(printWriter);
      printWriter.close();

      try {
         stringWriter.close();
      } catch (IOException e) {
         Log.w("Log.debug", "", e);
      }
   }

   public static int verbose(final String message) {
      return !isLoggable(2)?-1:Log.v("DG", message == null?"":message);
   }

   public static int warn(final String message) {
      return !isLoggable(5)?-1:Log.w("DG", message == null?"":message);
   }

   public static int warn(final String message, final Throwable throwable) {
      if(!isLoggable(5)) {
         return -1;
      } else {
         String text = message;
         if(message == null) {
            text = "";
         }

         logStackTrace(throwable);
         return Log.w("DG", text, throwable);
      }
   }
}
