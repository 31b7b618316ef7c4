/*
 * Popup shown when the user has no portfolios. Its only action is a debounced create button that
 * calls onCreateClick. The layout is set in init and the button is wired in onViewCreated. The
 * callback is read at click time, so it can be assigned after construction.
 */
package com.garlafen.module.home.main.presentation.creation

import android.content.Context
import android.view.View
import android.widget.TextView

import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.home.R

import javax.inject.Inject

import razerdp.basepopup.BasePopupWindow

class EmptyPortfolioWindow @Inject constructor(private val context:Context):BasePopupWindow(context) {
    init {
        setContentView(R.layout.main_window_empty_portfolio)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View){
        contentView.findViewById<TextView>(R.id.btnCreatePortfolio).onDebouncedClick {
            onCreateClick?.invoke()
        }
    }

    var onCreateClick:(()->Unit)?=null
}
