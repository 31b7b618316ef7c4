/*
 * Builds one box device page from the "box" fragment argument: setupViews fills the role badge,
 * background picture and name, and wires the navigation entries once the view is prepared. The
 * overflow menu lazily builds a MenuWindow, and the chosen item, matched by string resource id,
 * opens either the rename input or the delete confirmation; these lead to renameBox or deleteBox
 * on the view model. The view model's live data is observed from onCreate. A String emission
 * redraws the name from the same box object that rename mutated, and a Boolean emission broadcasts
 * "box_list_updated".
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.getDrawableCompat
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.push.PushEventCenter
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.round.RoundLinearLayout
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BoxDevicePageFragment : Hilt_BoxDevicePageFragment() {

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mNavigator: BoxNavigator

    private val viewModel: BoxDeviceModel by viewModels()
    /**
     * Lazy so that requireContext is first called when the menu is opened, after the fragment is
     * attached.
     */
    private val mMenuWindow by lazy { createMenu() }
    /**
     * Read from the arguments under the "box" key, the same key newBoxDevicePageFragment writes.
     */
    private val box: BoxDevice by fragmentArgument("box")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment itself as lifecycle owner,
        // before any view exists.
        subscribeViewModel()
    }

    override fun provideLayout(): Int? {
        return R.layout.box_device_page_device
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Only the value 1 selects the manager layout; 0 or any other value gets the member badge
        // and layout.
        if (box.isManager == 1) {
            requireView().findViewById<TextView>(R.id.tvRole).text = getString(R.string.box_manage)
            requireView().findViewById<TextView>(R.id.tvRole).background = getDrawableCompat(R.drawable.box_shape_role_mgr)
        } else {
            requireView().findViewById<TextView>(R.id.tvRole).text = getString(R.string.box_user)
            // non-managers don't see member management, so the album entry takes its place
            requireView().findViewById<RoundLinearLayout>(R.id.llMemberMgr).gone()
            (requireView().findViewById<RoundLinearLayout>(R.id.llLivingRoomAlbum).layoutParams as LinearLayout.LayoutParams).leftMargin = 0
            requireView().findViewById<TextView>(R.id.tvRole).background = getDrawableCompat(R.drawable.box_shape_role_member)
        }
        ImageLoaderFactory.getImageLoader().display(requireView().findViewById<AppCompatImageView>(R.id.ivBoxBg), box.devicePicture)
        // The activity button and the background click are both enabled only when box.activity is
        // true.
        requireView().findViewById<TextView>(R.id.btnActivity).visibility = if (box.activity) View.VISIBLE else View.GONE
        if (box.activity) requireView().findViewById<AppCompatImageView>(R.id.ivBoxBg).onDebouncedClick {
            mNavigator.showActivityDetail(box.activityUrl)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvDeviceName).text = box.deviceName
        requireView().findViewById<AppCompatImageView>(R.id.ivSettingsMore).onDebouncedClick {
            showMoreWindow()
        }
        requireView().findViewById<RoundLinearLayout>(R.id.llAddDevice).onDebouncedClick {
            mNavigator.openBoxPage("page_box_control", box)
        }
        requireView().findViewById<RoundLinearLayout>(R.id.llMemberMgr).onDebouncedClick {
            mNavigator.openBoxPage("page_box_member", box)
        }
        requireView().findViewById<RoundLinearLayout>(R.id.llLivingRoomAlbum).onDebouncedClick {
            mNavigator.openBoxPage("page_living_room", box)
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text = "BOX"
        requireView().findViewById<ImageView>(R.id.right).setImageResource(R.drawable.box_svg_list)
        requireView().findViewById<ImageView>(R.id.right).onDebouncedClick {
            mNavigator.openBoxPage("page_device_list", box)
        }
    }

    private fun subscribeViewModel() {
        // Emissions are untyped: a String means a rename finished and a Boolean means the list
        // changed, while any other type is ignored.
        viewModel.liveData.observe(this) { any ->
            if (any is String) {
                // refresh the shown box name
                requireView().findViewById<AppCompatTextView>(R.id.tvDeviceName).text = box.deviceName
            } else if (any is Boolean) {
                // tell listeners that the box list changed
                PushEventCenter.pushMessage(Unit, "box_list_updated")
            }
        }
    }

    private fun showMoreWindow() {
        val menus = mutableListOf<MenuBean>()
        menus.add(MenuBean(R.drawable.base_svg_edit, R.string.box_rename_box))
        // A member's menu holds only the rename entry; a manager's also holds remove.
        if (box.isManager == 1) {
            menus.add(MenuBean(R.drawable.base_svg_delete, R.string.box_remove_box))
        }
        mMenuWindow.setMenuList(menus)
        mMenuWindow.showPopupWindow()
    }

    /**
     * deleteBox runs only from the confirm callback, so dismissing the dialog leaves the box
     * untouched.
     */
    internal fun showConfirm() {
        mConfirmWindow.showByInfo(getString(R.string.box_tips), getString(R.string.box_message_delete)) {
            viewModel.deleteBox(box)
        }
    }

    internal fun showEditWindow() {
        // The input is limited to 17 characters and starts with the current name.
        mInputWindow.setInputMaxLength(17)
        mInputWindow.setInputHint(getString(R.string.box_window_input))
        mInputWindow.setInputText(box.deviceName)
        mInputWindow.setOnTextConfirm { it ->
            box.deviceName = it
            viewModel.renameBox(box)
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    private fun createMenu(): MenuWindow = object : MenuWindow(requireContext()) {
        override fun onStartMenu(res: Int) {
            // res is the string resource id given to MenuBean in showMoreWindow, so the cases must
            // use those same ids; an unmatched id does nothing.
            when (res) {
                R.string.box_rename_box -> {
                    showEditWindow()
                }
                R.string.box_remove_box -> {
                    showConfirm()
                }
            }
        }
    }
}

/**
 * Any page must be created through this function so that the "box" argument the delegate reads is
 * present.
 */
fun newBoxDevicePageFragment(box: BoxDevice): BoxDevicePageFragment = BoxDevicePageFragment().apply {
    arguments = bundleOf(
        "box" to box
    )
}
