/*
 * Shows a searchable, pinyin-indexed list of GroupUser entries with checkboxes, plus a horizontal
 * strip of the selected users' photos above it. The IMViewModel's liveData hands the full list to
 * setUpList, which keeps a copy for searching and feeds the check adapter. The adapter's onChanged
 * callback then drives updateSubList, which copies the selection into subListData, sets the
 * confirm button and animates the strip open or closed. Typing in the search field filters the
 * saved copy by nickname and puts the checks back. Both adapters are built lazily and look up
 * views, so they must not be touched before the view exists.
 */
package com.garlafen.module.im.presentation.list

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.BaseCheckAdapter
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.BaseFragment
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.KTextWatcher
import com.android.base.utils.android.views.Sizes
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.recyclerview.HoverItemDecoration
import com.app.base.widget.recyclerview.SideBarLayout
import com.app.base.widget.recyclerview.SmoothLayoutManager
import com.pelredex.common.ui.round.RoundImageView
import com.pelredex.common.ui.round.RoundTextView
import com.pelredex.common.ui.text.ClearableEditText
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupUser

open class PersonFragment : BaseFragment() {

    /**
     * Whether the strip is currently expanded, so the height animation runs only when the
     * selection turns from empty to non-empty or back.
     */
    private var hasDataStatus = false
    val imViewModel by viewModels<IMViewModel>()

    private val mSubAdapter by lazy { initSubAdapter() }
    val mAdapter by lazy { initMainAdapter() }

    /**
     * When false, the selection is still recorded and the confirm button updated, but the strip is
     * neither filled nor animated.
     */
    var isShowResult = true

    /**
     * Unfiltered copy of the last list given to setUpList; search always filters this, never the
     * adapter's current data.
     */
    private val mAllList = ArrayList<GroupUser>()

