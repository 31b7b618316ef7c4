/*
 * Binds album photos into grid rows whose selection works only in edit mode, and tracks chosen
 * photos both in each item's exist flag and in checkedMap keyed by photo id. A tap or
 * setCheckedItems flips both together, and a tap then lets the owner react through onPhotoCheck.
 * editStatus is read only while binding, so changing it or calling setCheckedItems shows on screen
 * only after the rows are rebound.
 */
package com.garlafen.module.box.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.AlbumContent
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.android.synthetic.main.box_item_album.*
import javax.inject.Inject

class AlbumBinder @Inject constructor(
        private val context: Context,
) : ItemViewBinder<AlbumContent, KtViewHolder>() {

    var editStatus = false
    /**
     * Insertion-ordered, so iterating it yields photos in the order they were picked; a repeated
     * id keeps one entry.
     */
    val checkedMap: MutableMap<String, AlbumContent> = LinkedHashMap()
    var onPhotoCheck: ((AlbumContent) -> Unit)? = null

    override fun onBindViewHolder(holder: KtViewHolder, item: AlbumContent) {
        holder.albumImage.setRoundCornerSize(Sizes.dp2px(10f))
        ImageLoaderFactory.getImageLoader().display(holder.albumImage, item.picUrl)
        holder.albumChecked.visibility = if (editStatus) View.VISIBLE else View.GONE
        // A disabled row does not run its click listener, so taps change nothing outside edit
        // mode.
        holder.itemView.isEnabled = editStatus
        holder.albumChecked.isChecked = item.exist
        updateCheck(holder, item)

        holder.itemView.onClick {
            holder.albumChecked.isChecked = !item.exist
            item.exist = holder.albumChecked.isChecked
            // Toggles by map membership rather than by exist, so the two stay aligned only while
            // nothing edits one without the other.
            if (checkedMap.containsKey(item.id)) {
                checkedMap.remove(item.id)
            } else
                checkedMap[item.id] = item
            onPhotoCheck?.invoke(item)
            // Read back after the callback so any change the callback made to exist is shown.
            holder.albumChecked.isChecked = item.exist
            updateCheck(holder, item)
        }
    }

    /**
     * Checked photos get the opacity30_black overlay; unchecked ones get a transparent one.
     */
    private fun updateCheck(holder: KtViewHolder, item: AlbumContent) {
        holder.checkMark.setBackgroundResource(
                if (holder.albumChecked.isChecked)
                    R.color.opacity30_black
                else
                    R.color.transparent)
    }

    fun setCheckedItems(list: List<AlbumContent>, checked: Boolean) {
        list.forEach {
            it.exist = checked
            if (checked)
                checkedMap[it.id] = it
            else
                checkedMap.remove(it.id)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.box_item_album, parent, false)
        return KtViewHolder(view)
    }
}
