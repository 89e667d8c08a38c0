// Stand-in for the renamed Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics).
package a.d.b;

import kotlin.UninitializedPropertyAccessException;

public final class i {
    private i() {
    }

    // A parameter declared not null was given null.
    public static void b(Object value, String parameter) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }

    // A lateinit property was read before it was set.
    public static void b(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    // A value from Java code declared not null was null.
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void a() {
        throw new NullPointerException();
    }
}
