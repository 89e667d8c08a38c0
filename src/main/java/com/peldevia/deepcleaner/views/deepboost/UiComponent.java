/*
 * Base class for view builders that use Anko. createView stores the Anko context, then passes the
 * same ui object on to the subclass's buildView. The dip helpers and highlightNumbers read that
 * stored context, so they only work once createView has started.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.qisike.cleanpro.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.DimensionsKt;
import org.a.a.e_2;

public abstract class UiComponent<V> implements AnkoComponent<V> {
   public Context context;

   public abstract View buildView(e_2<? extends V> ui);

   @Override
   public final View createView(AnkoContext<? extends V> ui) {
      // This is stored before buildView runs, so dip conversions and spans made while building the
      // view find a context.
      context = ui.getCtx();
      return buildView((e_2<? extends V>) ui);
   }

   public final float dipFloat(float value) {
      return DimensionsKt.dip(getContext(), value);
   }

   public final int dipInt(int value) {
      return DimensionsKt.dip(getContext(), value);
   }

   public final int dip(int value) {
      return dipInt(value);
   }

   // Width of the screen in pixels.
   public final int screenWidth(View view) {
      return view.getResources().getDisplayMetrics().widthPixels;
   }

   public final Context getContext() {
      return context;
   }

   public final Spannable highlightNumbers(String text, boolean isLarge) {
      // The decimal alternative is tried first, so "3.5" is one match and not "3" and "5"; for
      // example, "Freed 12.5 MB in 3 apps" styles "12.5" and "3".
      String NUMBER_MATCHER = "(\\d+\\.\\d+)|(\\d+)";

      SpannableString spannable = new SpannableString(text);
      Pattern pattern = Pattern.compile(NUMBER_MATCHER);
      Matcher matcher = pattern.matcher(text);

      while (matcher.find()) {
         // Each match gets a new span object, because setting one span object again only moves it
         // to the new range.
         TextAppearanceSpan span = new TextAppearanceSpan(context, isLarge ? R.style.NumberLarge : R.style.NumberNormal);
         spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return spannable;
   }
}
