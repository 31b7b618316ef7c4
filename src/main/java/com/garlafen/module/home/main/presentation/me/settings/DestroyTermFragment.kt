/*
 * Shows the account deletion agreement and lets the user continue only once the agree box is
 * ticked. When the view is ready it centers the title, disables the confirm button and ties the
 * button's enabled state to the checkbox. A debounced click then opens the navigator's deletion
 * screen.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

//账号注销协议
@AndroidEntryPoint
class DestroyTermFragment : Hilt_DestroyTermFragment(){

    override fun provideLayout(): Int {
        return R.layout.main_fragment_term

    }

    @Inject
    lateinit var mainNavigator: MainNavigator
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.altDestroy).centerTitleText()
        // Disabled up front because the listener below reacts only to later changes, not to the
        // checkbox's current state.
        requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
        requireView().findViewById<CheckBox>(R.id.checkAgree).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(isChecked)
        }
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // Checked again at click time, so a press does nothing unless the box is ticked,
            // whatever state the button shows.
            if (requireView().findViewById<CheckBox>(R.id.checkAgree).isChecked) {
                mainNavigator.showDestroyUser()
            }
        }
    }
}
