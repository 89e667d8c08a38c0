package com.peldevia.deepcleaner.views.deepboost;

import a.d.a.b;
import a.d.b.i;
import a.d.b.j;

import android.widget.RelativeLayout.LayoutParams;

import kotlin.Unit;

/**
 * Layout callback applying rule 13, CENTER_IN_PARENT, to a RelativeLayout child.
 */
final class CenterInParent extends j implements b {
   public static final CenterInParent INSTANCE = new CenterInParent();

   CenterInParent() {
      super(1);
   }

   @Override
   public Object a(Object v) {
      this.invoke((LayoutParams)v);
      return a.j.a;
   }

   public final void invoke(LayoutParams params) {
      i.b(params, "$receiver");
      params.addRule(13);
   }

   public Object invoke(Object value) {
      this.applyRule((LayoutParams) value);
      return Unit.INSTANCE;
   }

   // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
   public final void applyRule(LayoutParams params) {
      params.addRule(13);
   }
}
