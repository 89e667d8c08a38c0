/*
 * Shared do-nothing Function0 that MainLayout uses as its initial action, so invoking the action
 * before setAction returns Unit without any effect.
 */
package com.peldevia.deepcleaner.views.deepboost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


final class NoOpAction extends Lambda implements Function0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.run();
      return Unit.INSTANCE;
   }

   public final void run() {
   }
}
