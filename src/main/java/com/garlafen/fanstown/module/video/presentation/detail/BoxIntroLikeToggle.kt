/*
 * Click handler that redraws the like icon and count from the model's current liked state, then
 * passes that state, the ids and the media type to the view model.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.base.data.models.BoxVideo
import com.garlafen.fanstown.module.video.R

// Flips the like icon and count in place, then sends the like/cancel request
internal class BoxIntroLikeToggle(
    private val fragment: BoxIntroFragment,
    private val model: BoxVideo,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Requires the fragment's view to exist, because view!! throws otherwise.
        fragment.view!!.findViewById<ImageView>(R.id.ivLike)
            .setImageResource(
                if (model.isLiked()) R.mipmap.video_ic_favorite else R.mipmap.video_ic_favorite_red
            )
        // With enamouredNum 10, a liked video shows 9 and an unliked one shows 11.
        fragment.view!!.findViewById<TextView>(R.id.likeNum)
            .setText((if (model.isLiked()) model.enamouredNum - 1 else model.enamouredNum + 1).toString())

        fragment.viewModel.likeOrCancel(
            model.isLiked(), model.id, model.userId, model.getMediaType()
        )
    }
}
