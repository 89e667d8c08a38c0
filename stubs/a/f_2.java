// Stand-in for the renamed Kotlin runtime's pair builder (`first to second`).
package a;

public final class f_2 {
    private f_2() {
    }

    public static <A, B> d_2<A, B> a(A first, B second) {
        return new d_2<A, B>(first, second);
    }
}
