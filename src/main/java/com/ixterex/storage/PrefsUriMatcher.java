/*
 * Builds the preferences database helper and a shared UriMatcher for the resolved authority, and
 * offers static helpers for ProviderPreferenceBackend. preferences/<module>/<key> matches 10,
 * preferences/<module> matches 20, and database/<name> matches 100.
 */
package com.ixterex.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public final class PrefsUriMatcher {
   /**
    * Static, so each new instance replaces the matcher that all callers see; it stays null until
    * the first constructor runs.
    */
   static UriMatcher uriMatcher;
   PrefsDbHelper dbHelper;

   public PrefsUriMatcher(Context context) {
      this.dbHelper = new PrefsDbHelper(context);
      String authority = AuthorityResolver.getAuthority(context);
      // URIs that match no pattern return -1.
      uriMatcher = new UriMatcher(-1);
      uriMatcher.addURI(authority, "database/*", 100);
      uriMatcher.addURI(authority, "preferences/*", 20);
      uriMatcher.addURI(authority, "preferences/*/*", 10);
   }

   public static int upsert(SQLiteDatabase database, String table, String whereClause, String[] whereArgs, ContentValues values, String[] keepColumns) {
      // Delegates to the DatabaseHelper singleton; callers treat any negative result as a failed
      // write.
      return DatabaseHelper.getInstance().insertOrUpdate(database, table, whereClause, whereArgs, values, keepColumns);
   }

   // Every non-null URI maps to the single preferences table.
   public static String getTableName(Uri uri) {
      String table;
      if(uri == null) {
         table = null;
      } else {
         uriMatcher.match(uri);
         table = "SPPreferences";
      }

      return table;
   }
}
