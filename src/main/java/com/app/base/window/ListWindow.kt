/*
 * Abstract popup that shows a single-choice list at the gravity given to the constructor.
 * Subclasses fill the list through loadItemBinder once the view exists. Show and dismiss
 * animations slide by gravity and by isShowByView, which anchored showing sets and which flips the
 * slide direction.
 */
package com.app.base.window

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.CheckInterface
import com.android.base.adapter.recycler.SingleCheckAdapter
import com.app.base.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

abstract class ListWindow constructor(context: Context, gravity: Int) : BasePopupWindow(context) {
    /**
     * Only the anchored show sets this, and nothing resets it, so later unanchored shows keep the
     * anchored direction.
     */
    private var isShowByView = false

    init {
        setContentView(R.layout.app_base_window_list)
        setPopupGravity(gravity)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Subclasses supply the items through this adapter, which is built each time the view is
        // created. The view is made while this class is constructed, before a subclass's own
        // properties are set, so the subclass is asked once the popup is attached.
        contentView.post { loadItemBinder(SingleCheckAdapter(findViewById<RecyclerView>(R.id.recyclerView))) }
    }

    abstract fun loadItemBinder(adapter: SingleCheckAdapter<CheckInterface>)

    override fun onCreateShowAnimation(): Animation {
        // For TOP gravity, an unanchored show slides in from the top and an anchored one from the
        // bottom; BOTTOM is the reverse. Other gravities use the superclass animation.
        return when (popupGravity) {
            Gravity.TOP -> {
                val config = if (!isShowByView) TranslationConfig.FROM_TOP else TranslationConfig.FROM_BOTTOM
                getTransAnimation(config)
            }

            Gravity.BOTTOM -> {
                val config = if (isShowByView) TranslationConfig.FROM_TOP else TranslationConfig.FROM_BOTTOM
                getTransAnimation(config)
            }

            else -> super.onCreateShowAnimation()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        // Mirrors the show case: each popup leaves toward the edge it came from.
        return when (popupGravity) {
            Gravity.TOP -> {
                val config = if (!isShowByView) TranslationConfig.TO_TOP else TranslationConfig.TO_BOTTOM
                getTransAnimation(config)
            }

            Gravity.BOTTOM -> {
                val config = if (isShowByView) TranslationConfig.TO_TOP else TranslationConfig.TO_BOTTOM
                getTransAnimation(config)
            }

            else -> super.onCreateDismissAnimation()
        }
    }

    private fun getTransAnimation(config: TranslationConfig): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(config).toShow()
    }

    override fun showPopupWindow(anchorView: View) {
        isShowByView = true
        // Set before calling the superclass show so it applies to this display.
        setAlignBackground(true)
        super.showPopupWindow(anchorView)
    }
}
