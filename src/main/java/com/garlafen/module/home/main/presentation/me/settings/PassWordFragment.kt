/*
 * Lets the user turn the youth mode on with a new numeric password or turn it off with the stored
 * one, keeping both the password and the on/off flag in user storage. onViewPrepared picks the
 * flow from the "opened_young_mode" flag. The set flow has two steps: the first entry is kept in
 * cacheContent, and the second entry is checked against it. Each step gives the shared confirm
 * button its own text and click action, and disables it until VerifyEditText reports a complete
 * entry. The view model's liveData is also observed, and a true value clears the password and the
 * flag.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.os.Bundle
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.enableSpanClickable
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.app.StorageManager
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.blankj.utilcode.util.SpanUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.widget.VerifyEditText

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PassWordFragment : Hilt_PassWordFragment() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var storageManager: StorageManager
    private val viewModel: PasswordViewModel by viewModels()
    /**
     * First password entry, kept between the set step and the confirm step. It is only written
     * when the first step's button is clicked.
     */
    private var cacheContent = ""

    override fun provideLayout(): Int? {
        return R.layout.main_fragment_password
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The flag defaults to false, so a user with no stored value gets the set flow.
        if (storageManager.userStorage().getBoolean("opened_young_mode", false)) {
            initClosePage()
        } else {
            initSavePassword()
        }
        // A true value means the password was reset on the server side. The stored password is
        // then emptied and the mode switched off before going back to settings.
        viewModel.liveData.observe(viewLifecycleOwner) {
            if (it) {
                storageManager.userStorage().putString("young_password", "")
                storageManager.userStorage().putBoolean("opened_young_mode", false)
                mainNavigator.backSettings()
            }
        }
    }

    /**
     * 设置密码
     */
    private fun initSavePassword() {
        requireView().findViewById<TextView>(R.id.title_status).text =
            getString(R.string.main_open_young)
        requireView().findViewById<TextView>(R.id.hintText).text =
            getString(R.string.main_young_tips)

        // Clearing here also empties the field when a mismatch sends the user back from the
        // confirm step.
        requireView().findViewById<VerifyEditText>(R.id.verifyEditText).clearContent()
        requireView().findViewById<VerifyEditText>(R.id.verifyEditText)
            .setInputCompleteListener(object : VerifyEditText.OnInputCompleteListener {
                override fun complete(
                    success: Boolean,
                    content: String?,
                ) {
                    requireView().findViewById<RoundTextView>(R.id.confirm_button)
                        .setEnable(success)
                }
            })
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            cacheContent =
                requireView().findViewById<VerifyEditText>(R.id.verifyEditText).getContent()
            initConfirmPassword()
        }
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setText(getString(R.string.main_next))

        // Starts disabled; the input-complete listener above enables it only once the entry
        // reports success.
        requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
    }

    /**
     * 确认密码
     */
    private fun initConfirmPassword() {
        requireView().findViewById<TextView>(R.id.hintText).text =
            getString(R.string.main_young_yes)

        // No new input listener is set for this step. The one installed by initSavePassword still
        // enables the button once the second entry is complete.
        requireView().findViewById<VerifyEditText>(R.id.verifyEditText).clearContent()
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setText(getString(R.string.sure))
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            val contentConfirm =
                requireView().findViewById<VerifyEditText>(R.id.verifyEditText).getContent()
            // Example: the first entry "1234" and the second "1243" differ, so a message is shown
            // and initSavePassword restarts from a cleared field. Matching entries store the
            // password and set the flag together.
            if (TextUtils.equals(contentConfirm, cacheContent)) {
                TipsManager.showMessage(getString(R.string.main_young_mode) + getString(R.string.main_opened))
                storageManager.userStorage().putString("young_password", contentConfirm)
                storageManager.userStorage().putBoolean("opened_young_mode", true)
                mainNavigator.backSettings()
            } else {
                TipsManager.showMessage(R.string.enter_the_password_twice_inconsistent)
                initSavePassword()
            }
        }
        // Disabled again so the first entry's enabled state does not carry over into the confirm
        // step.
        requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
    }

    /**
     * 关闭青少年模式
     */
    private fun initClosePage() {
        requireView().findViewById<TextView>(R.id.title_status).text =
            getString(R.string.main_close_young)
        // Replaces the hint with a "forgot password" line whose reset part is tappable.
        getShowSpan()
        requireView().findViewById<VerifyEditText>(R.id.verifyEditText)
            .setInputCompleteListener(object : VerifyEditText.OnInputCompleteListener {
                override fun complete(
                    success: Boolean,
                    content: String?,
                ) {
                    requireView().findViewById<RoundTextView>(R.id.confirm_button)
                        .setEnable(success)
                }
            })
        requireView().findViewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // TextUtils.equals treats two nulls as equal, and a null against a non-null as
            // unequal.
            val youngStr = storageManager.userStorage().getString("young_password")
            val youngPass =
                requireView().findViewById<VerifyEditText>(R.id.verifyEditText).getContent()
            if (TextUtils.equals(youngPass, youngStr)) {
                TipsManager.showMessage(R.string.main_close_young)
                // Only the flag is cleared here. The stored password is left as it was.
                storageManager.userStorage().putBoolean("opened_young_mode", false)
                mainNavigator.backSettings()
            } else {
                TipsManager.showMessage(R.string.main_password_error)
            }
        }
        requireView().findViewById<RoundTextView>(R.id.confirm_button)
            .setText(getString(R.string.sure))
        requireView().findViewById<RoundTextView>(R.id.confirm_button).setEnable(false)
    }

    /**
     * Builds the hint as gray prompt text followed by bold accent-colored reset text, and tapping
     * the reset text opens the issues page with true.
     */
    private fun getShowSpan() {
        requireView().findViewById<TextView>(R.id.hintText).text =
            SpanUtils()
                .append(getString(R.string.main_forget_password))
                .setForegroundColor(
                    Resources.getColorCompat(
                        this,
                        R.color.app_gray_level3,
                    ),
                )
                .append(getString(R.string.main_forget_resetting))
                .setForegroundColor(Resources.getColorCompat(this, R.color.colorAccent))
                .setBold()
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        mainNavigator.showIssuesPage(true)
                    }
                })
                .create()
        // Called after the text is set, so the TextView handles the click of the span it now
        // contains.
        requireView().findViewById<TextView>(R.id.hintText).enableSpanClickable()
    }
}
