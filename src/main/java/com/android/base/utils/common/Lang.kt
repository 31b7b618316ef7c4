/*
 * Runs blocks depending on whether a value is null: ifNonNull runs its block with the value as
 * receiver and returns a Condition whose otherwise or other runs only when the value was null;
 * ifNotEmpty runs only for a non-empty collection.
 */
package com.android.base.utils.common

/**
 * Null checks as blocks: `x.ifNonNull { use(this) }.otherwise { ... }`.
 */
object Lang {

    inline fun ifNull(value: Any?, action: () -> Unit) = value.ifNull(action)

    inline fun ifNonNull(value: Any?, action: () -> Unit) = value.ifNonNull { action() }

    fun javaClassName(any: Any): String = any.javaClass.name
}

/**
 * Whether the block of [ifNonNull] ran.
 */
class Condition(val matched: Boolean)

inline fun <T> T?.ifNonNull(action: T.() -> Unit): Condition {
    if (this != null) action(this)
    return Condition(this != null)
}

inline fun Condition.otherwise(action: () -> Unit) {
    if (!matched) action()
}

inline fun Condition.other(action: () -> Unit) = otherwise(action)

inline fun Any?.ifNull(action: () -> Unit) {
    if (this == null) action()
}

inline fun <T : Collection<*>> T?.ifNotEmpty(action: T.() -> Unit) {
    if (!isNullOrEmpty()) action(this)
}
