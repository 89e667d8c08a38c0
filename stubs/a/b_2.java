// Stand-in for the renamed Kotlin runtime's lazy value.
package a;

public interface b_2<T> {
    T a();
}
