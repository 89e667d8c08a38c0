/*
 * Touch callback taking a View and a MotionEvent that answers true for every event without reading
 * either. buildView passes it for the root layout, and showResultState later clears root's touch
 * listener.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ParentTouchBlock extends Lambda implements Function2 {
   public static final ParentTouchBlock INSTANCE = new ParentTouchBlock();

   ParentTouchBlock() {
      super(2);
   }

   public Object invoke(Object view, Object event) {
      return Boolean.valueOf(this.onTouch((View) view, (MotionEvent) event));
   }

   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
