package com.android.base.app.fragment.tools

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.android.base.R
import com.android.base.app.Sword

/**
 * Stages page changes on [fragmentTransaction]; the caller commits it. The container is the
 * common_container_id of app_base_activity unless given; the tag is the fragment's class name.
 */
class EnhanceFragmentTransaction(
    private val fragmentManager: FragmentManager,
    private val fragmentTransaction: FragmentTransaction
) {

    /**
     * Shows [fragment] over the page in the container, which is hidden and paused until Back pops
     * this entry (it resumes then, as pages that reload in onResume expect).
     * The back stack entry is named by the tag, for backToFragment.
     */
    fun addToStack(containerId: Int = R.id.common_container_id, fragment: Fragment, tag: String = fragment.javaClass.name) {
        Sword.getDefaultFragmentAnimator().run {
            fragmentTransaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }
        fragmentManager.findFragmentById(containerId)?.let { fragmentTransaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        fragmentTransaction.add(containerId, fragment, tag).addToBackStack(tag)
    }

    /**
     * Adds the first page of the container, off the back stack.
     */
    fun addFragment(fragment: Fragment, tag: String = fragment.javaClass.name) {
        fragmentTransaction.add(R.id.common_container_id, fragment, tag)
    }
}
