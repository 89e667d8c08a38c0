/*
 * Checks two Kotlin helper areas. getJavaClass on the KClass of the primitive int gives the boxed
 * Integer class. ArrayUtilsKt's vararg toList and copyToArray are checked on empty, two-element
 * and one-element input.
 */
package app.util;

import static org.junit.Assert.*;

import app.reflect.ClassMappingKt;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class KotlinHelpersTest {
    @Test
    public void primitiveClassMapsToBoxedClass() {
        assertEquals(Integer.class, ClassMappingKt.getJavaClass(JvmClassMappingKt.getKotlinClass(int.class)));
    }

    @Test
    public void varargsToListAndArray() {
        List<Object> empty = ArrayUtilsKt.toList();
        assertTrue(empty.isEmpty());
        assertEquals(Arrays.asList("a", "b"), ArrayUtilsKt.toList("a", "b"));
        Object[] objects = {"a"};
        // With true, an array whose type is already Object[] comes back as the same instance.
        assertSame(objects, ArrayUtilsKt.copyToArray(objects, true));
        // A String[] comes back as a new array whose class is Object[].
        assertEquals(Object[].class, ArrayUtilsKt.copyToArray(new String[]{"a"}, true).getClass());
    }
}
