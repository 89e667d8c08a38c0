/*
 * A row of the preferences table holding its module, key, migrated key, text value and its
 * creation and update times.
 */
package com.ixterex.storage;

import java.util.Date;

/**
 * One stored preference row.
 */
public final class PrefsEntry {
   public final String module;
   public final String key;
   public final String migratedKey;
   public final String value;
   /**
    * These are written to the provider cursor as epoch milliseconds.
    */
   public final Date created;
   public final Date updated;

   public PrefsEntry(String module, String key, String migratedKey, String value, Date created, Date updated) {
      this.module = module;
      this.key = key;
      this.migratedKey = migratedKey;
      this.value = value;
      this.created = created;
      this.updated = updated;
   }
}
