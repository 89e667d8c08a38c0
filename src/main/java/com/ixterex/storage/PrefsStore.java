/*
 * Abstract key-value store in which every value is a string. Typed getters read the values back,
 * and putString and remove report success as a boolean.
 */
package com.ixterex.storage;

import java.util.Set;

public abstract class PrefsStore {
   public abstract String getString(String key);

   public abstract boolean putString(String key, String value);

   public abstract String getString(String key, String defaultValue);

   public abstract long getLong(String key, long defaultValue);

   public abstract boolean getBoolean(String key);

   public abstract boolean remove(String key);

   public abstract Set getAllKeys();
}
