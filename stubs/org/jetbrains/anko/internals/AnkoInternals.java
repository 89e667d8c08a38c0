// Stand-in for the view-building library's (Anko) internals: context of a parent, themed context,
// adding a view to a parent, starting an activity.
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import java.io.Serializable;

import kotlin.Pair;

import org.jetbrains.anko.AnkoContext;

public final class AnkoInternals {
    public static final AnkoInternals INSTANCE = new AnkoInternals();

    private AnkoInternals() {
    }

    public final Context wrapContextIfNeeded(Context context, int theme) {
        return theme == 0 ? context : new ContextThemeWrapper(context, theme);
    }

    public final Context getContext(ViewManager manager) {
        if (manager instanceof ViewGroup) {
            return ((ViewGroup) manager).getContext();
        }
        if (manager instanceof AnkoContext) {
            return ((AnkoContext<?>) manager).getCtx();
        }
        // Anko throws AnkoException here; this stub throws IllegalArgumentException instead.
        throw new IllegalArgumentException(manager + " is neither a ViewGroup nor an AnkoContext");
    }

    public final void addView(ViewManager manager, View view) {
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(view);
        } else {
            // Anko throws AnkoException for a manager that is neither a ViewGroup nor an
            // AnkoContext, while this stub passes the view to any such manager.
            manager.addView(view, null);
        }
    }

    // Starts the activity with the pairs as extras.
    public static void internalStartActivity(Context context, Class<?> activity, Pair[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair param : params) {
            Object value = param.getSecond();
            if (value instanceof Parcelable) {
                intent.putExtra((String) param.getFirst(), (Parcelable) value);
            } else {
                intent.putExtra((String) param.getFirst(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
