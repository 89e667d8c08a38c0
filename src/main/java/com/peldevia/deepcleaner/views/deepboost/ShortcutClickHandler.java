/*
 * Click callback for one drawer shortcut row. The index fixed at construction is the row's
 * position in MainLayout's shortcuts list and selects one of five actions. The text view supplies
 * the context and resources that each action uses; ui.a() is passed on in cases 1, 3 and 4.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.util.ShortcutUtils;
import com.peldevia.deepcleaner.views.activities.SettingsActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.e_2;
import org.a.a.m;

final class ShortcutClickHandler extends Lambda implements Function1 {
    final TextView textView;
    final Pair item;
    final int index;
    final MainLayout owner;
    final e_2 ui;
    final ab parent;

    ShortcutClickHandler(
            TextView textView,
            Pair item,
            int index,
            ab parent,
            MainLayout owner,
            e_2 ui) {
        super(1);
        this.textView = textView;
        this.item = item;
        this.index = index;
        this.owner = owner;
        this.ui = ui;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object v) {
        this.invoke((View) v);
        return Unit.INSTANCE;
    }

    public final void invoke(View clicked) {
        // Any index outside 0 to 4 reaches default and does nothing.
        switch (this.index) {
            case 0:
                // Case 0 sends the launcher INSTALL_SHORTCUT broadcast only if ShortcutUtils finds
                // no shortcut with this name. The toast below appears either way.
                if (!ShortcutUtils.hasShortcut((Context) this.textView.getContext(), (String) this.textView.getContext().getResources().getString(R.string.ay))) {
                    Intent shortcutIntent = new Intent();
                    shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                    shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", (String) this.textView.getResources().getString(R.string.ay));
                    // duplicate set to false asks the launcher not to add a second copy of a
                    // shortcut with the same name.
                    shortcutIntent.putExtra("duplicate", false);
                    shortcutIntent.putExtra("android.intent.extra.shortcut.ICON", (Parcelable) BitmapFactory.decodeResource(this.textView.getContext().getResources(), R.drawable.eq));
                    Intent mIntent = new Intent();
                    // The shortcut fires an implicit intent with this custom action and the
                    // DEFAULT category, so it opens something only if an activity declares a
                    // matching intent filter.
                    mIntent.setAction("com.deepcleaner.SHORTCUT");
                    mIntent.addCategory("android.intent.category.DEFAULT");
                    shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", (Parcelable) mIntent);
                    this.textView.getContext().sendBroadcast(shortcutIntent);
                }

                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.textView.getContext(), (CharSequence) ((String) this.textView.getResources().getString(R.string.az)), 0).show();
                break;
            case 1: {
                String appName = this.textView.getContext().getString(R.string.ar);
                Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");
                // Case 1 passes ui.a(), the checked app name string and an empty string to m.a.
                m.a(this.ui.a(), appName, "");
                break;
            }
            case 2:
                Context storeContext = this.textView.getContext();
                // Case 2 sends ACTION_VIEW for the store details URL built from this app's package
                // name, through the text view's context.
                Intent storeIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + this.textView.getContext().getPackageName()));
                storeContext.startActivity(storeIntent);
                break;
            case 3: {
                String feedbackEmail = this.textView.getContext().getString(R.string.ce);
                Intrinsics.checkNotNullExpressionValue(feedbackEmail, "context.getString(R.string.feedback_email)");
                // Case 3 passes ui.a(), the checked feedback address string and two empty strings
                // to m.a.
                m.a(this.ui.a(), feedbackEmail, "", "");
                break;
            }
            case 4:
                // Case 4 hands SettingsActivity's class and an empty Pair array to a_2.b, the same
                // call that MainLayout's tiles use.
                org.a.a.c.a_2.b(this.ui.a(), SettingsActivity.class, new Pair[0]);
                break;
            default:
                break;
        }

    }
}
