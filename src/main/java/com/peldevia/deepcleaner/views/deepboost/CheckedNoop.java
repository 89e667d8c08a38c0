/*
 * Default checked-change callback for DeepBoostUi. It unboxes the Boolean, which throws on null,
 * does nothing with it, and returns Unit.
 */
package com.peldevia.deepcleaner.views.deepboost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckedNoop extends Lambda implements Function1 {
   public static final CheckedNoop INSTANCE = new CheckedNoop();

   CheckedNoop() {
      super(1);
   }

   public Object invoke(Object value) {
      this.onCheckedChanged(((Boolean) value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void onCheckedChanged(boolean checked) {
   }
}
