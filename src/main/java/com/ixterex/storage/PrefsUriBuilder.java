/*
 * Assembles a preference content URI from the authority fixed at construction and the public group
 * and key fields, which the caller sets before calling build.
 */
package com.ixterex.storage;

import android.net.Uri;

/**
 * Builds content://authority/preferences/group, or .../group/key when a key is set.
 */
public final class PrefsUriBuilder {
   private final String authority;
   public String group;
   public String key;

   PrefsUriBuilder(String authority) {
      this.authority = authority;
   }

   public final Uri build() {
      Uri.Builder builder = new Uri.Builder().scheme("content").authority(this.authority).appendPath("preferences").appendPath(this.group);
      // Without a key, the URI ends at the group and names the whole group.
      if(this.key != null) {
         builder.appendPath(this.key);
      }

      return builder.build();
   }
}
