/*
 * Backs a property with one SharedPreferences entry, keyed by name, in the default preferences of
 * the given context. The preferences are looked up lazily on first use and then reused. getValue
 * picks the accessor from the default value's type, setValue from the new value's type; only
 * String, Integer, Boolean, Long and Float are handled, and any other type throws
 * IllegalArgumentException.
 */
package com.peldevia.deepcleaner.delegates;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PrefDelegate<T> {
    /**
     * Wraps a PrefsLoader, so preferences are fetched on the first getPrefs call, not at
     * construction.
     */
    private final Lazy prefsLazy;
    private final Context context;
    private final String name;
    private final T defaultValue;

    // Lazily resolves the default shared preferences of the stored context.
    private final class PrefsLoader extends Lambda implements Function0 {
        PrefsLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return loadPrefs();
        }

        public final SharedPreferences loadPrefs() {
            Context context = PrefDelegate.this.getContext();
            // i.a returns the default shared preferences for this context.
            return org.a.a.i.a(context);
        }
    }

    public PrefDelegate(Context context, String name, T defaultValue) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.name = name;
        this.defaultValue = defaultValue;
        this.prefsLazy = LazyKt.lazy(new PrefsLoader());
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    // Reads the stored value with the accessor matching the default value's type.
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences prefs = getPrefs();
        T defaultValue = this.defaultValue;
        Object value;
        // Choosing by defaultValue means a null default matches no branch and throws, even for a
        // String property.
        if (defaultValue instanceof String) {
            value = prefs.getString(this.name, (String) this.defaultValue);
        } else if (defaultValue instanceof Integer) {
            // If the stored entry has another type than the default, the typed getter throws
            // ClassCastException.
            value = prefs.getInt(this.name, ((Number) this.defaultValue).intValue());
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(this.name, (Boolean) this.defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(this.name, ((Number) this.defaultValue).longValue());
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(this.name, ((Number) this.defaultValue).floatValue());
        } else {
            throw new IllegalArgumentException("This type can be saved into Preferences");
        }
        // Unchecked cast; the boxed result matches T only because its type was taken from the
        // default.
        return (T) value;
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        SharedPreferences.Editor editor;
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = getPrefs().edit();
        // The type comes from value, not the default, so a null value throws and an entry cannot
        // be cleared here.
        if (value instanceof String) {
            editor = edit.putString(this.name, (String) value);
        } else if (value instanceof Integer) {
            editor = edit.putInt(this.name, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            editor = edit.putBoolean(this.name, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            editor = edit.putLong(this.name, ((Number) value).longValue());
        } else if (value instanceof Float) {
            editor = edit.putFloat(this.name, ((Number) value).floatValue());
        } else {
            throw new IllegalArgumentException("This type can be saved into Preferences");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getValue already sees the new value.
        editor.apply();
    }

    public final Context getContext() {
        return this.context;
    }
}
