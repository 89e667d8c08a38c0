/*
 * Click callback that ignores its View and returns Unit. showCleanResult passes it for the header
 * icon in place of the build-time callback that ran the button action.
 */
package com.peldevia.deepcleaner.views.deepboost;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopClick extends Lambda implements Function1 {
   public static final NoopClick INSTANCE = new NoopClick();

   NoopClick() {
      super(1);
   }

   public Object invoke(Object value) {
      this.onClick((View) value);
      return Unit.INSTANCE;
   }

   public final void onClick(View it) {

   }
}
