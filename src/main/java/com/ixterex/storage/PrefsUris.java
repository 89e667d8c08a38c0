package com.ixterex.storage;

import android.content.Context;

/**
 * Hands out builders of preference URIs on the authority AuthorityResolver finds.
 */
public final class PrefsUris {
   private final Context context;

   public PrefsUris(Context context) {
      this.context = context;
   }

   public final PrefsUriBuilder newBuilder() {
      // The authority is resolved again on every call, so each builder gets the current lookup.
      return new PrefsUriBuilder(AuthorityResolver.getAuthority(this.context));
   }
}
