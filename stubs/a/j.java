// Stand-in for the renamed Kotlin runtime's Unit: the one value a function with no result returns.
package a;

public final class j {
    public static final j a = new j();

    private j() {
    }
}
