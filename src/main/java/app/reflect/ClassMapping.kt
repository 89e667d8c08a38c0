/*
 * Maps a KClass to its Java Class, swapping each of the eight primitive classes for its boxed
 * wrapper so callers get a reference type.
 */
@file:JvmName("ClassMappingKt")

package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // Reads the backing Java class through the runtime's declaration container; for Int::class
    // this is the primitive int class.
    var cls: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    if (cls.isPrimitive) {
        // Primitive classes are replaced by their boxed wrapper classes
        cls = when (cls.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> cls
        }
    }
    // The unchecked cast returns Class<Integer> as Class<Int>; a primitive name not matched above
    // falls through unchanged.
    return cls as Class<T>
}
