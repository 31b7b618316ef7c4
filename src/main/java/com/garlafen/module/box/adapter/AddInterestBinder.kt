package com.garlafen.module.box.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.base.adapter.recycler.ItemViewBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.TestAddInterest
import kotlinx.android.synthetic.main.box_item_add_interest.*
import javax.inject.Inject

class AddInterestBinder @Inject constructor(private val context: Context) : ItemViewBinder<TestAddInterest, KtViewHolder>() {

    private val checkedItems = mutableSetOf<TestAddInterest>()

    override fun onBindViewHolder(holder: KtViewHolder, item: TestAddInterest) {
        ImageLoaderFactory.getImageLoader().display(holder.interestHead, item.photo)
        // The 22dp radius is converted to pixels so the corners stay the same physical size on
        // every screen density.
        holder.interestHead.setRoundCornerSize(Sizes.dp2px(22f))

        holder.interestName.text = item.name
        holder.interestSubtitle.text = item.subTitle
        holder.interestButton.isChecked = item in checkedItems

        // Debounced so a quick double tap cannot flip the button twice and end up back where it
        // started. The state is kept per item in the binder, so recycled rows show the right state.
        holder.itemView.onDebouncedClick {
            holder.interestButton.isChecked = !holder.interestButton.isChecked
            if (holder.interestButton.isChecked) checkedItems.add(item) else checkedItems.remove(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KtViewHolder {
        val view = inflater.inflate(R.layout.box_item_add_interest, parent, false)
        return KtViewHolder(view)
    }
}
