/*
 * Popup shown when there are no portfolios to pick from: it sets its layout at construction, and
 * once the content view exists it wires the create button to the onCreateClick callback.
 */
package com.garlafen.fanstown.module.video.presentation.edit

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.fanstown.module.video.R
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class EmptyPortfolioWindow @Inject constructor(
    private val context: Context,
) : BasePopupWindow(context) {

    var onCreateClick: (() -> Unit)? = null

    init {
        setContentView(R.layout.video_window_empty_portfolio)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        // A debounced click; while onCreateClick is null the tap does nothing.
        contentView.findViewById<TextView>(R.id.btnCreatePortfolio).onDebouncedClick {
            onCreateClick?.invoke()
        }
    }
}