    override fun provideLayout(): Int? = R.layout.im_fragment_check

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.atlCreate).centerTitleText()
        // Only ArrayList values are used and other emissions are ignored; the unchecked cast
        // assumes every element is a GroupUser.
        imViewModel.liveData.observe(this) {
            if (it is ArrayList<*>) {
                setUpList(it as ArrayList<GroupUser>)
            }
        }
        requireView().findViewById<ClearableEditText>(R.id.searchEdit).apply {
            val watcher = KTextWatcher()
            watcher.afterTextChanged {
                val string = it.toString().trim()
                searchString(string)
            }
            addTextChangedListener(watcher)
        }

        // Confirm stays disabled until a selection passes isCanConfirm.
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setEnable(false)

    }

    fun setUpList(list: ArrayList<GroupUser>) {
        mAllList.clear()
        mAllList.addAll(list)
        mAdapter.setDataSource(list)
        // An empty list shows "A" in the sidebar; otherwise the first item's pinyinHead is shown.
        if (list.isEmpty()) {
            requireView().findViewById<SideBarLayout>(R.id.sidebar)
                .onItemScrollUpdateSideBarText("A")
        } else {
            requireView().findViewById<SideBarLayout>(R.id.sidebar)
                .onItemScrollUpdateSideBarText(list[0].pinyinHead)
        }

        // Reassigned on every setUpList call; receives the collection of checked items.
        mAdapter.onChanged = {
            updateSubList(it)
        }
    }

    private fun initSubAdapter(): BaseAdapter<GroupUser> {
        val subAdapter = BaseAdapter<GroupUser>(requireView().findViewById<RecyclerView>(R.id.checkResult))
        subAdapter.setBinder(ResultBinder())
        (requireView().findViewById<RecyclerView>(R.id.checkResult).layoutManager as LinearLayoutManager).orientation =
            LinearLayoutManager.HORIZONTAL

        // The cast requires the strip's layout to supply a LinearLayoutManager, which is switched
        // to horizontal so selected photos sit side by side.
        return subAdapter
    }

    private fun initMainAdapter(): BaseCheckAdapter<GroupUser> {
        val mainAdapter = BaseCheckAdapter<GroupUser>(requireView().findViewById(R.id.recyclerView))
        mainAdapter.setBinder(CheckBinder())
        requireView().findViewById<SideBarLayout>(R.id.sidebar)
            .setSideBarBindAdapter(mainAdapter)

        // Supplies the pinyin initial shown in the hovering section header
        val hoverItemDecoration = HoverItemDecoration(requireContext(),
            HoverItemDecoration.BindItemTextCallback { position ->
                (mAdapter.getItem(position) as GroupUser?)?.pinyinHead ?: ""
            })
        // Replaces any layout manager set by the layout with a SmoothLayoutManager for the main
        // list.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(SmoothLayoutManager(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(hoverItemDecoration)
        return mainAdapter

    }

    private fun updateSubList(it: Collection<GroupUser>) {
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setEnable(isCanConfirm(it))
        // The selection is saved before the isShowResult check so that searchString can restore
        // checks even when the strip is hidden.
        subListData.clear()
        subListData.addAll(it)
        if (!isShowResult) {
            return
        }
        // For example, the first check gives toEnd true while hasDataStatus is false, so the strip
        // expands; a second check leaves both true and nothing animates.
        val toEnd = it.isNotEmpty()
        mSubAdapter.setDataSource(subListData)
        if (hasDataStatus != toEnd) {
            hasDataStatus = toEnd
            updateStatus(toEnd)
        }
    }

    /**
     * Open so that subclasses can change the rule for enabling confirm; by default any non-empty
     * selection is enough.
     */
    open fun isCanConfirm(it: Collection<GroupUser>): Boolean {
        return it.isNotEmpty()
    }

    private fun updateStatus(toEnd: Boolean) {
        // Height runs between 0 and 56dp over 600 ms, growing when items are selected and
        // shrinking when the last one is cleared.
        val animatorRun = if (toEnd) {
            ValueAnimator.ofInt(0, Sizes.dp2px(56))
        } else {
            ValueAnimator.ofInt(Sizes.dp2px(56), 0)
        }
        animatorRun.duration = 600
        animatorRun.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            // If the fragment's view is gone mid-animation, the remaining frames are skipped.
            val checkResult = view?.findViewById<RecyclerView>(R.id.checkResult)
                ?: return@addUpdateListener
            val layoutParams = checkResult.layoutParams
            layoutParams.height = animatedValue
            checkResult.layoutParams = layoutParams
        }
        animatorRun.start()

    }

    private fun searchString(name: String) {
        // A case-sensitive substring match, so an empty query matches everyone and restores the
        // full list.
        val list = mAllList.filter { it.nickName.contains(name) }
        mAdapter.setDataSource(list.toMutableList())
        // Replacing the data source drops the check marks, so the saved selection is applied
        // again.
        mAdapter.setCheckBeans(subListData)
    }

    /**
     * The current selection, shared by updateSubList, the strip adapter and searchString.
     */
    private val subListData = ArrayList<GroupUser>()

    /**
     * Binds name and photo for each row; setCheck mirrors the adapter's check state onto the row's
     * CheckBox.
     */
    private inner class CheckBinder : BaseBinder<GroupUser>(R.layout.im_item_persion_check) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: GroupUser) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text = itemData.nickName
            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.userHead), itemData.photo)
        }

        override fun setCheck(viewHolder: KtViewHolder, isCheck: Boolean) {
            viewHolder.containerView.findViewById<CheckBox>(R.id.check).isChecked = isCheck
        }
    }

    /**
     * The strip shows only each selected user's photo.
     */
    private inner class ResultBinder : BaseBinder<GroupUser>(R.layout.im_item_small) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: GroupUser) {
            ImageLoaderFactory.getImageLoader().display(viewHolder.containerView.findViewById<RoundImageView>(R.id.imageView), itemData.photo)

        }
    }

}
