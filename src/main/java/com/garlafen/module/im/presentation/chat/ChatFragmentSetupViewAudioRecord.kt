/*
 * Handles a finished voice recording. It logs the recording, sends it as a voice message to the
 * current conversation, scrolls the list to the newest message and shows the text input again.
 */
package com.garlafen.module.im.presentation.chat

import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.utils.android.views.visible
import com.pelredex.common.ui.round.RoundEditView
import com.garlafen.module.im.R
import timber.log.Timber

internal class ChatFragmentSetupViewAudioRecord(
    private val fragment: ChatFragment
) : (String, Long) -> Unit {
    override fun invoke(path: String, l: Long) {
        Timber.e("audio record finished:$l ms,path:$path")
        // The duration arrives in milliseconds and is truncated to whole seconds, so 2500 ms is
        // sent as 2 and anything under 1000 ms as 0.
        fragment.viewModel.senVoiceMessage(path, (l / 1000).toInt(), fragment.conversationId, fragment.chatAdapter as MultiTypeAdapter)
        fragment.scrollToBottom()
        // view!! throws if the fragment's view is gone.
        fragment.view!!.findViewById<RoundEditView>(R.id.etMessage).visible()
    }
}

internal fun voiceRecordSend(fragment: ChatFragment) = ChatFragmentSetupViewAudioRecord(fragment)
