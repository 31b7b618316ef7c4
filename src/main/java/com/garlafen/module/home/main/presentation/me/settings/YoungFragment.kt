/*
 * Status screen for the youth mode. The title and the button label both come from the
 * "opened_young_mode" flag, which defaults to false, so both show the off state when nothing is
 * stored. The button always opens the password page, and that page reads the same flag itself to
 * choose between setting and clearing the mode. Both texts are computed in onViewPrepared, so they
 * reflect the flag as it was when the view was prepared.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.app.base.data.app.StorageManager
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class YoungFragment : Hilt_YoungFragment() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var storageManager: StorageManager

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_young
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<AppTitleLayout>(R.id.atlYoung).centerTitleText()
        requireView().findViewById<TextView>(R.id.titleStatus).text = getTitleString()
        requireView().findViewById<RoundTextView>(R.id.confirm_button).text = getButtonString()
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setOnClickListener {
                mainNavigator.showPasswordPage()
            }
    }

    /**
     * Example: with the flag true, this returns main_young_mode followed directly by main_opened.
     */
    private fun getTitleString(): String {
        val openYoung = storageManager.userStorage().getBoolean("opened_young_mode", false)
        return getString(
            R.string.main_young_mode,
        ) + if (openYoung) getString(R.string.main_opened) else getString(R.string.main_closed)
    }

    /**
     * The label names the opposite action: open when the mode is off, close when it is on.
     */
    private fun getButtonString(): String {
        val openYoung = storageManager.userStorage().getBoolean("opened_young_mode", false)
        return if (!openYoung) {
            getString(R.string.main_open_young)
        } else {
            getString(R.string.main_close_young)
        }
    }
}
