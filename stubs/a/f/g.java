// Stand-in for the renamed Kotlin runtime's property type (KProperty), used as a marker.
package a.f;

public interface g<R> {
}
