/*
 * Opens the SQLite database that backs the preferences table, at schema version 2. A fresh
 * database is created with the version 1 table and then run through onUpgrade from version 1. New
 * installs and upgraded installs therefore end up with the same columns.
 */
package com.ixterex.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PrefsDbHelper extends SQLiteOpenHelper {
   /**
    * Target schema version, kept equal to the version passed to super.
    */
   private final int version;

   public PrefsDbHelper(Context context) {
      super(context, "dginfo.db", (SQLiteDatabase.CursorFactory)null, 2);
      this.version = 2;
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      database.execSQL("CREATE TABLE SPPreferences ( _id INTEGER PRIMARY KEY, KEY TEXT NOT NULL, VALUE TEXT, MODULE TEXT, CREATED INT DEFAULT 0, UPDATED INT DEFAULT 0, UNIQUE (MODULE, KEY));");
      // Replaying the upgrade here keeps one code path for adding MIGRATED_KEY.
      if(this.version > 1) {
         this.onUpgrade(database, 1, this.version);
      }

   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Only the step from 1 to 2 exists; any other oldVersion throws.
      if(newVersion > 2) {
         throw new IllegalStateException("onUpgrade doesn\'t support the upgrade to version " + newVersion);
      } else {
         switch(oldVersion) {
         case 1:
            database.execSQL("ALTER TABLE SPPreferences ADD COLUMN MIGRATED_KEY TEXT");
            return;
         default:
            throw new IllegalArgumentException("onUpgrade() with oldVersion <= 0 is useless");
         }
      }
   }
}
