/*
 * Shows a paged list of box devices for a given type and lets the user rename or remove a device
 * through popup windows. Loading starts in onStartLoad, which asks the view model for a page.
 * Results come back on a single LiveData, and the kind of value decides what happens: page data
 * fills the list, a String redraws the current device's row, and a Boolean removes that row.
 * mCurrentBox is set when a device's menu opens, and the later rename and remove results act on
 * it.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.models.PageData
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.utils.TypefaceTools
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import com.google.android.material.imageview.ShapeableImageView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * 设备列表
 */
@AndroidEntryPoint
class DeviceListFragment : Hilt_DeviceListFragment() {
    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mNavigator: BoxNavigator

    internal val viewModel: DeviceViewModel by viewModels()
    /**
     * Comes from the "type" argument set by newDeviceListFragment. It is sent with every list
     * request, and it picks the member button's label (1 means manage, anything else means see).
     */
    private val type: Int by fragmentArgument("type")

    /**
     * Lazy because createAdapter looks up the RecyclerView, so it must not be touched before the
     * view exists; setupView is its first use.
     */
    private val mAdapter: BaseAdapter<BoxDevice> by lazy { createAdapter() }
    private val mMenuWindow: MenuWindow by lazy { createMenu() }
    /**
     * Only showMoreWindow sets this. The String and Boolean branches use it with !!, so they rely
     * on a menu having been opened first.
     */
    private var mCurrentBox: BoxDevice? = null

    override fun provideLayout(): Int {
        return R.layout.box_fragment_list
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupView()
        subViewModel()
        autoRefresh()
    }

    private fun setupView() {
        setDataManager(mAdapter)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            setupLoadMore(mAdapter)
        pager.changePageSetting(1, 50)
        loadMoreController.setVisibilityWhenNoMore(View.GONE)
    }

    private fun createAdapter(): BaseAdapter<BoxDevice> {
        return BaseAdapter<BoxDevice>(requireView().findViewById<RecyclerView>(R.id.recyclerView)).apply {
            setBinder(DeviceManagerItem())
        }
    }

    override fun onStartLoad() {
        super.onStartLoad()
        // Loading more asks for pager.currentPage, while a plain refresh asks for pager.pageStart,
        // so the list reloads from its first page.
        if (isLoadingMore) {
            viewModel.updateList(pager.currentPage, pager.pageSize, type)
        } else {
            viewModel.updateList(pager.pageStart, pager.pageSize, type)
        }
    }

    private fun subViewModel() {
        viewModel.liveData.observe(this) {
            when (it) {
                is PageData<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    updateListData(it as PageData<BoxDevice>)
                }

                is String -> {
                    // showEditWindow has already written the new deviceName into this same object,
                    // so only its row needs to be redrawn.
                    mAdapter.notifyElementChanged(mCurrentBox!!)
                }

                is Boolean -> {
                    // Any Boolean, true or false, removes the current device from the list.
                    removeItem()
                }

                else -> {}
            }
        }
    }

    private fun removeItem() {
        mAdapter.remove(mCurrentBox!!)
        // Once the last device is removed, the empty layout is shown instead of a blank list.
        if (mAdapter.list.isEmpty()) {
            showEmptyLayout()
        }
    }

    private fun updateListData(pageData: PageData<BoxDevice>) {
        handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
    }

    fun showMoreWindow(box: BoxDevice) {
        val menuList = mutableListOf<MenuBean>()
        menuList.add(MenuBean(R.drawable.base_svg_edit, R.string.box_rename_box))

        // Only managers (isManager == 1) get the remove entry; rename is always offered.
        if (box.isManager == 1) {
            menuList.add(MenuBean(R.drawable.base_svg_delete, R.string.box_remove_box))
        }
        // Kept so that the menu callback and later view model results know which device they apply
        // to.
        mCurrentBox = box
        mMenuWindow.setMenuList(menuList)
        mMenuWindow.showPopupWindow()
    }

    fun showConfirm(box: BoxDevice) {
        mConfirmWindow.showByInfo(
            getString(R.string.box_tips),
            getString(R.string.box_message_delete),
        ) {
            viewModel.deleteBox(box)
        }
    }

    fun showEditWindow(box: BoxDevice) {
        // The input window will not take names longer than 17 characters.
        mInputWindow.setInputMaxLength(17)
        mInputWindow.setInputHint(getString(R.string.box_window_input))
        mInputWindow.setInputText(box.deviceName)
        mInputWindow.setOnTextConfirm {
            // The shared BoxDevice is changed before renameBox is sent, and the row is redrawn
            // only when the view model posts its String result.
            box.deviceName = it
            viewModel.renameBox(box)
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    private fun createMenu(): MenuWindow {
        return object : MenuWindow(requireContext()) {
            override fun onStartMenu(@StringRes res: Int) {
                // If no device is current, a menu pick is ignored; otherwise the picked entry's
                // string resource id chooses between rename and remove confirmation.
                mCurrentBox?.let {
                    when (res) {
                        R.string.box_rename_box -> showEditWindow(it)
                        R.string.box_remove_box -> showConfirm(it)
                    }
                }
            }
        }
    }

    /**
     * Each bind sets every click handler again for the bound item, because row views are reused
     * for other devices.
     */
    inner class DeviceManagerItem : BaseBinder<BoxDevice>(R.layout.box_item_device) {
        override fun onBindViewHolder(holder: KtViewHolder, item: BoxDevice) {
            ImageLoaderFactory.getImageLoader()
                .display(holder.containerView.findViewById<ShapeableImageView>(R.id.boxImage), item.devicePicture)
            holder.containerView.findViewById<TextView>(R.id.boxName).text = item.deviceName

            TypefaceTools.setIconFont(holder.containerView.findViewById<RoundTextView>(R.id.boxButton))

            holder.containerView.findViewById<RoundTextView>(R.id.albumText).onDebouncedClick {
                mNavigator.showContentFragment(item)
            }
            holder.containerView.findViewById<RoundTextView>(R.id.userText).onDebouncedClick {
                mNavigator.showMemberFragment(item.deviceId, item.deviceNumber)
            }
            holder.containerView.findViewById<RoundTextView>(R.id.playText).onDebouncedClick {
                mNavigator.controlPlayPage(item)
            }

            if (type == 1) {
                holder.containerView.findViewById<RoundTextView>(R.id.userText)
                    .setText(R.string.box_member_mgr)
            } else {
                holder.containerView.findViewById<RoundTextView>(R.id.userText)
                    .setText(R.string.box_member_see)
            }
            holder.containerView.findViewById<RoundTextView>(R.id.boxButton).onDebouncedClick {
                showMoreWindow(item)
            }
        }
    }
}
