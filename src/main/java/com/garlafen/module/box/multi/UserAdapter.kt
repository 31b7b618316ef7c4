/*
 * Binds UserAttribute items into list rows: a rounded avatar, name, subtitle and an icon-font
 * action button styled by the item. Clicking the button passes the item's payload to onItemClick.
 * For an AlbumUser payload, the button is first restyled as add or added from the item's current
 * status. updateState shows or hides the button on every row by rebinding the whole list.
 */
package com.garlafen.module.box.multi

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.utils.TypefaceTools
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.AlbumUser
import com.garlafen.module.box.data.user.UserAttribute
import kotlinx.android.synthetic.main.box_item_user.view.*

class UserAdapter<T>(context: Context): RecyclerAdapter<UserAttribute<T>, KtViewHolder>(context) {

    // Receives the item's userData payload, not the position or the UserAttribute wrapper.
    var onItemClick: ((T) -> Unit)? = null
    var showOpBtn = false

    // Every row is rebound because button visibility is applied per row during binding.
    fun updateState(showOpBtn:Boolean){
        this.showOpBtn = showOpBtn
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // If getItem yields null, binding stops and the row keeps whatever it showed before.
        val item = getItem(position) ?: return
        ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.userHead, item.imagePath())
        viewHolder.containerView.userHead.setRoundCornerSize(Sizes.dp2px(7f))
        viewHolder.containerView.userName.text = item.userName()
        viewHolder.containerView.userSubtitle.text = item.userSubtitle()
        // Only the label length picks the size: a one-character label gets 30, while a label like
        // "Add" has three characters and gets 12.
        if (item.buttonText().length == 1){
            viewHolder.containerView.userButton.textSize = 30f
        }else{
            viewHolder.containerView.userButton.textSize = 12f
        }
        viewHolder.containerView.userButton.text = item.buttonText()
        viewHolder.containerView.userButton.gravity = item.buttonGravity()
        viewHolder.containerView.userButton.changeColor(item.buttonColor())
        viewHolder.containerView.userButton.setTextColor(item.buttonTextColor())
        TypefaceTools.setIconFont(viewHolder.containerView.userButton)
        viewHolder.containerView.userButton.onDebouncedClick {
            // Album users switch the button between "add" and "added" before the click is passed on
            if (item.userData() is AlbumUser) {
                // status is read as it stands at click time and is not changed here. True gives
                // the item's own colour with "add", and false gives the checked colour with
                // "added".
                viewHolder.containerView.userButton.changeColor(if (item.status) item.buttonColor() else R.color.box_btn_checked)
                viewHolder.containerView.userButton.text = Resources.getString(if (item.status) R.string.add else R.string.added)
            }
            onItemClick?.invoke(item.userData())
        }
        // Visibility depends only on showOpBtn, not on anything the item supplies.
        if (showOpBtn){
            viewHolder.containerView.userButton.visible()
        }else{
            viewHolder.containerView.userButton.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.box_item_user,parent,false)
        return KtViewHolder(view)
    }
}
