/*
 * Stateless layout callback that adds the CENTER_IN_PARENT rule to the RelativeLayout.LayoutParams
 * it receives. MainLayout passes the shared instance when it places the arc image in the top row.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout callback applying CENTER_IN_PARENT to a RelativeLayout child.
 */
final class CenterInParent extends Lambda implements Function1 {
   /**
    * One shared instance serves every call because the callback keeps no state.
    */
   public static final CenterInParent INSTANCE = new CenterInParent();

   CenterInParent() {
      super(1);
   }

   @Override
   public Object invoke(Object v) {
      this.invoke((LayoutParams)v);
      return Unit.INSTANCE;
   }

   public final void invoke(LayoutParams params) {
      Intrinsics.checkNotNullParameter(params, "$receiver");
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
   }
}
