/*
 * Shows one box video's detail screen, with a tab bar over a two-page pager (synopsis and
 * comments), a report popup and a collapsible player area driven by MotionLayout. The video is
 * loaded by id through the view model, and the result fills the picture, the comment tab label and
 * the shared event center. The event center also pushes the comment count and the page to select
 * back into the tabs. A completed MotionLayout transition records whether the layout is in full
 * screen, and the back-press hook reads that flag to collapse the layout before the page may
 * close.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.VideoResult
import com.app.base.widget.AppTitleLayout
import com.pelredex.common.ui.round.RoundView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.WorksDetailActivity
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import razerdp.basepopup.BasePopupWindow

fun newBoxVideoDetailFragment(videoId: String): BoxVideoDetailFragment {
    val fragment = BoxVideoDetailFragment()
    // The key "videoId" must match the one read by the fragmentArgument delegate on the videoId
    // property.
    fragment.arguments = bundleOf("videoId" to videoId)
    return fragment
}

@AndroidEntryPoint
class BoxVideoDetailFragment: Hilt_BoxVideoDetailFragment(), OnBackPressedListener {

    /**
     * Scoped to this fragment, so the video data lives only as long as this screen.
     */
    private val viewModel: VideoPlayViewModel by viewModels()

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var navigator: VideoNavigator

    @Inject
    lateinit var appDataSource: AppDataSource

    private var isFullScreen = false

    /**
     * Read lazily from the arguments bundle under "videoId", which newBoxVideoDetailFragment
     * fills.
     */
    private val videoId: String by fragmentArgument("videoId")

    /**
     * Assigned in onAttach and used as the inflater context for the tab views.
     */
    private lateinit var mActivity: WorksDetailActivity

    private lateinit var vpAdapter: VideoViewPagerAdapter

    override fun provideLayout() = R.layout.video_fragment_boxvideo_detail

    /**
     * setUpView must run first because the observers look up the custom view of tab 1, which
     * exists only after the TabLayoutMediator has attached. initData comes last so the observers
     * are registered before the fetch starts.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpView()
        subscribeLiveData()
        initData()
    }

    private fun subscribeLiveData() {

        viewModel.videoInfo.observe(this) {

            // Shares the loaded video with the other pages through the event center.
            videoEventCenter.setCurrentVideo(it)

            // Tab 1 is the comment tab, whose label is the comment string, a space and the count,
            // so a count of 12 ends the label with " 12".
            requireView().findViewById<TabLayout>(R.id.tabVideo).getTabAt(1)
                    ?.customView
                    ?.findViewById<TextView>(R.id.name)
                    ?.text = "${getString(R.string.video_comment)} ${it.disparityContent.commentNum}"

            ImageLoaderFactory.getImageLoader().display(
                requireView().findViewById<ShapeableImageView>(R.id.ivPicture),
                it.disparityContent.smallPicture
            )

            // When the current user is the video's source user, the report icon is removed from
            // the layout so that user cannot report their own video.
            if (it.disparityContent.sourceUserId == appDataSource.user().userId) {
                requireView().findViewById<MotionLayout>(R.id.motionLayout).removeView(requireView().findViewById<AppCompatImageView>(R.id.ivReport))
            }
        }

        // Selects the tab at the pushed index, and selecting a tab also moves the pager. An index
        // outside 0..1 gives a null tab and nothing happens.
        videoEventCenter.currentPage.observe(this) {
            requireView().findViewById<TabLayout>(R.id.tabVideo)
                .getTabAt(it)?.select()
        }

        // Keeps the comment tab label in step with count changes pushed from elsewhere, using the
        // same format as on load.
        videoEventCenter.commentNumber.observe(this) {
            requireView().findViewById<TabLayout>(R.id.tabVideo)
                .getTabAt(1)
                ?.customView
                ?.findViewById<TextView>(R.id.name)
                ?.text = "${getString(R.string.video_comment)} ${it}"
        }
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.playAtl).setTitle("BoxVideo")

        requireView().findViewById<AppTitleLayout>(R.id.playAtl).centerTitleTextWithNavigation()

        vpAdapter = VideoViewPagerAdapter()
        requireView().findViewById<ViewPager2>(R.id.vpVideo).adapter = vpAdapter
        // Swiping is off, so pages change only through tab selection.
        requireView().findViewById<ViewPager2>(R.id.vpVideo).isUserInputEnabled = false
        // The callback runs once for each page when attach is called. It gives each tab a custom
        // view, with tab 0 starting underlined in the accent color and tab 1 starting gray.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabVideo),
            requireView().findViewById<ViewPager2>(R.id.vpVideo)
        ) { tab, position ->
            tab.customView = LayoutInflater.from(mActivity)
                .inflate(R.layout.video_item_tab, null)
                .apply {
                    this.findViewById<TextView>(R.id.name).text = if (position == 0) getString(R.string.video_synopsis) else getString(R.string.video_comment)

                    if (position == 0) {
                        this.findViewById<RoundView>(R.id.line).visible()
                    } else {
                        this.findViewById<RoundView>(R.id.line).invisible()
                    }
                    this.findViewById<TextView>(R.id.name).setTextColor(
                        Resources.getColorCompat(
                            this@BoxVideoDetailFragment,
                            if (position == 0) R.color.colorAccent else R.color.app_gray_level3
                        )
                    )
                }
        }.attach()

        // Restyles tabs as the selection changes, because the custom views do not follow the
        // TabLayout's own selected colors.
        requireView().findViewById<TabLayout>(R.id.tabVideo).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundView>(R.id.line)?.visible()
                tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                    Resources.getColorCompat(
                            this@BoxVideoDetailFragment,
                            R.color.colorAccent
                    )
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundView>(R.id.line)?.invisible()
                tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                    Resources.getColorCompat(
                            this@BoxVideoDetailFragment,
                            R.color.app_gray_level3
                    )
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RoundView>(R.id.line)?.visible()
                tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                    Resources.getColorCompat(
                            this@BoxVideoDetailFragment,
                            R.color.colorAccent
                    )
                )
                // Moves the pager to the chosen tab. This is needed because user swiping is
                // disabled.
                requireView().findViewById<ViewPager2>(R.id.vpVideo).currentItem = tab.position
            }
        })

        // The popup's whole content view acts as one button. Clicking it opens the report page for
        // this video and closes the popup.
        val popupWindow = object : BasePopupWindow(requireContext()) {
            init {
                setContentView(R.layout.video_view_btn_report)
                setBlurBackgroundEnable(false)
                setOutSideTouchable(true)
            }

            override fun onViewCreated(contentView: View) {
                super.onViewCreated(contentView)
                contentView.onDebouncedClick {
                    navigator.reportPage(videoId)
                    dismiss()
                }
            }
        }

        // Each debounced click on the icon toggles the popup, showing it anchored to the icon or
        // dismissing it.
        requireView().findViewById<AppCompatImageView>(R.id.ivReport).onDebouncedClick {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                popupWindow.showPopupWindow(requireView().findViewById<AppCompatImageView>(R.id.ivReport))
            }
        }

        requireView().findViewById<MotionLayout>(R.id.motionLayout).addTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

            }

            // The flag is true only when the layout settles on the end state. Any other completed
            // state counts as not full screen.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                isFullScreen = when (currentId) {
                    R.id.end -> true
                    else -> false
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if this fragment is hosted by any other activity.
        mActivity = context as WorksDetailActivity
    }

    private fun initData() {
        viewModel.getVideoDetail(videoId)
    }

    // Leaves full screen first instead of letting the page close.
    override fun canFinish(): Boolean {
        // When in full screen, the transition is reversed from end to start and the flag is
        // cleared at once, without waiting for the animation. Returning false consumes the back
        // press. A second press then returns true and the page closes.
        if (isFullScreen) {
            requireView().findViewById<MotionLayout>(R.id.motionLayout).setTransition(R.id.end, R.id.start)
            requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
            isFullScreen = !isFullScreen
            return false
        }
        return true
    }

    /**
     * The adapter uses the child fragment manager and this fragment's lifecycle, so its pages are
     * owned by this fragment.
     */
    inner class VideoViewPagerAdapter: FragmentStateAdapter(this@BoxVideoDetailFragment.childFragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Page 0 is the intro and page 1 the comments, in the same order as the tab labels and
            // the comment-count updates on tab 1.
            return if (position == 0) BoxIntroFragment() else CommentFragment()
        }
    }

}
