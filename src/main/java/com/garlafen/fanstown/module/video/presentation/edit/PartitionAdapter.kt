/*
 * Adapter for a row of text labels followed by an add cell. Each item is shown as a removable
 * label, and while there are fewer than ten items one extra cell at the end calls addListener.
 * Item count and view type use the same ten-item limit, so the add cell is always the position
 * just past the last label. Tapping a label passes its text to selectListener and animates its
 * removal; the adapter only reads the list and never changes it.
 */
package com.garlafen.fanstown.module.video.presentation.edit

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.Sizes.dip
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.getDrawableCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setRightDrawable
import com.garlafen.fanstown.module.video.R

class PartitionAdapter(private var context: Context, private val items: List<String>) :
    RecyclerView.Adapter<KtViewHolder>() {

    //+号点击回调
    var addListener: (() -> Unit)? = null

    var selectListener: ((item: String) -> Unit)? = null

    /**
     * Type 1 is the add cell and type 0 is a label. With 3 items, position 3 is type 1; with 10
     * items no position gets type 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == items.size && items.size < 10) {
            1
        } else {
            0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        return if (viewType == 0) {
            KtViewHolder(AppCompatTextView(context).apply {
                setBackgroundResource(R.drawable.bg_label)
                setTextColor(getColorCompat(R.color.colorAccent))
                gravity = Gravity.CENTER
                maxEms = 10//最多字数
                maxLines = 1
                ellipsize =
                    TextUtils.TruncateAt.END  //超出部分在末尾以省略号显示
                setRightDrawable(R.drawable.icon_blue_close)
                setPadding(dip(8), dip(4), dip(6), dip(4))
            })
        } else {
            KtViewHolder(AppCompatTextView(context).apply {
                setRightDrawable(getDrawableCompat(R.mipmap.icon_add))
                gravity = Gravity.CENTER
                setPadding(dip(8), dip(4), dip(6), dip(0))
            })
        }
    }

    /**
     * With 9 items the count is 10 (nine labels plus the add cell); with 10 items it is also 10,
     * all labels.
     */
    override fun getItemCount(): Int {
        //限制最大添加10
        return if (items.size == 10) {
            items.size
        } else {
            items.size + 1
        }
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        if (position == items.size && items.size < 10) {
            viewHolder.itemView.onDebouncedClick {
                addListener?.invoke()
            }
        } else {
            val item = viewHolder.itemView as TextView
            item.text = items[position]
            //删除操作
            item.setOnClickListener {
                // Where the cell stands now: cells after a removed one keep their first binding.
                // A cell whose removal is still pending has no position and is ignored.
                val at = viewHolder.bindingAdapterPosition
                if (at == RecyclerView.NO_POSITION) return@setOnClickListener
                // The callback gets the text at the label's current position, and items.size is
                // read only after the callback returns. So whether the add cell is inserted
                // depends on what the list holds once the callback is done.
                selectListener?.invoke(items[at])
                notifyItemRemoved(at)
                // Removing from ten labels brings back the add cell.
                if (items.size == 9) notifyItemInserted(items.size)
            }
        }
    }

    fun addData(result: String) {
        notifyDataSetChanged()
    }
}
