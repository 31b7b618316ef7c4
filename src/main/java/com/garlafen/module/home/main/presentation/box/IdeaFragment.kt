/*
 * Builds a static guide screen. A list shows three title and message pairs from string resources,
 * two animated GIF previews are loaded, a start button requests camera permission and then opens
 * the camera page, and a styled guide line opens a video page when tapped. All content is fixed in
 * code or resources, and the navigator handles both navigations.
 */
package com.garlafen.module.home.main.presentation.box

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.enableSpanClickable
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.data.app.AppDataSource
import com.app.base.permissions.getPermission
import com.app.base.window.NotificationWindow
import com.pelredex.common.ui.round.RoundTextView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_fragment_box.*

@AndroidEntryPoint
class IdeaFragment : Hilt_IdeaFragment() {
    @Inject
    lateinit var appDataSource: AppDataSource

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val notificationWindow by lazy {
        NotificationWindow(requireContext())
    }


    // Each ShowMsg carries resource ids, so setText resolves them through the Int overloads. A
    // value that is not a string resource id would fail there.
    inner class MessageItem : BaseBinder<ShowMsg>(R.layout.main_item_temp) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: ShowMsg) {
            viewHolder.containerView.findViewById<TextView>(R.id.tvTitle)
                .setText(itemData.title)
            viewHolder.containerView.findViewById<RoundTextView>(R.id.message)
                .setText(itemData.message)
        }
    }

    override fun provideLayout(): Int? = R.layout.main_fragment_box

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        recyclerView.apply {
            // The adapter attaches itself to this RecyclerView, and the list order below is the
            // display order. toMutableList hands the adapter its own mutable copy.
            BaseAdapter<ShowMsg>(this).apply {
                setBinder(MessageItem())
                val listData = listOf(
                    ShowMsg(
                        title = R.string.main_create_label_a,
                        message = R.string.main_create_msg_a
                    ),
                    ShowMsg(
                        title = R.string.main_create_label_b,
                        message = R.string.main_create_msg_b
                    ),
                    ShowMsg(
                        title = R.string.main_create_label_c,
                        message = R.string.main_create_msg_c
                    ),
                )
                setDataSource(listData.toMutableList())
            }
        }

        // Both previews go through the same Glide GIF loader.
        loadGifImage(
            R.drawable.main_capture_a,
            image_a
        )
        loadGifImage(
            R.drawable.main_capture_b,
            image_b
        )
        start.onDebouncedClick {
            // The camera page is opened from the callback given to getPermission, not directly.
            getPermission(arrayOf(Manifest.permission.CAMERA)) {
                mainNavigator.openCameraPage()
            }
        }

        // The span's onClick captures this value and sends it to openBoxPage together with the
        // "page_video_play" key.
        var videoUrl = "https://video.example/jeecg-boot/video/camera_video.mp4"
        // In SpanUtils each append begins a new segment, and the following setters style only that
        // segment. The first text is white, the space is unstyled, and only the guide text is
        // accent-coloured and clickable.
        val ss = SpanUtils().append(getString(R.string.main_dont_understand))
            .setForegroundColor(Color.WHITE)
            .append(" ")
            .append(getString(R.string.main_watch_video_guide))
            .setForegroundColor(Resources.getColorCompat(this, R.color.colorAccent))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mainNavigator.openBoxPage("page_video_play",videoUrl)
                }

                // This override replaces ClickableSpan's default link look, so the guide text
                // keeps the accent colour and has no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = Resources.getColorCompat(
                        this@IdeaFragment,
                        R.color.colorAccent
                    )
                }
            })
            .create()
        tvVideoGuide.text = ss
        // Called after the text is assigned so that the ClickableSpan in it can react to taps.
        tvVideoGuide.enableSpanClickable()
    }

    // asGif makes Glide decode the resource as an animated GIF. The request is tied to the image
    // view's context.
    private fun loadGifImage(res: Int, imageView: ImageView) {
        Glide.with(imageView.context)
            .asGif()
            .load(res)
            .into(imageView)

    }


    // Both fields are string resource ids, not literal text.
    data class ShowMsg(val title: Int, val message: Int)
}
