/*
 * PrefsStore that reads and writes through a PreferenceBackend, using preferences URIs built from
 * the store name as the module and the key. One store is cached per name. When the resolved
 * authority is the local fallback it uses ProviderPreferenceBackend directly, otherwise
 * RemotePreferenceBackend. All typed getters go through getString(key), and each method swallows
 * exceptions, returning null, the default, false or an empty set.
 */
package com.ixterex.storage;

import android.content.Context;
import android.net.Uri;

import com.ixterex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProviderPreferenceStore extends PrefsStore {
   /**
    * One store per name, kept for the life of the process.
    */
   private static HashMap instances = new HashMap();
   private final PrefsUris uriFactory;
   private final PreferenceBackend backend;
   /**
    * Overwritten in getInstance right after construction; it becomes the module segment of every
    * URI this store builds.
    */
   private String prefsName = "dgspinfo";

   private ProviderPreferenceStore(Context context) {
      this.uriFactory = new PrefsUris(context);
      // The fallback authority means the provider is local, so the SQLite backend is used
      // in-process.
      if(AuthorityResolver.getAuthority(context).equals("com.localInfoProvider")) {
         this.backend = new ProviderPreferenceBackend(context);
      } else {
         this.backend = new RemotePreferenceBackend(context);
      }

   }

   public static ProviderPreferenceStore getInstance(Context context, String name) {
      ProviderPreferenceStore store;
      if((store = (ProviderPreferenceStore)instances.get(name)) == null) {
         store = new ProviderPreferenceStore(context);
         store.prefsName = name;
         instances.put(name, store);
      }

      return store;
   }

   @Override
   public final long getLong(String key, long defaultValue) {
      try {
         String value;
         if((value = this.getString(key)) != null) {
            defaultValue = Long.parseLong(value);
         }
      } catch (Exception e) {
         ;
      }

      return defaultValue;
   }

   @Override
   public final String getString(String key) {
      try {
         PrefsUriBuilder builder;
         (builder = this.uriFactory.newBuilder()).group = this.prefsName;
         builder.key = key;
         Uri uri = builder.build();
         List entries;
         // An empty list, whether from no row or a failed query, gives null.
         if((entries = this.backend.query(uri)).size() > 0) {
            return ((PrefsEntry)entries.get(0)).value;
         }
      } catch (Exception e) {
         ;
      }

      return null;
   }

   @Override
   public final Set getAllKeys() {
      HashSet keys = new HashSet();
      new ArrayList();

      try {
         PrefsUriBuilder builder;
         (builder = this.uriFactory.newBuilder()).group = this.prefsName;
         Uri uri = builder.build();
         Iterator iterator = this.backend.query(uri).iterator();

         while(iterator.hasNext()) {
            PrefsEntry entry = (PrefsEntry)iterator.next();
            keys.add(entry.key);
         }
      } catch (Exception e) {
         ;
      }

      return keys;
   }

   @Override
   public final boolean putString(String key, String value) {
      boolean written = false;

      try {
         PrefsUriBuilder builder;
         (builder = this.uriFactory.newBuilder()).group = this.prefsName;
         builder.key = key;
         Uri uri = builder.build();
         written = this.backend.put(uri, value);
      } catch (Exception e) {
         ;
      }

      return written;
   }

   @Override
   public final String getString(String key, String defaultValue) {
      try {
         String value;
         if((value = this.getString(key)) != null) {
            defaultValue = value;
         }
      } catch (Exception e) {
         ;
      }

      return defaultValue;
   }

   @Override
   public final boolean getBoolean(String key) {
      boolean result = false;

      try {
         String value;
         if((value = this.getString(key)) != null) {
            result = Boolean.parseBoolean(value);
         }
      } catch (Exception e) {
         ;
      }

      return result;
   }

   @Override
   public final boolean remove(String key) {
      boolean removed = false;

      try {
         // A null key is refused and logged, and false is returned.
         if(key == null) {
            Logger.error("null is not valid. use clear or wipe to delete all preferences");
         } else {
            PrefsUriBuilder builder;
            (builder = this.uriFactory.newBuilder()).group = this.prefsName;
            builder.key = key;
            Uri uri = builder.build();
            // True only when at least one row was deleted, so removing a missing key returns
            // false.
            if(this.backend.delete(uri) > 0) {
               removed = true;
            }
         }
      } catch (Exception e) {
         ;
      }

      return removed;
   }
}
