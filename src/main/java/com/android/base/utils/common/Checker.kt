/*
 * Treats a null collection the same as one without elements.
 */
package com.android.base.utils.common

object Checker {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?) = collection == null || collection.isEmpty()
}
