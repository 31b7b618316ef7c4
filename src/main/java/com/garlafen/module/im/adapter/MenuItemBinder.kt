/*
 * Binds one ButtonStatus entry into im_item_status: its icon, its label and a status view that
 * isDisplay shows or removes. A debounced tap on the row opens the IMNavigator screen that matches
 * the entry's type.
 */
package com.garlafen.module.im.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.ButtonStatus

class MenuItemBinder(val imNavigator: IMNavigator) :
    BaseBinder<ButtonStatus>(R.layout.im_item_status) {

    override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: ButtonStatus) {
        viewHolder.containerView.findViewById<AppCompatImageView>(R.id.btnImg).setImageResource(itemData.menuIcon)
        viewHolder.containerView.findViewById<TextView>(R.id.btnText).setText(itemData.menuText)
        // GONE rather than INVISIBLE, so a hidden status view takes no layout space; both branches
        // are written on every bind because rows are recycled.
        viewHolder.containerView.findViewById<View>(R.id.btnStatus)
            .setVisibility(if (itemData.isDisplay) View.VISIBLE else View.GONE)
        // Each bind replaces the listener left by the row's previous item, and a type outside 0 to
        // 4 matches no branch of the when, so the tap does nothing.
        viewHolder.itemView.onDebouncedClick {
                // Menu type: 0 reply, 1 like, 2 new follower, 3 @me, 4 system message
                when (itemData.type) {
                    0 ->imNavigator.openReplyFragment()
                    1 -> imNavigator.openLikeFragment()
                    2 -> imNavigator.openNewFollower()
                    3 -> imNavigator.openAtMeFragment()
                    4 -> imNavigator.openSystemMsgPage()
                }
            }

    }
}
