package com.peldevia.deepcleaner.views.deepboost;

import a.d.a.a_2;
import a.d.b.j;

/**
 * Default action with no effect, used until MainLayout.setAction installs a real one.
 */
final class NoOpAction extends j implements a_2 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   NoOpAction() {
      super(0);
   }

   @Override
   public Object a() {
      this.run();
      return a.j.a;
   }

   public final void run() {
   }
}
