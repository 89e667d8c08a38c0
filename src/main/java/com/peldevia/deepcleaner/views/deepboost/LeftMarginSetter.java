/*
 * Layout callback that MainLayout creates for each drawer shortcut row; when invoked it sets the
 * row's left margin to the owner's dip(7).
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.LinearLayout.LayoutParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.e_2;

final class LeftMarginSetter extends Lambda implements Function1 {
   final ab parent;
   final MainLayout owner;
   final e_2 ui;

   LeftMarginSetter(ab parent, MainLayout owner, e_2 ui) {
      super(1);
      this.owner = owner;
      this.ui = ui;
      this.parent = parent;
   }

   /**
    * Bridge from the untyped Function1 call: the argument is cast to LinearLayout.LayoutParams, so
    * any other params type throws ClassCastException.
    */
   @Override
   public Object invoke(Object v) {
      this.invoke((LayoutParams)v);
      return Unit.INSTANCE;
   }

   public final void invoke(LayoutParams params) {
      params.leftMargin = this.owner.dip(7);
   }
}
