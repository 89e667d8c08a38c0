/*
 * Applies colour R.color.m only when the given view is a TextView; any other view is left
 * untouched, and invoke returns Unit either way. DeepBoostUi hands it over together with the
 * header block after attaching that block.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.View;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.uikit.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TintTextView extends Lambda implements Function1 {
   public static final TintTextView INSTANCE = new TintTextView();

   TintTextView() {
      super(1);
   }

   public Object invoke(Object value) {
      this.tintText((View) value);
      return Unit.INSTANCE;
   }

   public final void tintText(View it) {
      if (it instanceof TextView) {
        ToastUtils.setTextColorRes((TextView) it, R.color.m);
      }

   }
}
