// Stand-in for the renamed Kotlin runtime's property reference (PropertyReference1Impl).
package a.d.b;

import a.f.g;

public class p implements g<Object> {
    private final Object owner;
    private final String name;
    private final String signature;

    public p(Object owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
