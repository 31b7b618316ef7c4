/*
 * Presents one editing screen for a single user-profile field, chosen by the key of the InputBean
 * passed in the arguments: nickname, email, slogan, birth date or gender. onViewPrepared disables
 * the confirm button, then dispatches to one init method. That method relabels the shared layout,
 * shows the matching input widget and wires a listener that writes the edited text or code into
 * mInputResult. Confirming runs backFragment, which copies mInputResult into the same InputBean,
 * posts it on MainEventCenter.inputLiveData and closes the fragment. Birth dates arrive through
 * the TimePicker callback this class implements.
 */
package com.garlafen.module.home.main.presentation.me.user

import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.handleEditEnter
import com.app.base.picker.TimePickerUtils
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.TipsManager
import com.app.base.widget.form.EmailValidator
import com.app.base.widget.view.TextItemLayout
import com.pelredex.common.ui.round.RoundLinearLayout
import com.pelredex.common.ui.round.RoundTextView
import com.pelredex.common.ui.text.TextInputLayout
import com.garlafen.module.home.R
import com.garlafen.module.home.main.common.MainEventCenter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import org.jaaksi.pickerview.picker.TimePicker

/**
 * 输入 
 *
 */
@AndroidEntryPoint
class InputFragment : Hilt_InputFragment(), TimePicker.OnTimeSelectListener {
    /**
     * Read from the "InputSource" argument set by newInputFragment; backFragment writes the result
     * back into this same object before posting it.
     */
    private var inputSource by fragmentArgument<InputBean>("InputSource")

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    /**
     * Edited value handed back on confirm; it stays empty until a widget callback fires, so
     * confirming before any callback returns an empty string.
     */
    private var mInputResult = ""

