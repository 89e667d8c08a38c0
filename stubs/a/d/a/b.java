// Stand-in for the renamed Kotlin runtime's function of one argument; it is also a kotlin Function1.
package a.d.a;

import kotlin.jvm.functions.Function1;

public interface b<P, R> extends Function1<P, R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
