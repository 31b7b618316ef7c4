/*
 * RecyclerView adapter for the channel popup: each row is a centred white text view built in code
 * with no layout file, showing a channel's icon to the left of its name, and a tap hands the
 * channel name to onItemSelect.
 */
package com.garlafen.module.home.main.presentation.feed

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.RecyclerAdapter
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.setLeftDrawable
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainChannel
import timber.log.Timber

class MainChannelAdapter(
    context: Context,
    private var onItemSelect: (String) -> Unit
) : RecyclerAdapter<MainChannel, KtViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KtViewHolder {
        val textView = AppCompatTextView(context)
        textView.apply {
            gravity = Gravity.CENTER
            setTextColor(Resources.getColorCompat(this, R.color.white))
            textSize = 12f
            // Only vertical padding, 20 dp above and below; horizontal spacing is left to the
            // list's item decoration.
            setPadding(
                0, Sizes.dip(20),
                0, Sizes.dip(20)
            )
        }
        return KtViewHolder(textView)
    }

    override fun onBindViewHolder(viewHolder: KtViewHolder, position: Int) {
        // Throws if the adapter has no item at this position.
        val item = getItem(position)!!
        val itemView = viewHolder.itemView as TextView
        itemView.setLeftDrawable(item.picId)
        // This property is in raw pixels, not dp.
        itemView.compoundDrawablePadding = 6
        itemView.text = item.name

        itemView.setOnClickListener {
            Timber.e("channel is Clicked")
            onItemSelect(item.name)
        }


    }

}
