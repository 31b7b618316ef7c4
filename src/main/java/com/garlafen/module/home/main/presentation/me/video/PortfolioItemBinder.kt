/*
 * Binds a PortfolioWorks item to an article card with a rounded cover, the author's avatar and
 * nick, the display text, and a like count with a full or empty heart. The item's state drives a
 * mask over the cover and a status label, and only "success" lets a tap through to callback. The
 * author fields fall back to the UserInfo passed to setUserInfo, which must be called before
 * binding any item that lacks a nick or photo.
 */
package com.garlafen.module.home.main.presentation.me.video

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PortfolioWorks
import com.app.base.data.models.UserInfo
import com.app.base.utils.setRoundCornerSize
import com.app.base.utils.setTopRoundCornerSize
import com.app.base.widget.MaskImageView
import com.garlafen.module.home.R
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class PortfolioItemBinder @Inject constructor() :
    ItemViewBinder<PortfolioWorks, KtViewHolder>() {

    var callback: ((PortfolioWorks) -> Unit)? = null
    var longClickCallback: ((PortfolioWorks) -> Unit)? = null
    /**
     * Read only when an item's nick or photo is empty. Reading it before setUserInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo: UserInfo

    fun setUserInfo(info: UserInfo) {
        userInfo = info
    }

    override fun onBindViewHolder(holder: KtViewHolder, item: PortfolioWorks) {
        val cover: MaskImageView = holder.containerView.findViewById(R.id.sivCover)
        // The cover gets 10dp rounding on its top corners only, while the avatar is rounded on all
        // corners.
        cover.setTopRoundCornerSize(Sizes.dip(10f))

        val avatar: ShapeableImageView = holder.containerView.findViewById(R.id.sivAvatar)
        avatar.setRoundCornerSize(Sizes.dip(10f))

        holder.containerView.findViewById<AppCompatTextView>(R.id.tvArticleTitle).text =
            item.getDisplayText()

        // Falls back to the current user's data when the item carries none
        holder.containerView.findViewById<TextView>(R.id.tvArticleAuthor).text =
            if (TextUtils.isEmpty(item.getNick())) userInfo.nickName else item.getNick()

        holder.containerView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
            item.enamouredNum.toString()

        holder.containerView.findViewById<ImageView>(R.id.ivLikeThis)
            .setImageResource(if (item.isEnamoured) R.drawable.icon_like_full else R.drawable.icon_like_empty)

        val imageLoader = ImageLoaderFactory.getImageLoader()
        imageLoader.display(
            holder.containerView.findViewById<MaskImageView>(R.id.sivCover),
            item.smallPicture
        )
        imageLoader.display(
            holder.containerView.findViewById<ShapeableImageView>(R.id.sivAvatar),
            if (TextUtils.isEmpty(item.photo)) userInfo.photo else item.photo
        )

        // Any state other than "success", including unknown ones, dims the cover. For example,
        // "pending" shows the mask together with the in-production status text.
        holder.containerView.findViewById<MaskImageView>(R.id.sivCover)
            .showMask(item.state != "success")

        // States with no listed text, such as "success", leave the label empty.
        holder.containerView.findViewById<TextView>(R.id.status).text = when (item.state) {
            "delete" -> Resources.getString(R.string.main_video_deleted)

            "pending" -> Resources.getString(R.string.main_video_making)

            "fail" -> Resources.getString(R.string.main_video_failure)

            "wait" -> Resources.getString(R.string.main_video_service_update)

            "unpublish" -> Resources.getString(R.string.main_video_not_publish)

            else -> ""
        }
        // Only successfully produced videos react to clicks
        holder.itemView.onDebouncedClick {
            if (item.state == "success") {
                callback?.invoke(item)
            }
        }
        // Unlike the tap, this fires whatever the state is, so deleted or failed videos can still
        // be long-pressed.
        holder.itemView.setOnLongClickListener {
            longClickCallback?.invoke(item)
            // Returning true consumes the long press, so the tap handler does not also run.
            true
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder =
        KtViewHolder(
            inflater.inflate(R.layout.main_item_article, parent, false)
        )
}
