/*
 * Popup that lists weekly items in a grid and reports taps through onEvent. Tapping an item sends
 * that item's index, and pressing the rotate arrow sends -1. The content layout is set in init and
 * the list is wired in onViewCreated. setData sets the selected index before replacing the items.
 * The popup slides down from the top while fading in, and slides back up while fading out.
 */
package com.garlafen.module.home.main.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.pelredex.common.ui.compat.MaxHeightGridLayoutManager
import com.garlafen.module.home.R
import com.garlafen.module.home.main.adapter.WeeklyItemAdapter
import com.garlafen.module.home.main.data.WeeklyItem

import javax.inject.Inject

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WeeklyExpandWindow @Inject constructor(context: Context) : BasePopupWindow(context) {

    /**
     * The callback receives an item index, or -1 for the arrow. With no callback set, taps do
     * nothing.
     */
    var onEvent: ((index: Int) -> Unit)? = null

    /**
     * The adapter is built on first use, from onViewCreated or setData, whichever runs first.
     */
    private val weeklyItemAdapter: WeeklyItemAdapter by lazy {
        WeeklyItemAdapter(context)
    }

    init {
        setContentView(R.layout.main_window_weekly_expand)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<RecyclerView>(R.id.rvWeekItems).run {
            layoutManager = MaxHeightGridLayoutManager(
                context, Sizes.dp2px(150), 2
            )
            adapter = weeklyItemAdapter
        }
        contentView.findViewById<View>(R.id.ivRotateArrow).onDebouncedClick {
            // -1 is used because it is never an item index, so the listener can tell an arrow
            // press from a week tap.
            onEvent?.invoke(-1)
        }
        weeklyItemAdapter.onItemClick = {
            onEvent?.invoke(it)
        }

    }

    fun setData(
        weeks: List<WeeklyItem>, selectedIndex: Int
    ) {
        // The selected index is set before the items are replaced, so the new items are shown with
        // the new selection.
        weeklyItemAdapter.updateIndex(selectedIndex)
        weeklyItemAdapter.replaceAll(weeks)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }


}
