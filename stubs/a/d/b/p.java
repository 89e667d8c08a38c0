// Stand-in for the renamed Kotlin runtime's property reference (PropertyReference1Impl).
package a.d.b;

import a.f.g;

public class p implements g<Object> {

    public p(Object owner, String name, String signature) {
    }
}
