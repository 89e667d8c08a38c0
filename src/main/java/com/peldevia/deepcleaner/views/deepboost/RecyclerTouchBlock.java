/*
 * Touch callback that answers true for every View and MotionEvent pair without reading them.
 * showCleanResult passes it for the list right after scrolling the list to position 0.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RecyclerTouchBlock extends Lambda implements Function2 {
   public static final RecyclerTouchBlock INSTANCE = new RecyclerTouchBlock();

   RecyclerTouchBlock() {
      super(2);
   }

   public Object invoke(Object view, Object event) {
      return Boolean.valueOf(this.onTouch((View) view, (MotionEvent) event));
   }

   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
