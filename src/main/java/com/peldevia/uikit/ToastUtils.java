/*
 * Static helpers that hold no state; the private constructor prevents instances. The visibility
 * and gravity methods never read their argument, so each returns one fixed Android constant for
 * any component or view. Several pairs give the same value: shownVisibility and visibleState,
 * tileGravity and centerGravity, rowGravity and centerVerticalGravity. The TextView helpers set a
 * size in sp, a colour from a resource, or one compound drawable. show writes a debug log line
 * tagged with the source's class name.
 */
package com.peldevia.uikit;

import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.peldevia.deepcleaner.views.deepboost.UiComponent;

/**
 * Small view helpers shared by the screens built in code: visibility states, gravities, text
 * sizes, colours and compound drawables.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    // Visibility states.
    public static int hiddenVisibility(UiComponent<?> ui) {
        // INVISIBLE keeps the view's layout space, whereas hiddenState's GONE gives it up.
        return View.INVISIBLE;
    }

    public static int shownVisibility(UiComponent<?> ui) {
        return View.VISIBLE;
    }

    public static int visibleState(UiComponent<?> ui) {
        return View.VISIBLE;
    }

    public static int hiddenState(UiComponent<?> ui) {
        return View.GONE;
    }

    // Gravities.
    public static int centerHorizontalGravity(View view) {
        return Gravity.CENTER_HORIZONTAL;
    }

    public static int bottomGravity(View view) {
        return Gravity.BOTTOM;
    }

    public static int endGravity(View view) {
        return Gravity.END;
    }

    public static int rowGravity(View view) {
        return Gravity.CENTER_VERTICAL;
    }

    public static int tileGravity(View view) {
        return Gravity.CENTER;
    }

    public static int centerGravity(View view) {
        return Gravity.CENTER;
    }

    public static int centerVerticalGravity(View view) {
        return Gravity.CENTER_VERTICAL;
    }

    // Text size in sp.
    public static void setTextSize(TextView view, float size) {
        // Delegates so that both names use sp units.
        setTextSizeSp(view, size);
    }

    public static void setTextSizeSp(TextView view, float size) {
        // Sizes in sp follow the user's font scale as well as the screen density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    // Text colour from a colour resource.
    public static void setTextColorRes(TextView view, int colorRes) {
        // The resource id is resolved through the view's own resources; an id that does not exist
        // throws Resources.NotFoundException.
        view.setTextColor(view.getResources().getColor(colorRes));
    }

    // Icon left of the text.
    public static void setRowIcon(TextView view, int drawableRes) {
        // A 0 on the other sides clears any drawable there, and intrinsic bounds size the icon by
        // its own dimensions.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    // Icon above the text.
    public static void setDrawableRes(TextView view, int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    public static void setTileIcon(TextView view, int drawableRes) {
        // Same as setDrawableRes: the icon goes above the text.
        setDrawableRes(view, drawableRes);
    }

    // Debug message from a component.
    public static void show(Object source, String message) {
        // A null source throws NullPointerException before anything is logged.
        Log.d(source.getClass().getSimpleName(), message);
    }
}
