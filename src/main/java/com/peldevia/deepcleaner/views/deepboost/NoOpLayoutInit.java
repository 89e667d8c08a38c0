/*
 * Layout callback that leaves RelativeLayout.LayoutParams unchanged; MainLayout passes it for the
 * top-row icon, which keeps its default placement.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.widget.RelativeLayout.LayoutParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpLayoutInit extends Lambda implements Function1 {
   public static final NoOpLayoutInit INSTANCE = new NoOpLayoutInit();

   NoOpLayoutInit() {
      super(1);
   }

   @Override
   public Object invoke(Object v) {
      this.invoke((LayoutParams)v);
      return Unit.INSTANCE;
   }

   public final void invoke(LayoutParams params) {
      // Only the null check runs, so a null params throws and any other params pass through
      // untouched.
      Intrinsics.checkNotNullParameter(params, "$receiver");
   }
}
