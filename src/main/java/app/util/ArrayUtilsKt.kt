@file:JvmName("ArrayUtilsKt")

package app.util

import java.util.Arrays

/**
 * Empty varargs return a new empty ArrayList; otherwise the elements are wrapped and then copied
 * into an ArrayList the caller may change.
 */
fun <T> toList(vararg elements: T): MutableList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(ArrayCollection(elements, true))

fun copyToArray(os: Array<out Any?>, isVarargs: Boolean): Array<Any?> = ensureObjectArray(os, isVarargs)

// A plain Object[] passed as varargs is reused as it is; any other array is copied into a new Object[]
@Suppress("UNCHECKED_CAST")
private fun <T> ensureObjectArray(objectArray: Array<out T>, isVarargs: Boolean): Array<Any?> =
    if (isVarargs && objectArray.javaClass == Array<Any?>::class.java) {
        objectArray as Array<Any?>
    } else {
        // The copy is typed as Object[], so it can hold any element, even if the source was, say,
        // a String[].
        Arrays.copyOf(objectArray, objectArray.size, Array<Any?>::class.java)
    }
