/*
 * Lists every member of a group as a grid of tiles and refreshes the grid when the group's
 * membership changes. The group comes in as a fragment argument. onViewPrepared subscribes to the
 * "update_members" event and to imViewModel, then fills the adapter from allList. A matching event
 * triggers getGroupInfo, and the GroupBean it yields replaces the adapter data.
 */
package com.garlafen.module.im.presentation.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.push.PushEventCenter
import com.pelredex.common.ui.round.RoundImageView
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.IMViewModel
import com.garlafen.module.im.R
import com.garlafen.module.im.data.GroupBean
import com.garlafen.module.im.data.GroupUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupUserFragment : Hilt_GroupUserFragment() {

    @Inject
    lateinit var imNavigator: IMNavigator

    /**
     * Read-only: refreshed data only replaces the adapter contents, so add and remove navigation
     * keeps using the argument group.
     */
    private val group by fragmentArgument<GroupBean>("group")

    private val imViewModel: IMViewModel by viewModels()

    /**
     * Lazy because the adapter needs the fragment's view. It is first touched in onViewPrepared,
     * after the view exists, which the view!! in createAdapter requires.
     */
    private val mAdapter: BaseAdapter<GroupUser> by lazy {
        createAdapter()
    }

    override fun provideLayout(): Int = R.layout.im_fragment_group_user

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        subList()
        mAdapter.setDataSource(group.allList)
    }

    private fun createAdapter(): BaseAdapter<GroupUser> {
        return BaseAdapter<GroupUser>(
            view!!.findViewById<RecyclerView>(R.id.userList),
            5,
            0
        ).apply {
            setBinder(HeadBinder())
        }
    }

    private fun subList() {
        PushEventCenter.receiverMessage<String>("update_members").observe(this) {
            // Ignores events for other groups by comparing ids; TextUtils.equals also accepts a
            // null payload without throwing.
            if (TextUtils.equals(it, group.groupId)) {
                imViewModel.getGroupInfo(group.groupId)
            }
        }
        // Only GroupBean results are used; any other value posted to this LiveData is ignored.
        imViewModel.liveData.observe(this) {
            if (it is GroupBean) {
                mAdapter.setDataSource(it.allList)
            }
        }
    }


    inner class HeadBinder : BaseBinder<GroupUser>(R.layout.im_item_head) {

        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: GroupUser) {
            viewHolder.containerView.findViewById<TextView>(R.id.userName).text =
                itemData.nickName
            // "add" and "remove" entries are action tiles rather than real members
            when (itemData.userId) {
                "add" -> {
                    viewHolder.containerView.findViewById<RoundImageView>(R.id.imageHead)
                        .setImageResource(R.drawable.im_svg_add)
                }
                "remove" -> {
                    viewHolder.containerView.findViewById<RoundImageView>(R.id.imageHead)
                        .setImageResource(R.drawable.im_svg_remove)
                }
                else -> {
                    ImageLoaderFactory.getImageLoader().display(
                        viewHolder.containerView.findViewById<RoundImageView>(R.id.imageHead),
                        itemData.photo
                    )
                }
            }

            // Only the action tiles navigate; taps on member tiles do nothing.
            viewHolder.itemView.onDebouncedClick {
                when (itemData.userId) {
                    "add" -> {
                        imNavigator.addUserFragment(group)
                    }
                    "remove" -> {
                        imNavigator.removeUserFragment(group)
                    }
                }
            }
        }
    }
}

fun newGroupUserFragment(group: GroupBean): GroupUserFragment {
    return GroupUserFragment().apply {
        // The "group" key must match the fragmentArgument delegate that reads it.
        arguments = bundleOf(
            "group" to group
        )
    }
}
