/*
 * Implements the preference backend over the ContentResolver. query turns cursor rows back into
 * PrefsEntry objects, put sends a single VALUE column, and delete passes on the provider's row
 * count.
 */
package com.ixterex.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reaches the preferences through the ContentResolver, so PreferenceProvider serves them.
 */
public final class RemotePreferenceBackend extends PreferenceBackend {
   private final ContentResolver resolver;

   public RemotePreferenceBackend(Context context) {
      this.resolver = context.getContentResolver();
   }

   @Override
   public final List query(Uri uri) {
      ArrayList entries = new ArrayList();
      Cursor cursor = this.resolver.query(uri, null, null, null, null);
      // A null cursor from the resolver gives an empty list.
      if(cursor == null) {
         return entries;
      }

      while(cursor.moveToNext()) {
         // getColumnIndexOrThrow throws if PreferenceProvider's column names change. CREATED and
         // UPDATED are read as epoch milliseconds.
         entries.add(new PrefsEntry(cursor.getString(cursor.getColumnIndexOrThrow("MODULE")), cursor.getString(cursor.getColumnIndexOrThrow("KEY")), cursor.getString(cursor.getColumnIndexOrThrow("MIGRATED_KEY")), cursor.getString(cursor.getColumnIndexOrThrow("VALUE")), new Date(cursor.getLong(cursor.getColumnIndexOrThrow("CREATED"))), new Date(cursor.getLong(cursor.getColumnIndexOrThrow("UPDATED")))));
      }

      cursor.close();
      return entries;
   }

   @Override
   public final boolean put(Uri uri, String value) {
      ContentValues values = new ContentValues();
      values.put("VALUE", value);
      // PreferenceProvider returns null when its backend put fails, so a null result here means
      // false.
      return this.resolver.insert(uri, values) != null;
   }

   @Override
   public final int delete(Uri uri) {
      return this.resolver.delete(uri, null, null);
   }
}
