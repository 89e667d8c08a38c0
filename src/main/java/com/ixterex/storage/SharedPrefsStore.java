/*
 * Stores preferences as text in a private SharedPreferences file. Numbers and booleans are parsed
 * from the stored string when read. Writes use commit, so they are synchronous and report whether
 * they succeeded.
 */
package com.ixterex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Preference store over the SharedPreferences file of the given name, every value kept as text.
 */
public final class SharedPrefsStore extends PrefsStore {
   private final SharedPreferences prefs;

   private SharedPrefsStore(Context context, String name) {
      this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
   }

   public static SharedPrefsStore getInstance(Context context, String name) {
      // Each call makes a new wrapper. The platform hands back the same SharedPreferences object
      // for the same name.
      return new SharedPrefsStore(context, name);
   }

   @Override
   public final String getString(String key) {
      return this.getString(key, null);
   }

   @Override
   public final boolean putString(String key, String value) {
      return this.prefs.edit().putString(key, value).commit();
   }

   @Override
   public final String getString(String key, String defaultValue) {
      return this.prefs.getString(key, defaultValue);
   }

   @Override
   public final long getLong(String key, long defaultValue) {
      try {
         String value;
         if((value = this.getString(key)) != null) {
            // A stored "42" gives 42. A missing key keeps defaultValue, and so does text that is
            // not a number, such as "abc".
            defaultValue = Long.parseLong(value);
         }
      } catch (NumberFormatException e) {
         ;
      }

      return defaultValue;
   }

   @Override
   public final boolean getBoolean(String key) {
      // Only the text "true", in any case, gives true. A missing key gives false.
      return Boolean.parseBoolean(this.getString(key));
   }

   /**
    * True only if the key was there. A missing key gives false.
    */
   @Override
   public final boolean remove(String key) {
      return this.prefs.contains(key) && this.prefs.edit().remove(key).commit();
   }

   @Override
   public final Set getAllKeys() {
      // The keys are copied into a new set, so changing the result does not touch the file.
      return new HashSet(this.prefs.getAll().keySet());
   }
}
