/*
 * Runs the same store checks against each PrefsManager backend, chosen by the name given to
 * getInstance. The cases are a shared-preferences store and a provider store, reached either
 * through the manifest's authority or through a local database authority. AdConfig.testMode and
 * AuthorityResolver.cachedAuthority are static, so reset clears them after every test to stop one
 * case's setting from leaking into the next.
 */
package com.ixterex.storage;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;

import com.ixterex.manager.AdConfig;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        AdConfig.testMode = false;
        AuthorityResolver.cachedAuthority = null;
    }

    @Test
    public void sharedPreferencesStore() {
        check(PrefsManager.getInstance(context, "shared"));
    }

    @Test
    public void providerStoreThroughDeclaredProvider() {
        AdConfig.testMode = true;
        // Robolectric's queryContentProviders answers null; a device finds the manifest's authority.
        AuthorityResolver.cachedAuthority = "com.qisike.cleanpro.preferences";
        check(PrefsManager.getInstance(context, "remote"));
    }

    @Test
    public void providerStoreOnLocalDatabase() {
        AdConfig.testMode = true;
        AuthorityResolver.cachedAuthority = "com.localInfoProvider";
        PrefsManager prefs = PrefsManager.getInstance(context, "local");
        check(prefs);
        // a URI that names no preference deletes nothing
        assertEquals(0, new ProviderPreferenceBackend(context).delete(Uri.parse("content://com.localInfoProvider/database/x")));
        // The delete that matched nothing left the value check stored under "l" intact.
        assertEquals(43, prefs.getLong("l", 0));
    }

    /**
     * check writes, reads and removes keys on one store, and every write and the first remove must
     * report success.
     */
    private static void check(PrefsManager prefs) {
        assertTrue(prefs.putString("s", "text"));
        assertTrue(prefs.putLong("l", 42));
        assertTrue(prefs.putBoolean("b", true));
        assertTrue(prefs.setFlag("f"));
        assertEquals("text", prefs.getString("s"));
        assertEquals(42, prefs.getLong("l", 0));
        assertTrue(prefs.getBoolean("b"));
        // A key written by setFlag reads false through getBoolean, yet it still counts in
        // getAllKeys below.
        assertFalse(prefs.getBoolean("f"));
        // Storing the text "43" under the long key "l" makes getLong parse it to 43, so a key's
        // value is read by parsing whatever was last stored.
        assertTrue(prefs.putString("l", "43"));
        assertEquals(43, prefs.getLong("l", 0));
        // Text that is not a number gives the default; an absent key gives null or the default.
        assertEquals(7, prefs.getLong("s", 7));
        assertNull(prefs.getString("absent"));
        assertEquals("d", prefs.getString("absent", "d"));
        // Exactly the four keys written so far; the overwrite of "l" added no key.
        assertEquals(new HashSet<>(Arrays.asList("s", "l", "b", "f")), prefs.getAllKeys());
        assertTrue(prefs.remove("s"));
        // A second remove of the same key, or a null key, reports false.
        assertFalse(prefs.remove("s"));
        assertFalse(prefs.remove(null));
        assertNull(prefs.getString("s"));
    }
}
