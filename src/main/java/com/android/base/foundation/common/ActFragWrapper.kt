/*
 * Holds one Activity or one Fragment, set by one of the two factory methods, and sends activity
 * starts and service start or stop calls to whichever is present. The activity takes priority;
 * otherwise the fragment is used. Service calls go through the fragment's host activity and do
 * nothing while the fragment is detached.
 */
package com.android.base.foundation.common

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Wraps either an [Activity] or a [Fragment] so callers can start activities
 * and services without caring which one they hold.
 */
class ActFragWrapper private constructor() {
    private var mActivity: Activity? = null
    var fragment: Fragment? = null
        private set

    /**
     * Returns null when a wrapped fragment has no host activity.
     */
    val context: Context?
        get() = mActivity ?: fragment!!.activity

    /**
     * The result comes back to the onActivityResult of whichever object was wrapped.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (mActivity != null) {
            mActivity!!.startActivityForResult(intent, requestCode, options)
        } else {
            fragment!!.startActivityForResult(intent, requestCode, options)
        }
    }

    fun startService(intent: Intent?) {
        if (mActivity != null) {
            mActivity!!.startService(intent)
        } else {
            val activity: FragmentActivity? = fragment!!.activity
            activity?.startService(intent)
        }
    }


    /**
     * Builds an explicit Intent for the given service class from the host context.
     */
    fun stopService(payPalServiceClass: Class<out Service>?) {
        if (mActivity != null) {
            mActivity!!.stopService(Intent(mActivity, payPalServiceClass))
        } else {
            val activity: FragmentActivity? = fragment!!.activity
            activity?.stopService(Intent(activity, payPalServiceClass))
        }
    }


    companion object {
        /**
         * Each factory sets exactly one field, so the fragment branches with !! run only for
         * fragment wrappers.
         */
        fun create(activity: Activity): ActFragWrapper {
            val wrapper = ActFragWrapper()
            wrapper.mActivity = activity
            return wrapper
        }

        fun create(fragment: Fragment): ActFragWrapper {
            val wrapper = ActFragWrapper()
            wrapper.fragment = fragment
            return wrapper
        }
    }
}
