/*
 * Serves preference rows from a ProviderPreferenceBackend through the content provider API. query
 * turns the entries into a six-column cursor, and insert, update and delete forward the URI to the
 * backend. None of these methods look at selection, projection or sort arguments.
 */
package com.ixterex.ad;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixterex.storage.PrefsEntry;
import com.ixterex.storage.ProviderPreferenceBackend;

import java.util.Iterator;

/**
 * Serves the local preferences table to RemotePreferenceBackend. AuthorityResolver finds this
 * provider's authority among the app's providers.
 */
public final class PreferenceProvider extends ContentProvider {
   private ProviderPreferenceBackend backend;

   @Override
   public final boolean onCreate() {
      this.backend = new ProviderPreferenceBackend(this.getContext());
      return true;
   }

   @Override
   public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      // RemotePreferenceBackend reads the columns by these names, so the two lists must match.
      MatrixCursor cursor = new MatrixCursor(new String[]{"MODULE", "KEY", "MIGRATED_KEY", "VALUE", "CREATED", "UPDATED"});
      Iterator iterator = this.backend.query(uri).iterator();

      while(iterator.hasNext()) {
         PrefsEntry entry = (PrefsEntry)iterator.next();
         // Dates go out as epoch milliseconds in long columns, and the reader rebuilds them with
         // new Date(long).
         cursor.addRow(new Object[]{entry.module, entry.key, entry.migratedKey, entry.value, entry.created.getTime(), entry.updated.getTime()});
      }

      return cursor;
   }

   @Override
   public final Uri insert(Uri uri, ContentValues values) {
      // Only the VALUE entry of values is used. A failed put returns null, which the caller reads
      // as failure.
      return this.backend.put(uri, values.getAsString("VALUE")) ? uri : null;
   }

   @Override
   public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      // An update is the same write as an insert and reports 1 row on success and 0 on failure.
      return this.insert(uri, values) != null ? 1 : 0;
   }

   @Override
   public final int delete(Uri uri, String selection, String[] selectionArgs) {
      return this.backend.delete(uri);
   }

   @Override
   public final String getType(Uri uri) {
      return null;
   }
}
