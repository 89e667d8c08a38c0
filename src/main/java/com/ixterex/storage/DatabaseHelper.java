package com.ixterex.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

/**
 * SQL helpers shared by the preference backends.
 */
public final class DatabaseHelper {
   private static final DatabaseHelper instance = new DatabaseHelper();

   public static DatabaseHelper getInstance() {
      return instance;
   }

   /**
    * Updates the rows matching whereClause, leaving keepColumns as they are, or inserts values when
    * none match. Returns the rows updated, the new row id, or -1 on failure.
    */
   public final int insertOrUpdate(SQLiteDatabase database, String table, String whereClause, String[] whereArgs, ContentValues values, String[] keepColumns) {
      try {
         Cursor cursor = database.query(table, new String[]{"_id"}, whereClause, whereArgs, null, null, null);
         // Only whether a row exists matters. The cursor is closed before any write.
         boolean exists = cursor.moveToFirst();
         cursor.close();
         if(!exists) {
            // insert gives the new row id, or -1 when it fails.
            return (int)database.insert(table, null, values);
         }

         // Kept columns are removed only from this copy. Matching rows therefore keep their stored
         // values in those columns, and the caller's values stay whole.
         ContentValues update = new ContentValues(values);
         for(String column : keepColumns) {
            update.remove(column);
         }

         return database.update(table, update, whereClause, whereArgs);
      } catch (SQLException e) {
         return -1;
      }
   }

   /**
    * Joins two selections with AND; a null or empty first one is left out.
    */
   public final String combineSelection(String first, String second) {
      // Example: "a=?" and "b=?" give "(a=?) AND (b=?)"; "" and "b=?" give "b=?".
      return first == null || first.isEmpty() ? second : "(" + first + ") AND (" + second + ")";
   }

   /**
    * Appends the second array to the first; a null first one counts as empty.
    */
   public final String[] concatArrays(String[] first, String[] second) {
      if(first == null) {
         return second;
      }

      // Example: {"x"} and {"y", "z"} give {"x", "y", "z"}. The second array must not be null.
      String[] joined = Arrays.copyOf(first, first.length + second.length);
      System.arraycopy(second, 0, joined, first.length, second.length);
      return joined;
   }
}
