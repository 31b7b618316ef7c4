/*
 * Binds one row of the user profile list, where each InputBean's key is a string resource id that
 * both titles the row and picks how its value is shown: as a cover image, as a gender label or as
 * shortened text. A click passes the cover row to onItemClick and sends every other row to the
 * input page through mainNavigator.
 */
package com.garlafen.module.home.main.presentation.me.user

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.maxLengthText
import com.app.base.data.app.StorageManager
import com.app.base.widget.view.TextItemLayout
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import javax.inject.Inject

class UserInfoBinder @Inject constructor(
    private val context: Context, private val storageManager: StorageManager,
    private val mainNavigator: MainNavigator
) : ItemViewBinder<InputBean, KtViewHolder>() {

    /**
     * Set by the owner to handle cover-row clicks; while it is null, tapping the cover row does
     * nothing.
     */
    var onItemClick: ((InputBean) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: InputBean) {
        holder.containerView.findViewById<TextItemLayout>(R.id.labelItem).setTitle(Resources.getString(item.key))
        if (item.key == R.string.main_user_cover) {
            ImageLoaderFactory.getImageLoader()
                .display(holder.containerView.findViewById<ImageView>(R.id.coverItem), item.value)
        } else if (item.key == R.string.main_user_gender) {
            holder.containerView.findViewById<TextItemLayout>(R.id.labelItem).setSubtitle(getGender(item.value))
        } else {
            // Newlines are stripped before maxLengthText applies its limit of 16; if sunText is
            // null, no text is set.
            holder.containerView.findViewById<TextItemLayout>(R.id.labelItem).sunText?.maxLengthText(formatString(item.value), 16)
        }

        // The listener is replaced on each bind, so a recycled view acts on the item bound last.
        holder.containerView.findViewById<TextItemLayout>(R.id.labelItem).onDebouncedClick {
            if (item.key == R.string.main_user_cover) {
                this.onItemClick?.invoke(item)
            } else {
                mainNavigator.showInputPage(item)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        return KtViewHolder(inflater.inflate(R.layout.main_item_userinfo, parent, false))
    }

    private fun formatString(str: String?): String {
        return str?.replace("\n", "") ?: ""
    }

    private fun getGender(gender: String?): String {
        // equals on a nullable String returns false for null, so "1" maps to man, "2" to woman,
        // and null or anything else to secrecy.
        return if (gender.equals("1")) {
            Resources.getString(R.string.main_value_man)
        } else if (gender.equals("2")) {
            Resources.getString(R.string.main_value_woman)
        } else {
            Resources.getString(R.string.main_value_secrecy)
        }
    }
}
