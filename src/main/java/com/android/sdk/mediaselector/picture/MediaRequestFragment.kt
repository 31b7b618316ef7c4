/*
 * start adds a fragment without a view and stores the intent and callback in plain fields.
 * onCreate launches the intent, and onActivityResult passes data on only for RESULT_OK. Every path
 * ends by removing the fragment. Since the fields are not saved, a recreated fragment has neither
 * the intent nor the callback.
 */
package com.android.sdk.mediaselector.picture

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/**
 * A fragment without a view that starts one picker or camera intent and hands its answer on.
 */
internal class MediaRequestFragment : Fragment() {

    private var request: Intent? = null
    private var onResult: ((Intent?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = request
        if (intent == null) {
            // Recreated without its caller: nobody waits for an answer.
            finish()
            return
        }
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "no app for ${intent.action}")
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick calls nothing, and the fragment is removed either way.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onResult?.invoke(data)
        }
        finish()
    }

    private fun finish() {
        // Allowing state loss lets the removal go through even after the host has saved its state.
        // The fragment holds nothing that needs restoring.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Only a result carrying this code is taken as this fragment's own.
         */
        private const val REQUEST_CODE = 0x6d73

        fun start(fragmentManager: FragmentManager, intent: Intent, onResult: (Intent?) -> Unit) {
            val fragment = MediaRequestFragment()
            fragment.request = intent
            fragment.onResult = onResult
            // Added with no container and no tag, so it has no view; onCreate runs once this
            // transaction commits.
            fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }

}
