/*
 * Shows and edits the user's push-notification preferences. The view model loads the settings,
 * valueToView draws them into switches and labels, and it keeps that object in mPushSettings. Each
 * edit copies mPushSettings, changes one field and passes the copy to setPushSettings. Selector
 * rows open another page through imNavigator, and the chosen value comes back as a SelectorBean on
 * the "PUSH_RESULT" channel, matched by its title resource. Permission is checked again on each
 * resume; while it is missing, overlay covers are shown and every row handler except btnAll
 * returns early.
 */
package com.garlafen.module.im.presentation.push

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.permissions.getNotificationPermission
import com.app.base.permissions.hasPermission
import com.app.base.push.PushEventCenter
import com.app.base.utils.NotificationsUtils
import com.garlafen.module.im.IMNavigator
import com.garlafen.module.im.R
import com.garlafen.module.im.data.PushSettings
import com.garlafen.module.im.data.SelectorBean
import com.kyleduo.switchbutton.SwitchButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PushSettingsFragment : Hilt_PushSettingsFragment() {
    
    @Inject
    lateinit var imNavigator: IMNavigator
    
    /**
     * Null until the first settings arrive, and while it is null the edit and selector handlers do
     * nothing.
     */
    private var mPushSettings: PushSettings? = null
    private val viewModel: PushSettingsViewModel by viewModels()
    /**
     * Maps a collect-notification code to its label, for example code 2 to im_only_like. A code
     * missing from the map leaves the label as it was.
     */
    private val kvCollect = mapOf(2 to R.string.im_only_like, 3 to R.string.im_only_collect, 1 to R.string.im_selector_double, 0 to R.string.im_selector_empty)
    /**
     * Used by both the comment selector and the at-me selector, with codes 0, 1 and 2.
     */
    private val kvComment = mapOf(
        1 to R.string.im_selector_all,
        2 to R.string.im_selector_follow,
        0 to R.string.im_selector_empty
    )
    /**
     * Starts true so the handlers work before the first onResume, where checkPermission overwrites
     * it.
     */
    private var pushPermissionObtained: Boolean = true
    
    
    override fun provideLayout(): Int? {
        return R.layout.im_fragment_push_setting
    }
    
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initViews()
        subViewModel()
    }
    
    private fun initViews() {
        // The switch state is set from the permission in checkPermission. When it is on, this
        // opens the system notification screen; otherwise it requests the permission.
        requireView().findViewById<ConstraintLayout>(R.id.btnAll).onDebouncedClick {
            if (requireView().findViewById<SwitchButton>(R.id.switchPrivateMsg).isChecked) {
                NotificationsUtils.openSetScreen(requireActivity())
            } else {
                getNotificationPermission(requireActivity(), true)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.btnFollow).onDebouncedClick {
            if (pushPermissionObtained.not()) return@onDebouncedClick
            // The switch flips at once, before the save, while the copy carries the change to the
            // view model.
            requireView().findViewById<SwitchButton>(R.id.switchFollows).toggle()
            mPushSettings?.also {
                // Edits go to a copy, so mPushSettings stays as last drawn until valueToView runs
                // again.
                val copyPushSetting = it.copy()
                copyPushSetting.toggleFollow()
                setPushSettings(copyPushSetting)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.llSysNotification).onDebouncedClick {
            if (pushPermissionObtained.not()) return@onDebouncedClick
            requireView().findViewById<SwitchButton>(R.id.switchSysMsg).toggle()
            mPushSettings?.also {
                val copyPushSetting = it.copy()
                copyPushSetting.toggleSystemNotification()
                setPushSettings(copyPushSetting)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.btnLike).onDebouncedClick {
            if (pushPermissionObtained.not()) return@onDebouncedClick
            mPushSettings?.apply {
                // The title resource passed here is what the PUSH_RESULT handler later matches to
                // choose which field to set.
                val params = SelectorBean(R.string.im_like_collect, collectNotification, kvCollect)
                imNavigator.openSelectorPage(params)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.btnComment).onDebouncedClick {
            if (pushPermissionObtained.not()) return@onDebouncedClick
            mPushSettings?.apply {
                val params = SelectorBean(R.string.im_comment_reply, commentNotification, kvComment)
                imNavigator.openSelectorPage(params)
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.btnAtMe).onDebouncedClick {
            if (pushPermissionObtained.not()) return@onDebouncedClick
            mPushSettings?.apply {
                val params = SelectorBean(R.string.im_at_me, atMe, kvComment)
                imNavigator.openSelectorPage(params)
            }
        }
        // The list is filled only when it is empty, so a repeated initViews call does not add the
        // covers twice.
        if (covers.isEmpty()) {
            covers.addAll(listOf(
                requireView().findViewById<View>(R.id.vCover),
                requireView().findViewById<View>(R.id.vCover1),
                requireView().findViewById<View>(R.id.vCover2),
                requireView().findViewById<View>(R.id.vCover3),
                requireView().findViewById<View>(R.id.vCover4)
                          ))
            // Covers swallow taps so the rows beneath stay blocked without permission
            covers.forEach { cover ->
                cover.onDebouncedClick {}
            }
        }
    }
    
    /**
     * Holds the five overlay views, which checkPermission shows or hides together.
     */
    private val covers by lazy { mutableListOf<View>() }
    
    override fun onResume() {
        super.onResume()
        // Running the check on every resume means returning from the system settings screen
        // refreshes the switch and the covers.
        checkPermission()
    }
    
    private fun checkPermission() {
        // This result drives the top switch, the covers and the early returns in the row handlers.
        pushPermissionObtained = hasPermission(this, "android.permission.NOTIFICATION_SERVICE")
        requireView().findViewById<SwitchButton>(R.id.switchPrivateMsg).isChecked = pushPermissionObtained
        covers.forEach {
            if (pushPermissionObtained) it.gone() else it.visible()
        }
    }
    
    private fun valueToView(pushSettings: PushSettings) {
        requireView().findViewById<SwitchButton>(R.id.switchFollows).isChecked = pushSettings.isCheckFollow()
        // Only the value 1 shows as on; any other value, such as 0, shows as off.
        requireView().findViewById<SwitchButton>(R.id.switchSysMsg).isChecked = pushSettings.sysNoticeAccept == 1
        kvComment[pushSettings.commentNotification]?.also {
            requireView().findViewById<TextView>(R.id.textReplyType).setText(it)
        }
        kvComment[pushSettings.atMe]?.also {
            requireView().findViewById<TextView>(R.id.tvAtMe).setText(it)
        }
        kvCollect[pushSettings.collectNotification]?.also {
            requireView().findViewById<TextView>(R.id.textCollectType).setText(it)
        }
        // mPushSettings is stored last, after every view has been written from this object.
        mPushSettings = pushSettings
    }
    
    private fun subViewModel() {
        viewModel.liveData.observe(this) {
            // The observer receives untyped values, so any value that is not a PushSettings is
            // ignored.
            if (it is PushSettings)
                valueToView(it)
        }
        // The lambda passed here closes the fragment; the view model decides when it runs.
        viewModel.getPushSettings {
            exitFragment()
        }
        PushEventCenter.receiverMessage<SelectorBean>("PUSH_RESULT").observe(this) { resultObj ->
            val selectorBean = resultObj as SelectorBean
            mPushSettings?.copy()?.let {
                with(selectorBean) {
                    // A title that matches none of these still saves an unchanged copy.
                    when (title) {
                        R.string.im_comment_reply -> it.commentNotification = this.selectorValue
                        R.string.im_like_collect -> it.collectNotification = this.selectorValue
                        R.string.im_at_me -> it.atMe = this.selectorValue
                    }
                }
                setPushSettings(it)
            }
        }
        
    }
    
    private fun setPushSettings(pushSettings: PushSettings) {
        // On completion the views are redrawn from mPushSettings, not from the pushSettings
        // argument.
        viewModel.setPushSettings(pushSettings) {
            mPushSettings?.let {
                valueToView(it)
            }
        }
    }
}
