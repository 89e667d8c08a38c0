// Stand-in for the renamed Kotlin runtime's Pair.
package a;

public final class d_2<A, B> {
    private final A first;
    private final B second;

    public d_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A a() {
        return first;
    }

    public B b() {
        return second;
    }
}
