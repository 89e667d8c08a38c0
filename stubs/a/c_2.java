// Stand-in for the renamed Kotlin runtime's lazy factory: the function runs once, on the first a().
package a;

import a.d.a.a_2;

public final class c_2 {
    private c_2() {
    }

    public static <T> b_2<T> a(final a_2<? extends T> initializer) {
        return new b_2<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T a() {
                if (!done) {
                    value = initializer.a();
                    done = true;
                }
                return value;
            }
        };
    }
}
