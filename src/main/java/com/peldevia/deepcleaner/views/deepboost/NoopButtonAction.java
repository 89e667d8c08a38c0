/*
 * Default zero-argument button action for DeepBoostUi: run does nothing and invoke returns Unit,
 * so clicks before setButtonAction have no effect.
 */
package com.peldevia.deepcleaner.views.deepboost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopButtonAction extends Lambda implements Function0 {
   public static final NoopButtonAction INSTANCE = new NoopButtonAction();

   NoopButtonAction() {
      super(0);
   }

   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }
}
