/*
 * Checks that getAdId answers with the id already stored under storageKey. It also checks that the
 * background lookup, which fails here, leaves that stored value alone.
 */
package com.ixterex.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ixterex.storage.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdUtilTest {
    @Test
    public void storedIdIsReturnedAndKeptWhenLookupFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance(context);
        // Seeded before getInstance so the stored id is there when getAdId first reads it.
        prefs.putString(AdvertisingIdUtil.storageKey, "stored-id");
        assertEquals("stored-id", AdvertisingIdUtil.getInstance(context).getAdId());
        // No advertising-id service exists here: the background lookup fails and stores nothing.
        Thread.sleep(300);
        assertEquals("stored-id", prefs.getString(AdvertisingIdUtil.storageKey));
    }
}
