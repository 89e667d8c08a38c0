/*
 * Entry point for key-value settings, with one PrefsManager per store name cached in a static map.
 * Each manager wraps a PrefsStore chosen when it is built: in AdConfig.testMode the URI-backed
 * ProviderPreferenceStore, otherwise SharedPrefsStore. Typed put methods convert the value to text
 * and route through putString, so every value is stored as a string. Reads are passed straight to
 * the store.
 */
package com.ixterex.storage;

import android.content.Context;

import com.ixterex.manager.AdConfig;

import java.util.HashMap;
import java.util.Set;

public final class PrefsManager {
   /**
    * Keyed by store name; the context given on the first call for a name is the one the store
    * keeps.
    */
   private static HashMap instances = new HashMap();
   private PrefsStore store;

   private PrefsManager(Context context, String name) {
      // testMode is read only once per name, at construction, so later changes don't affect a
      // cached manager.
      if(AdConfig.testMode) {
         this.store = ProviderPreferenceStore.getInstance(context, name);
      } else {
         this.store = SharedPrefsStore.getInstance(context, name);
      }

   }

   public static PrefsManager getInstance(Context context) {
      return getInstance(context, "dgspinfo");
   }

   public static PrefsManager getInstance(Context context, String name) {
      PrefsManager manager;
      if((manager = (PrefsManager)instances.get(name)) == null) {
         manager = new PrefsManager(context, name);
         instances.put(name, manager);
      }

      return manager;
   }

   public final Set getAllKeys() {
      return this.store.getAllKeys();
   }

   /**
    * Writes the string "1", which the provider store's getLong reads back as 1.
    */
   public final boolean setFlag(String key) {
      return this.putString(key, String.valueOf(1));
   }

   public final boolean putString(String key, String value) {
      return this.store.putString(key, value);
   }

   /**
    * Stored as the text "true" or "false".
    */
   public final boolean putBoolean(String key, boolean value) {
      return this.putString(key, String.valueOf(value));
   }

   public final boolean putLong(String key, long value) {
      return this.putString(key, String.valueOf(value));
   }

   public final String getString(String key) {
      return this.store.getString(key);
   }

   public final String getString(String key, String defaultValue) {
      return this.store.getString(key, defaultValue);
   }

   public final long getLong(String key, long defaultValue) {
      return this.store.getLong(key, defaultValue);
   }

   public final boolean getBoolean(String key) {
      return this.store.getBoolean(key);
   }

   public final boolean remove(String key) {
      return this.store.remove(key);
   }
}
