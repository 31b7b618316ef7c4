package com.android.base.app.fragment.tools

import androidx.fragment.app.Fragment

/**
 * A tab page: the fragment class, its tag, whether showing it goes on the back stack, and the id
 * of the tab item that selects it.
 */
class FragmentInfo private constructor(
    val pagerId: Int,
    val clazz: Class<out Fragment>,
    val tag: String,
    val toStack: Boolean
) {

    class PageBuilder {
        private var pagerId = 0
        private var clazz: Class<out Fragment>? = null
        private var tag: String? = null
        private var toStack = false

        fun pagerId(pagerId: Int) = apply { this.pagerId = pagerId }

        fun clazz(clazz: Class<out Fragment>) = apply { this.clazz = clazz }

        fun tag(tag: String) = apply { this.tag = tag }

        fun toStack(toStack: Boolean) = apply { this.toStack = toStack }

        fun build(): FragmentInfo {
            val clazz = checkNotNull(clazz) { "clazz is required" }
            return FragmentInfo(pagerId, clazz, tag ?: clazz.name, toStack)
        }
    }
}
