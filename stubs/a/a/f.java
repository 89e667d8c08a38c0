// Stand-in for the renamed Kotlin runtime's list builder (listOf of several items).
package a.a;

import java.util.Arrays;
import java.util.List;

public final class f {
    private f() {
    }

    public static List a(Object[] items) {
        return Arrays.asList(items);
    }
}
