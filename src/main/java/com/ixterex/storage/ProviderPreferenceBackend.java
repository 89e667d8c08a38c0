/*
 * Stores preference values in the local SQLite table, addressed by preferences URIs. put builds a
 * row from a preferences/<module>/<key> URI and upserts it on the MODULE and KEY pair. query reads
 * the rows for one key or for a whole module into PrefsEntry objects, and delete removes the same
 * scopes. The table name, matcher and database all come from PrefsUriMatcher, whose static matcher
 * is set by the instance created in the constructor. Errors become false, an empty list or 0
 * instead of being thrown.
 */
package com.ixterex.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.ixterex.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ProviderPreferenceBackend extends PreferenceBackend {
   private final PrefsUris store;
   private final PrefsUriMatcher uriHelper;

   public ProviderPreferenceBackend(Context context) {
      this.store = new PrefsUris(context);
      // Creating this sets PrefsUriMatcher.uriMatcher, which every method below reads statically.
      this.uriHelper = new PrefsUriMatcher(context);
   }

   private boolean writeValue(Uri uri, String value) {
      ContentValues values = new ContentValues();
      values.put("VALUE", value);
      // MIGRATED_KEY is cleared on every write.
      values.put("MIGRATED_KEY", (String)null);
      boolean written = false;

      try {
         PrefsUriMatcher matcher = this.uriHelper;
         Date now = new Date();
         // Only a key URI (code 10) fills in MODULE, KEY and the timestamps; for any other URI the
         // values hold just VALUE and MIGRATED_KEY, so both where arguments below are null.
         switch(PrefsUriMatcher.uriMatcher.match(uri)) {
         case 10:
            // Both timestamps get the same millisecond value here; on a later write only UPDATED
            // takes the new time.
            values.put("CREATED", Long.valueOf(now.getTime()));
            values.put("UPDATED", Long.valueOf(now.getTime()));
            // For preferences/dgspinfo/foo, segment 1 is dgspinfo and segment 2 is foo.
            values.put("MODULE", uri.getPathSegments().get(1));
            values.put("KEY", uri.getPathSegments().get(2));
            break;
         default:
            break;
         }

         String[] whereArgs = new String[]{values.getAsString("MODULE"), values.getAsString("KEY")};
         // The creation time of an existing row is kept on update.
         String[] keepColumns = new String[]{"CREATED"};
         int result = PrefsUriMatcher.upsert(matcher.dbHelper.getWritableDatabase(), PrefsUriMatcher.getTableName(uri), "MODULE = ? AND KEY = ?", whereArgs, values, keepColumns);
         // A result of -1 and other negative results are logged differently, but both clear uri so
         // that written ends up false.
         if(result < 0) {
            if(result == -1) {
               Logger.warn("Couldn\'t update or insert data. Uri: " + uri);
            } else {
               Logger.warn("unknown SQLite error");
            }

            uri = null;
         }

         // Any non-negative result counts as written; an exception also leaves written false.
         written = uri != null;
      } catch (Throwable e) {
         ;
      }

      return written;
   }

   /**
    * Builds the WHERE clause from escaped path segments: preferences/m/k gives KEY = 'k' AND
    * MODULE = 'm', and preferences/m gives only MODULE = 'm'.
    */
   private List queryRows(Uri uri) {
      Cursor cursor;
      try {
         PrefsUriMatcher matcher = this.uriHelper;
         SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
         int match = PrefsUriMatcher.uriMatcher.match(uri);
         switch(match) {
         case 10:
            // sqlEscapeString quotes the segment and escapes any quotes inside it, so the key
            // can't break out of the clause.
            builder.appendWhere("KEY = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2)));
            break;
         case 20:
            break;
         default:
            // Thrown inside the try, so it is caught below and logged, and the cursor is left
            // null.
            throw new IllegalArgumentException("Query is not supported for Uri: " + uri);
         }

         if(match == 10) {
            builder.appendWhere(" AND ");
         }

         builder.appendWhere("MODULE = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(1)));
         builder.setTables(PrefsUriMatcher.getTableName(uri));
         cursor = builder.query(matcher.dbHelper.getReadableDatabase(), null, null, null, null, null, null);
      } catch (Throwable e) {
         Logger.error("Hard error accessing the ContentProvider" + e);
         cursor = null;
      }

      // A null cursor still reaches the loop, where the first call on it throws; query catches
      // that and returns an empty list.
      if(cursor == null) {
         Logger.error("could not access stored data with uri " + uri);
      }

      ArrayList entries = new ArrayList();
      for(boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
         String module = cursor.getString(cursor.getColumnIndexOrThrow("MODULE"));
         String key = cursor.getString(cursor.getColumnIndexOrThrow("KEY"));
         String migratedKey = cursor.getString(cursor.getColumnIndexOrThrow("MIGRATED_KEY"));
         String value = cursor.getString(cursor.getColumnIndexOrThrow("VALUE"));
         // A row that kept the default of 0 gives a Date at the epoch.
         Date created = new Date(cursor.getLong(cursor.getColumnIndexOrThrow("CREATED")));
         Date updated = new Date(cursor.getLong(cursor.getColumnIndexOrThrow("UPDATED")));
         entries.add(new PrefsEntry(module, key, migratedKey, value, created, updated));
      }

      cursor.close();
      return entries;
   }

   @Override
   public final List query(Uri uri) {
      List entries;
      try {
         // Any Exception yields an empty list, so callers can't tell a missing key from a failed
         // query.
         entries = this.queryRows(uri);
      } catch (Exception e) {
         entries = new ArrayList();
      }

      return entries;
   }

   @Override
   public final boolean put(Uri uri, String value) {
      return this.writeValue(uri, value);
   }

   @Override
   public final int delete(Uri uri) {
      int deleted;
      try {
         String[] selectionArgs = null;
         String keySelection = null;
         PrefsUriMatcher matcher = this.uriHelper;
         String selection;
         resolve: {
            String[] keyArgs;
            switch(PrefsUriMatcher.uriMatcher.match(uri)) {
            case 10:
               keySelection = DatabaseHelper.getInstance().combineSelection(null, "KEY = ?");
               keyArgs = DatabaseHelper.getInstance().concatArrays(null, new String[]{uri.getPathSegments().get(2)});
               break;
            case 20:
               keyArgs = null;
               break;
            default:
               // Other URIs return 0 without touching the database.
               Logger.error("Delete is not supported for Uri: " + uri);
               return 0;
            }

            selection = DatabaseHelper.getInstance().combineSelection(keySelection, "MODULE = ?");
            selectionArgs = DatabaseHelper.getInstance().concatArrays(keyArgs, new String[]{uri.getPathSegments().get(1)});
         }

         deleted = matcher.dbHelper.getWritableDatabase().delete(PrefsUriMatcher.getTableName(uri), selection, selectionArgs);
      } catch (Throwable e) {
         e.printStackTrace();
         deleted = 0;
      }

      return deleted;
   }
}
