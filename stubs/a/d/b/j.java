// Stand-in for the renamed Kotlin runtime's base class of lambdas (kotlin.jvm.internal.Lambda).
package a.d.b;

import kotlin.jvm.internal.Lambda;

public abstract class j extends Lambda {
    public j(int arity) {
        super(arity);
    }
}
