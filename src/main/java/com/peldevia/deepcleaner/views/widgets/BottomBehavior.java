/*
 * CoordinatorLayout behavior that makes a view depend on an AppBarLayout and pushes it down by as
 * much as the bar has scrolled. It never pushes it further than the view's own height, and it
 * moves it back up as the bar returns.
 */
package com.peldevia.deepcleaner.views.widgets;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public final class BottomBehavior extends CoordinatorLayout.Behavior<View> {
   /**
    * Absolute app bar offset last seen, in pixels; each new offset is compared with it to tell
    * collapsing from expanding.
    */
   private float offset;
   private AppBarLayout.OnOffsetChangedListener listener;

   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof AppBarLayout;
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, final View child, View dependency) {
      if (dependency instanceof AppBarLayout && listener == null) {
         // Slides the child out of view as the app bar collapses and back as it expands. The
         // listener is added once, on the first change.
         ((AppBarLayout) dependency).addOnOffsetChangedListener(listener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
               float absOffset = Math.abs((float) verticalOffset);
               if (absOffset != offset) {
                  if (absOffset > offset) {
                     // When collapsing, the translation follows the offset up to the child's
                     // height, so offset 80 on a 56 px child gives 56.
                     child.setTranslationY(Math.min(absOffset, (float) child.getHeight()));
                  } else {
                     // When expanding, the child moves back by how much the offset shrank, never
                     // below 0; offset 80 to 30 takes a child at 56 to 6.
                     float delta = offset - absOffset;
                     child.setTranslationY(Math.max(0.0F, child.getTranslationY() - delta));
                  }
                  offset = absOffset;
               }

            }
         });
      }
      // Always returns true, so the parent treats the child as possibly moved.
      return true;
   }

}
