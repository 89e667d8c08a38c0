package com.peldevia.deepcleaner.views.deepboost;

import a.d.a.b;
import a.d.b.i;
import a.d.b.j;

import android.widget.RelativeLayout.LayoutParams;

/**
 * Layout callback that leaves the params unchanged, so the icon keeps the default top-left
 * position.
 */
final class NoOpLayoutInit extends j implements b {
   public static final NoOpLayoutInit INSTANCE = new NoOpLayoutInit();

   NoOpLayoutInit() {
      super(1);
   }

   @Override
   public Object a(Object v) {
      this.invoke((LayoutParams)v);
      return a.j.a;
   }

   public final void invoke(LayoutParams params) {
      i.b(params, "$receiver");
   }
}
