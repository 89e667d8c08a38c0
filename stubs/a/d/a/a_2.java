// Stand-in for the renamed Kotlin runtime's function of no argument; it is also a kotlin Function0.
package a.d.a;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
