/*
 * Finds the content-provider authority under which this app registered PreferenceProvider and
 * keeps it in a static field, so later calls skip the package manager. When the query returns null
 * or no provider matches, a fixed fallback authority is cached and returned instead.
 * ProviderPreferenceStore compares the result against that fallback to pick its backend.
 */
package com.ixterex.storage;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Process;

import com.ixterex.ad.PreferenceProvider;

import java.util.Iterator;
import java.util.List;

public final class AuthorityResolver {
   /**
    * Once set, this value is returned for every later call, whatever context is passed.
    */
   static String cachedAuthority = null;

   public static synchronized String getAuthority(Context context) {
      String authority;
      if(cachedAuthority != null) {
         authority = cachedAuthority;
      } else {
         List providers;
         ProviderInfo info;
         if((providers = context.getPackageManager().queryContentProviders(context.getPackageName(), Process.myUid(), 0)) != null) {
            Iterator iterator = providers.iterator();

            while(iterator.hasNext()) {
               info = (ProviderInfo)iterator.next();
               // Providers are matched by class name, so the authority declared for
               // PreferenceProvider is the one chosen.
               if(info.name.equals(PreferenceProvider.class.getName())) {
                  authority = info.authority;
                  cachedAuthority = authority;
                  return authority;
               }
            }
         }

         authority = "com.localInfoProvider";
         cachedAuthority = "com.localInfoProvider";
      }

      return authority;
   }
}
