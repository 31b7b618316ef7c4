package com.garlafen.module.im.presentation.home

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.adapter.recycler.SingleCheckAdapter
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.app.base.push.PushEventCenter
import com.app.base.widget.AppTitleLayout
import com.garlafen.module.im.R
import com.garlafen.module.im.data.SelectorBean
import com.garlafen.module.im.data.SelectorItem

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectorFragment : Hilt_SelectorFragment() {
    /**
     * The key "SelectorBean" must match the one newSelectorFragment stores.
     */
    private val mSelectorBean by fragmentArgument<SelectorBean>("SelectorBean")

    override fun provideLayout(): Int? = R.layout.im_fragment_selector

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        requireView().findViewById<AppTitleLayout>(R.id.atlTitleBar)
            .setTitle(mSelectorBean.title)

        createAdapter()
    }

    private fun createAdapter() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val selectorAdapter = SingleCheckAdapter<SelectorItem>(recyclerView)
        // The value is written into the bean before it is pushed under "PUSH_RESULT", so
        // subscribers get the chosen value. The fragment then exits, so it handles a single
        // choice.
        selectorAdapter.onItemCheck = {
            mSelectorBean.selectorValue = it.value
            PushEventCenter.pushMessage(mSelectorBean, "PUSH_RESULT")
            exitFragment()
        }
        selectorAdapter.setBinder(SelectorBinder())
        selectorAdapter.setDataSource(mSelectorBean.itemList)
    }

    /**
     * The checkbox label shows srcString. Its checked state is set only through setCheck, which
     * the adapter drives.
     */
    private inner class SelectorBinder : BaseBinder<SelectorItem>(R.layout.im_item_selector) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: SelectorItem) {
            viewHolder.containerView
                .findViewById<AppCompatCheckBox>(R.id.checkType).text = itemData.srcString
        }

        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            viewHolder.containerView
                .findViewById<AppCompatCheckBox>(R.id.checkType).isChecked = isCheck
        }
    }
}
