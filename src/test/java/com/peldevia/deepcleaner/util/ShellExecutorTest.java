/*
 * Runs a real shell command through ShellExecutor to check that large output is read while the
 * process runs instead of blocking on a full pipe, both with and without the last flag set.
 */
package com.peldevia.deepcleaner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ShellExecutorTest {

    /** seq writes about 108 KB, more than a pipe holds. */
    @Test(timeout = 20000)
    public void outputBeyondThePipeBufferDoesNotHang() {
        ShellExecutor.ShellResult result = ShellExecutor.execCommand("seq 1 20000", false, true);
        assertEquals(0, result.exitCode);
        // The last two lines, 19999 and 20000, appear joined with no separator, so the captured
        // output keeps no newlines between lines.
        assertTrue(result.output.endsWith("1999920000"));
        assertEquals(0, ShellExecutor.execCommand("seq 1 20000", false, false).exitCode);
    }
}
