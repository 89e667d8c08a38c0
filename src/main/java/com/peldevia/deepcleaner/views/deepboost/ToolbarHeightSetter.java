/*
 * Layout callback that sets the toolbar's height in MainLayout's column from a dimension attribute
 * of the MainActivity theme, which it reaches through uiContext.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.util.TypedValue;
import android.widget.LinearLayout.LayoutParams;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.views.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.a.a.ab;
import org.a.a.e_2;

final class ToolbarHeightSetter extends Lambda implements Function1 {
   final ab parent;
   final MainLayout owner;
   final e_2 uiContext;
   final e_2 ui;

   ToolbarHeightSetter(ab parent, e_2 ui, MainLayout owner, e_2 uiContext) {
      super(1);
      this.parent = parent;
      this.owner = owner;
      this.uiContext = uiContext;
      this.ui = ui;
   }

   @Override
   public Object invoke(Object v) {
      this.invoke((LayoutParams)v);
      return Unit.INSTANCE;
   }

   // Takes the toolbar height from the theme attribute when it resolves.
   public final void invoke(LayoutParams params) {
      TypedValue typedValue = new TypedValue();
      // With resolveRefs true the attribute is followed to its final value; if it is missing, the
      // height keeps the value it was given. complexToDimensionPixelSize converts with the
      // parent's display metrics, e.g. 56 dp at density 3.0 becomes 168 px. The cast throws if the
      // activity is not a MainActivity.
      if(((MainActivity)this.uiContext.b()).getTheme().resolveAttribute(R.attr.cj, typedValue, true)) {
         params.height = TypedValue.complexToDimensionPixelSize(typedValue.data, this.parent.getResources().getDisplayMetrics());
      }
   }
}
