// Stand-in for the renamed Kotlin runtime's reflection entry (kotlin.jvm.internal.Reflection).
package a.d.b;

import a.f.g;

public final class r {
    private r() {
    }

    // The owner of a property reference: here the class itself.
    public static Object a(Class owner) {
        return owner;
    }

    public static g a(p property) {
        return property;
    }
}
