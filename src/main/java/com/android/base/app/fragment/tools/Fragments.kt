package com.android.base.app.fragment.tools

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

object Fragments {

    /**
     * Closes the page on top of the fragment's back stack, or the activity when that stack is
     * empty. With immediate the pop is done before returning.
     */
    fun exitFragment(fragment: Fragment, immediate: Boolean = false) {
        exit(fragment.parentFragmentManager, fragment.requireActivity(), immediate)
    }

    /**
     * As exitFragment for the activity of context; a context that is not one is ignored.
     */
    fun exitFragment(context: Context, immediate: Boolean = false) {
        if (context is FragmentActivity) exit(context.supportFragmentManager, context, immediate)
    }

    private fun exit(fragmentManager: FragmentManager, activity: FragmentActivity, immediate: Boolean) {
        when {
            fragmentManager.backStackEntryCount == 0 -> activity.finish()
            immediate -> fragmentManager.popBackStackImmediate()
            else -> fragmentManager.popBackStack()
        }
    }

    /**
     * Pops every page of the back stack.
     */
    fun clearBackStack(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

fun Fragment.exitFragment(immediate: Boolean = false) = Fragments.exitFragment(this, immediate)

fun FragmentManager.clearBackStack() = Fragments.clearBackStack(this)

/**
 * Pops the pages above the one added to the stack under tag.
 */
fun FragmentManager.backToFragment(tag: String) = popBackStack(tag, 0)

/**
 * The fragment added under its class name, as EnhanceFragmentTransaction tags it.
 */
fun <T : Fragment> FragmentManager.findFragmentByTag(clazz: KClass<T>): T? =
    findFragmentByTag(clazz.java.name)?.let { clazz.java.cast(it) }
