// Stand-in for the renamed view-building library's (Anko) matchParent.
package org.a.a;

public final class j {
    private j() {
    }

    public static int a() {
        return -1;
    }
}
