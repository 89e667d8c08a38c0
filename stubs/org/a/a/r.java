// Stand-in for the renamed view-building library's (Anko) view property setters.
package org.a.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class r {
    private r() {
    }

    public static void a(ImageView view, int imageResource) {
        view.setImageResource(imageResource);
    }

    public static void a(View view, int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }

    public static void a(TextView view, int textColor) {
        view.setTextColor(textColor);
    }

    public static void b(View view, int backgroundResource) {
        view.setBackgroundResource(backgroundResource);
    }

    public static void b(TextView view, int textResource) {
        view.setText(textResource);
    }
}
