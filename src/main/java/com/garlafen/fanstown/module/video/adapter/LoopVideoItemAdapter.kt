/*
 * Binds each LoopVideo to a full-width card whose height keeps a 1440:1920 ratio, showing the
 * author, description, labels, counters and the like, collect and follow states. Each bind reads
 * the item into the views and then reattaches every click handler, so the handlers act on the item
 * now in that row. Like and follow clicks change the item and redraw their own views before
 * passing the item and an ActionType to actionListener. The other clicks only forward. The user id
 * read at construction decides whether a card shows the edit icon or the follow button.
 */
package com.garlafen.fanstown.module.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setTopDrawable
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.data.models.LoopVideo
import com.app.base.utils.TextViewHelp
import com.app.base.utils.setRoundCornerSize
import com.pelredex.common.ui.round.RoundLinearLayout
import com.pelredex.common.ui.round.RoundTextView
import com.blankj.utilcode.util.ScreenUtils
import com.garlafen.fanstown.module.video.R
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class LoopVideoItemAdapter @Inject constructor(
    context: Context,
) : RecyclerAdapter<LoopVideo, KtViewHolder>(context) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read once per adapter and used to size every row, so rows bound later keep the width taken
     * at construction.
     */
    private val screenWidth = ScreenUtils.getScreenWidth()
    private val screenHeight = ScreenUtils.getScreenHeight()
    /**
     * When null, like and follow clicks still update the item and its views, but nothing is
     * forwarded.
     */
    var actionListener: OnActionListener? = null
    private var meUserId = ""
    /**
     * A single helper is shared by all rows and runs again on every bind.
     */
    private val textViewHelp = TextViewHelp()

    init {
        meUserId = AppContext.appDataSource().user().userId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        return KtViewHolder(
            inflater.inflate(R.layout.video_item_loop_video, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // Throws if the adapter returns no item for this position.
        val video = getItem(position)!!
        viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar)
            .setRoundCornerSize(Sizes.dp2px(18F))
        ImageLoaderFactory.getImageLoader()
            .display(viewHolder.containerView.findViewById(R.id.sivAvatar), video.photo)
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvNickName).text =
            video.getNick()
        // The callback is the only place where sivCover is hidden or shown. When hasExpand is
        // true, the cover and its background are hidden and location/time is shown; when false,
        // the reverse happens.
        textViewHelp.setTextView(
            viewHolder.containerView.findViewById(R.id.tvDesc),
            video.intro
        ) { hasExpand ->
            if (hasExpand) {
                viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.coverBg)
                    .gone()
                viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivCover)
                    .gone()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLocAndTime)
                    .visible()
            } else {
                viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.coverBg)
                    .visible()
                viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivCover)
                    .visible()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLocAndTime)
                    .gone()
            }
        }
        // Both branches set visibility because a recycled view may still carry the state from an
        // earlier item.
        if (video.labels.isNullOrEmpty()) {
            viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLabels).gone()
        } else {
            viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLabels)
                .visible()
            viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLabels).text =
                video.getLabelWithSharp()
        }

        // The text is set even when the view is hidden, so it is ready whenever the description
        // callback or the expand toggle shows it.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLocAndTime).text =
            video.makeTimeAndLoc()
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLike).text =
            video.enamouredNum.toString()
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvCollect).text =
            video.collectNum.toString()
        // The collect icon comes only from the item. The collect click does not update it locally,
        // unlike the like click.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvCollect)
            .setTopDrawable(if (video.collect) R.mipmap.video_ic_starred else R.mipmap.video_ic_unstar_white)
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLike)
            .setTopDrawable(if (video.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite_white)
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvCommentCount).text =
            video.commentNum.toString()
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvShareCount).text =
            video.shareNum.toString()
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvDownloadCount).text =
            video.downloadNum.toString()
        setInterestStatus(
            viewHolder.containerView.findViewById(R.id.tvFollow), video.interestUser
        )
        viewHolder.containerView.findViewById<ShapeableImageView>(R.id.sivCover)
            .setRoundCornerSize(Sizes.dp2px(4F))
        ImageLoaderFactory.getImageLoader()
            .display(viewHolder.containerView.findViewById(R.id.sivCover), video.smallPicture)
        // Example: a screen width of 1080 gives a height of 1080 * 1920 / 1440 = 1440. The float
        // result is truncated to an Int.
        val lp = viewHolder.containerView.findViewById<FrameLayout>(R.id.flContainer).layoutParams
        lp.width = screenWidth
        lp.height = (screenWidth * 1920 * 1F / 1440F).toInt()
        viewHolder.containerView.findViewById<FrameLayout>(R.id.flContainer).layoutParams = lp
        // For the user's own videos, edit replaces follow. Both branches set both views so
        // recycled rows do not keep the previous item's state.
        if (video.userId == meUserId) {
            viewHolder.containerView.findViewById<AppCompatImageView>(R.id.ivEdit)
                .visible()
            viewHolder.containerView.findViewById<RoundTextView>(R.id.tvFollow).gone()
        } else {
            viewHolder.containerView.findViewById<AppCompatImageView>(R.id.ivEdit).gone()
            viewHolder.containerView.findViewById<RoundTextView>(R.id.tvFollow).visible()
        }
        // A new handler replaces the old one on each bind, so the closure refers to this
        // position's video and not to one bound earlier.
        viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.vAvatarBg).onDebouncedClick {
            actionListener?.onAction(video, ActionType.AVATAR)
        }
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvNickName).onDebouncedClick {
            actionListener?.onAction(video, ActionType.AVATAR)
        }
        // The order matters: the item is changed first, then the count and icon are reread from
        // it, and only then is the listener told. The listener therefore sees the post-click
        // state.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLike).onDebouncedClick {
            video.likeClick()
            viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLike).text =
                video.enamouredNum.toString()
            viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLike)
                .setTopDrawable(if (video.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite_white)
            actionListener?.onAction(video, ActionType.LIKE)
        }
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvCollect).onDebouncedClick {
            actionListener?.onAction(video, ActionType.COLLECT)
        }
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvCommentCount).onDebouncedClick {
            actionListener?.onAction(video, ActionType.COMMENT)
        }
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvShareCount).onDebouncedClick {
            actionListener?.onAction(video, ActionType.SHARE)
        }
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvDownloadCount).onDebouncedClick {
            actionListener?.onAction(video, ActionType.DOWNLOAD)
        }
        // The flag is flipped on the item itself, so a later rebind of this row shows the new
        // state. The listener receives the item already toggled.
        viewHolder.containerView.findViewById<RoundTextView>(R.id.tvFollow).onDebouncedClick {
            video.interestUser = !video.interestUser
            setInterestStatus(
                viewHolder.containerView.findViewById(R.id.tvFollow), video.interestUser
            )
            actionListener?.onAction(video, ActionType.FOLLOW)
        }
        viewHolder.containerView.findViewById<AppCompatImageView>(R.id.ivEdit).onDebouncedClick {
            actionListener?.onAction(video, ActionType.EDIT)
        }
        // The current state comes from coverBg's visibility. Visible means expanded, so the click
        // hides coverBg and location/time and changes the label to the expand string. Otherwise it
        // shows them and sets the collapse string. sivCover is not touched here.
        viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvExpandOrCollapse).onDebouncedClick {
            if (viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.coverBg).visibility == View.VISIBLE) {
                viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.coverBg)
                    .gone()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLocAndTime)
                    .gone()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvExpandOrCollapse)
                    .text = Resources.getString(R.string.video_expand)
            } else {
                viewHolder.containerView.findViewById<RoundLinearLayout>(R.id.coverBg)
                    .visible()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvLocAndTime)
                    .visible()
                viewHolder.containerView.findViewById<AppCompatTextView>(R.id.tvExpandOrCollapse)
                    .text = Resources.getString(R.string.video_collapse)
            }
        }
    }

    /**
     * Followed shows accent text on a transparent fill; not followed shows white text on an accent
     * fill. Both keep a 1dp accent stroke, so only the fill and text colour change between the
     * states.
     */
    fun setInterestStatus(btnFollow: RoundTextView, interestUser: Boolean) {
        if (interestUser) {
            //已关注
            btnFollow.text = Resources.getString(R.string.video_is_followed)
            btnFollow.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            btnFollow.changeColor(R.color.transparent)
            btnFollow.changeStrokeColor(Sizes.dp2px(1), R.color.colorAccent)
        } else {
            btnFollow.text = Resources.getString(R.string.video_follow)
            btnFollow.setTextColor(Color.WHITE)
            btnFollow.changeColor(R.color.colorAccent)
            btnFollow.changeStrokeColor(Sizes.dp2px(1), R.color.colorAccent)
        }
    }
}