    override fun provideLayout(): Int = R.layout.main_fragment_input

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        viewById<AppTitleLayout>(R.id.atlInput).centerTitleText()
        // Starts disabled; each field view decides when to enable it: nickname at three or more
        // characters, email at two or more, slogan and gender at once, birth after a date is
        // picked.
        viewById<RoundTextView>(R.id.confirm_button).setEnable(false)
        viewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            backFragment()
        }
        // A key matching none of these branches leaves the default layout with the button
        // disabled.
        when (inputSource.key) {
            R.string.main_user_nike -> {
                initNikeNameView()
            }
            R.string.main_user_email -> {
                initEmailView()
            }
            R.string.main_user_slogan -> {
                initSloganView()
            }
            R.string.main_user_birth -> {
                initBirthView()
            }

            R.string.main_user_gender -> {
                initGenderView()
            }
        }
    }

    private fun initNikeNameView() {
        viewById<AppTitleLayout>(R.id.atlInput).setTitle(getString(R.string.main_input_label_name))
        viewById<TextView>(R.id.inputName).text = getString(R.string.main_input_name)
        viewById<TextInputLayout>(R.id.smallLayout).setCallBack {
            mInputResult = it
            // Needs at least three characters: "ab" keeps the button off, "abc" turns it on.
            viewById<RoundTextView>(R.id.confirm_button).setEnable(it.length > 2)
        }
        viewById<EditText>(R.id.smallValue).setText(inputSource.value)
        viewById<TextView>(R.id.tips).text = getString(R.string.main_tips_regular)
        viewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // Rejects a nickname holding any of < > ^ * @ by showing the rule text as a tip
            // instead of confirming.
            if (containsSpecialCharacters(mInputResult)) {
                TipsManager.showMessage(getString(R.string.main_tips_regular))
                return@onDebouncedClick
            }
            backFragment()
        }

        viewById<RoundTextView>(R.id.confirm_button).handleEditEnter(
            viewById<EditText>(
                R.id.smallValue
            ),
            EditorInfo.IME_ACTION_DONE
        )
    }

    private fun initEmailView() {
        viewById<AppTitleLayout>(R.id.atlInput).setTitle(getString(R.string.main_input_label_email))
        viewById<TextView>(R.id.inputName).text = getString(R.string.main_input_email)
        viewById<EditText>(R.id.smallValue).inputType = 48
        viewById<EditText>(R.id.smallValue).hint = getString(R.string.main_hint_email)
        viewById<TextView>(R.id.tips).text = ""
        viewById<TextInputLayout>(R.id.smallLayout).setVisibilityCount(4)
        viewById<TextInputLayout>(R.id.smallLayout).setCallBack {
            mInputResult = it
            // Two characters are enough to enable; the format itself is checked only on click.
            viewById<RoundTextView>(R.id.confirm_button).setEnable(it.length >= 2)
        }
        viewById<EditText>(R.id.smallValue).setText(inputSource.value)
        viewById<RoundTextView>(R.id.confirm_button).onDebouncedClick {
            // Validates the field's current text rather than mInputResult; only a match confirms,
            // otherwise the email hint is shown as a tip.
            EmailValidator(viewById<EditText>(R.id.smallValue)).isMatch().let {
                if (it) {
                    backFragment()
                } else {
                    TipsManager.showMessage(getString(R.string.main_hint_email))
                }
            }
        }
        viewById<RoundTextView>(R.id.confirm_button).handleEditEnter(
            viewById<EditText>(
                R.id.smallValue
            ),
            EditorInfo.IME_ACTION_DONE
        )
    }


    private fun initSloganView() {
        viewById<AppTitleLayout>(R.id.atlInput).setTitle(getString(R.string.main_input_label_slogan))
        // Enabled from the start, so an empty slogan can also be submitted.
        viewById<RoundTextView>(R.id.confirm_button).setEnable(true)
        viewById<TextView>(R.id.inputName).text = getString(R.string.main_input_slogan)
        viewById<TextInputLayout>(R.id.smallLayout).visibility = View.GONE
        viewById<EditText>(R.id.largeValue).hint = getString(R.string.main_hint_slogan)
        viewById<TextView>(R.id.tips).text = ""
        viewById<TextInputLayout>(R.id.largeLayout).visibility = View.VISIBLE
        viewById<TextInputLayout>(R.id.largeLayout).setMaxLength(100)
        viewById<TextInputLayout>(R.id.largeLayout).setCallBack {
            mInputResult = it
        }
        // Filled in after the callback is registered, so an unchanged slogan is kept.
        viewById<EditText>(R.id.largeValue).setText(inputSource.value)
    }

    private fun initBirthView() {
        viewById<AppTitleLayout>(R.id.atlInput).setTitle(getString(R.string.main_input_label_birth))
        viewById<TextView>(R.id.tips).text = ""
        viewById<TextView>(R.id.inputName).text = getString(R.string.main_input_birth)
        viewById<TextInputLayout>(R.id.smallLayout).visibility = View.GONE
        viewById<RoundLinearLayout>(R.id.labelLayout).visibility = View.VISIBLE
        // Falls back to 1991-01-01 when no birth date is stored; the picker also opens on this
        // date.
        val date = if (!TextUtils.isEmpty(inputSource.value)) {
            inputSource.value.toString()
        } else {
            "1991-01-01"
        }
        viewById<TextItemLayout>(R.id.labelBirth).setSubtitle(date)
        // mInputResult stays empty in this view, so the button stays disabled until onTimeSelect
        // sets a date.
        viewById<RoundLinearLayout>(R.id.labelLayout).onDebouncedClick {
            TimePickerUtils.createTimePicker(requireContext(), date, this)
        }
    }

    private fun initGenderView() {
        viewById<AppTitleLayout>(R.id.atlInput).setTitle(getString(R.string.main_input_label_gender))
        viewById<TextView>(R.id.tips).text = ""
        viewById<TextView>(R.id.inputName).text = getString(R.string.main_input_gender)
        viewById<TextInputLayout>(R.id.smallLayout).visibility = View.GONE
        viewById<RoundLinearLayout>(R.id.genderLayout).visibility = View.VISIBLE
        // Maps the checked button to a code: man gives "1", woman gives "2", any other id, such as
        // the secret option, gives "0".
        viewById<RadioGroup>(R.id.checkGroup).setOnCheckedChangeListener { radioGroup, i ->
            mInputResult = if (i == (R.id.man)) {
                "1"
            } else if (i == R.id.woman)
                "2"
            else "0"
        }
        // check() notifies the listener above when it changes the selection, which seeds
        // mInputResult from the stored code; any value other than "1" or "2" selects the secret
        // option.
        when (inputSource.value) {
            "1" -> {
                viewById<RadioGroup>(R.id.checkGroup).check(R.id.man)
            }
            "2" -> {
                viewById<RadioGroup>(R.id.checkGroup).check(R.id.woman)
            }
            else -> {
                viewById<RadioGroup>(R.id.checkGroup).check(R.id.secret)
            }
        }
        viewById<RoundTextView>(R.id.confirm_button).setEnable(true)
    }

    /**
     * True if at least one of < > ^ * @ appears anywhere in the input; for example "tom@x" gives
     * true, while "tom" and "" give false.
     */
    private fun containsSpecialCharacters(input: String): Boolean {
        // 定义正则表达式，匹配 <、>、^、* 和 @
        val regex = "[<>^*@]"
        // 编译正则表达式
        val pattern = Pattern.compile(regex)
        // 创建匹配器
        val matcher = pattern.matcher(input)
        // 判断是否找到匹配的特殊字符
        return matcher.find()
    }

    private fun isValidEmail(email: String): Boolean {
        // 正则表达式，用于验证电子邮件地址
        val emailRegex = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+ (.[a-zA-Z0-9_-]+)+$"
        // 编译正则表达式
        val pattern = Pattern.compile(emailRegex)
        // 创建匹配器
        val matcher = pattern.matcher(email)
        // 判断是否匹配，返回 true 或 false
        return matcher.matches()
    }


    /**
     * The value is written before posting so observers of inputLiveData receive the updated bean;
     * postValue hands it over to the main thread later, not before exitFragment runs.
     */
    private fun backFragment() {
        inputSource.value = mInputResult
        mainEventCenter.inputLiveData.postValue(inputSource)
        exitFragment()
    }

    /**
     * Formats the picked date as yyyy-MM-dd, for example 1991-01-01, shows it and enables confirm;
     * for the birth view this is the only path that fills mInputResult.
     */
    override fun onTimeSelect(timePicker: TimePicker, date: Date) {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        mInputResult = simpleDateFormat.format(date)
        viewById<TextItemLayout>(R.id.labelBirth).setSubtitle(mInputResult)

        viewById<RoundTextView>(R.id.confirm_button).setEnable(true)
    }
}
