/*
 * Abstract URI-addressed storage: query returns a list of entries, put writes one value, delete
 * returns a count.
 */
package com.ixterex.storage;

import android.net.Uri;

import java.util.List;

public abstract class PreferenceBackend {
   public abstract List query(Uri uri);

   public abstract boolean put(Uri uri, String value);

   public abstract int delete(Uri uri);
}
