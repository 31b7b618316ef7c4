/*
 * Popup that slides in from the top to offer a fixed set of three channels in a horizontal list;
 * picking one passes that channel's display name to listener and closes the popup. The content
 * layout is set in init, the list and adapter are wired once the library hands over the content
 * view through onViewCreated, and show and dismiss each use a top-edge translation.
 */
package com.garlafen.module.home.main.presentation.feed

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.Sizes
import com.app.base.widget.recyclerview.CenteredItemDecoration
import com.garlafen.module.home.R
import com.garlafen.module.home.main.data.MainChannel
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class FeedTypeWindow @Inject constructor(
    context: Context
) : BasePopupWindow(context) {

    /**
     * Names are looked up once, when the window is constructed.
     */
    private val channelList =
        listOf(
            MainChannel(
                R.drawable.main_icon_stereoscopic_photo,
                Resources.getString(R.string.main_stereoscopic_photo)
            ),
            MainChannel(
                R.drawable.main_ic_recreation,
                Resources.getString(R.string.app_base_recreation)
            ),
            MainChannel(
                R.mipmap.ic_main_box_video,
                Resources.getString(R.string.main_box_video)
            ),
        )

    /**
     * Must be assigned before any channel is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnChannelChangedListener

    init {
        setContentView(R.layout.main_window_channel_list)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        // The listener runs before dismiss, so the choice is delivered even though the popup then
        // closes.
        mAdapter = MainChannelAdapter(context) {
            listener.onChanged(it)
            dismiss()
        }
        with(contentView.findViewById<RecyclerView>(R.id.recyclerView)) {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // 30 dp converted to pixels and passed to CenteredItemDecoration.
            val mItemDecorationWidth = Sizes.dp2px(30)
            addItemDecoration(CenteredItemDecoration(mItemDecorationWidth))
            adapter = mAdapter
        }
        mAdapter.addItems(channelList)

    }

    private lateinit var mAdapter: MainChannelAdapter

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    /**
     * Background alignment is switched on before every show, ahead of the base class's display
     * logic.
     */
    override fun showPopupWindow(anchorView: View) {
        setAlignBackground(true)
        super.showPopupWindow(anchorView)
    }


}
