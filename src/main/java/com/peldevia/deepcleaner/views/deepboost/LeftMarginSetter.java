package com.peldevia.deepcleaner.views.deepboost;

import a.d.a.b;
import a.d.b.j;

import android.widget.LinearLayout.LayoutParams;

import org.a.a.ab;
import org.a.a.e_2;

/**
 * Gives each drawer row a 7 dp left margin.
 */
final class LeftMarginSetter extends j implements b {
   final ab parent;
   final MainLayout owner;
   final e_2 ui;

   LeftMarginSetter(ab parent, MainLayout owner, e_2 ui) {
      super(1);
      this.owner = owner;
      this.ui = ui;
      this.parent = parent;
   }

   @Override
   public Object a(Object v) {
      this.invoke((LayoutParams)v);
      return a.j.a;
   }

   public final void invoke(LayoutParams params) {
      params.leftMargin = this.owner.dip(7);
   }
}
