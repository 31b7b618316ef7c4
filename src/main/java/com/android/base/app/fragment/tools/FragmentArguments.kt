package com.android.base.app.fragment.tools

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the fragment's arguments under name (the property's name by default), so it
 * survives recreation; defaultValue when there is none.
 */
fun <T> fragmentArgument(name: String? = null, defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgument(name, defaultValue)

fun <T> nullableFragmentArgument(name: String? = null): ReadWriteProperty<Fragment, T?> = FragmentArgument(name, null)

private class FragmentArgument<T>(private val name: String?, private val defaultValue: T?) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        (thisRef.arguments?.get(name ?: property.name) ?: defaultValue) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf((name ?: property.name) to value))
    }
}
