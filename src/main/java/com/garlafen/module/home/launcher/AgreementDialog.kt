/*
 * A modal dialog that asks the user to accept the user agreement and the privacy policy and
 * reports the choice through ConfirmListener. The layout is inflated in onCreateView, and the
 * buttons and the linked agreement text are bound in onViewCreated. onStart then sizes the window.
 * The caller has to set confirmListener before showing the dialog; otherwise both buttons only
 * dismiss it.
 */
package com.garlafen.module.home.launcher

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.views.enableSpanClickable
import com.android.base.utils.android.views.getColorCompat
import com.app.base.AppContext
import com.app.base.data.getPrivacyPolicyUrl
import com.app.base.data.getUserAgreementUrl
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.blankj.utilcode.util.SpanUtils
import com.garlafen.module.home.R

class AgreementDialog : DialogFragment() {

    var confirmListener: ConfirmListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_dialog_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Agreeing notifies the listener before dismissing, so the caller can store consent while
        // the dialog is still attached.
        requireView().findViewById<RoundTextView>(R.id.dialogDesTvOk).setOnClickListener {
            // 同意协议
            confirmListener?.agree()

            dismiss()
        }
        // Declining shows a "need to agree" tip and then reports disagree. The activity reacts to
        // that by finishing.
        requireView().findViewById<RoundTextView>(R.id.dialogDesTvCancel).setOnClickListener {
            TipsManager.showMessage(R.string.main_need_agree)
            // 不同意协议
            confirmListener?.disagree()
            dismiss()
        }

        // Builds one text from several string resources. Each setClickSpan colours the piece
        // appended just before it and opens the in-app browser route with that document's URL.
        val ssb = SpanUtils()
            .append(getString(R.string.main_agreement_des))
            .append(getString(R.string.main_span_b))
            .setClickSpan(getColorCompat(R.color.colorAccent), false) {
                AppContext.appRouter().build("/module_base/browser")
                    .withString("url_key", getUserAgreementUrl())
                    .navigation()
            }
            .append(getString(R.string.main_span_c))
            .append(getString(R.string.main_span_d))
            .setClickSpan(getColorCompat(R.color.colorAccent), false) {
                AppContext.appRouter().build("/module_base/browser")
                    .withString("url_key", getPrivacyPolicyUrl())
                    .navigation()
            }
            .append(getString(R.string.main_agreement_des2))
            .create()

        requireView().findViewById<TextView>(R.id.dialogDesTvDes).text = ssb
        // Applied after the spanned text is set, so the click spans can respond.
        requireView().findViewById<TextView>(R.id.dialogDesTvDes).enableSpanClickable()
        // Back presses and outside taps cannot close the dialog, so the only way out is one of the
        // two buttons.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Throws if the dialog or its window is missing. By onStart the dialog has normally been
        // created.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.CENTER //设置居中显示
        // The window takes fractions of the screen size. For example, on a 1080×2340 screen it is
        // 864 px wide and 1170 px tall.
        params.width = (BaseUtils.getDisplayMetrics().widthPixels * 0.8).toInt()
        params.height = (BaseUtils.getDisplayMetrics().heightPixels * 0.5).toInt()
        window.attributes = params
    }
}
