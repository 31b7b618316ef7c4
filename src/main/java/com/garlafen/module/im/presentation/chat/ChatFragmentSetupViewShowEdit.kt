/*
 * Makes the etMessage input field visible again when invoked.
 */
package com.garlafen.module.im.presentation.chat

import com.android.base.utils.android.views.visible
import com.pelredex.common.ui.round.RoundEditView
import com.garlafen.module.im.R

internal class ChatFragmentSetupViewShowEdit(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // view!! throws if the fragment's view has been destroyed by the time this runs.
        fragment.view!!.findViewById<RoundEditView>(R.id.etMessage).visible()
    }
}

internal fun voiceRecordCancel(fragment: ChatFragment) = ChatFragmentSetupViewShowEdit(fragment)
