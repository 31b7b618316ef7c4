/*
 * Shows one stereoscopic photo by id: the picture loads in a web viewer inside a MotionLayout that
 * switches between a normal and a full layout, with a two-tab pager below for the synopsis and
 * comments. onViewPrepared wires the views and click handlers, subscribes to view-model LiveData
 * and PushEventCenter channels, and then requests the photo; each disparityInfo emission replaces
 * mPhoto and refreshes every counter. Like and collect clicks change mPhoto and the views first,
 * and undo the change when the matching result reports a negative count. isToEnd records which
 * MotionLayout state is showing, and canFinish reads it to decide whether a back press closes the
 * screen.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import androidx.core.os.bundleOf
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Resources
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.invisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.common.web.CustomWebView
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.ThreeDPhoto
import com.app.base.ext.isZh
import com.app.base.push.PushEventCenter
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.ArrowWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.round.RoundView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.data.CountResult
import com.garlafen.fanstown.module.video.widgets.OperateWindow
import com.garlafen.fanstown.module.video.widgets.like.FollowButton
import com.garlafen.fanstown.module.video.widgets.like.LikeView
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Builds the fragment with its arguments. The bundle keys must match the fragmentArgument names
 * read below, and recommendId defaults to empty so that callers without one still pass a String.
 */
fun newImageModelFragment(
    pictureId: String,
    recommendId: String = "",
): ImageModelFragment {
    val fragment = ImageModelFragment()
    fragment.arguments = bundleOf(
        "pictureId" to pictureId,
        "recommendId" to recommendId
    )
    return fragment
}

@AndroidEntryPoint
class ImageModelFragment : Hilt_ImageModelFragment(), OnBackPressedListener {
    private val pictureId by fragmentArgument<String>("pictureId")
    private val recommendId by fragmentArgument<String>("recommendId")
    /**
     * Internal because ImageModelCreateFolderCallback reaches into the fragment for it, as it does
     * for mPhoto.
     */
    internal val viewModel: VideoPlayViewModel by viewModels()
    private lateinit var vpAdapter: VideoViewPagerAdapter
    /**
     * Built on first access, so the locale and WeChat checks in shareWindow() run once, at the
     * first share click, and later clicks reuse that menu.
     */
    private val shareWindow by lazy { shareWindow() }

    @Inject
    lateinit var navigator: VideoNavigator

    @Inject
    lateinit var mOperateWindow: OperateWindow

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var createWindow: InputWindow

    @Inject
    lateinit var selectFolder: SelectFolderWindow

    @Inject
    lateinit var collectAddedWindow: CollectAddedWindow

    @Inject
    lateinit var appDataSource: AppDataSource
    /**
     * These three fields are set together by chooseAFolder just before a collect request and are
     * read by the collectResult observer. They hold whether to show a success toast and the state
     * to restore if the request fails.
     */
    private var showToastAfterOp: Boolean = false
    private var collectBeforeOp: Boolean = false
    private var collectNumBeforeOp: Int = 0
    /**
     * True while the MotionLayout sits at its start state. The full-screen and back buttons flip
     * it, and the comment button and canFinish reset it to true.
     */
    private var isToEnd: Boolean = true
    private var linkUrl = ""
    lateinit var clipboard: ClipboardManager
    /**
     * Replaced on every disparityInfo emission. Until the first emission arrives it is
     * uninitialized, which is why the follow, like and collect clicks check isInitialized.
     */
    lateinit var mPhoto: ThreeDPhoto

    override fun provideLayout(): Any {
        return R.layout.video_fragment_3d_image
    }

    /**
     * The photo request and the view report go out last, after the views, click handlers and
     * observers are in place.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        setUpView()
        initFullStatus()
        subscribeViewModel()
        viewModel.getStereoPhotos(pictureId)
        viewModel.viewStereoPhoto(pictureId, "", recommendId)
    }

    private fun subscribeViewModel() {
        // Each emission is a full refresh: the counters, like and collect checks, viewer URL and
        // avatar are rewritten from the new photo, and then the follow state and the event
        // center's current photo are updated.
        viewModel.disparityInfo.observe(this) { photo ->
            mPhoto = photo
            requireView().findViewById<TextView>(R.id.titleText).text = photo.title
            linkUrl = getShowUrl(photo.getUrl())
            requireView().findViewById<CustomWebView>(R.id.webView).startLoad(linkUrl)
            // Tab 1 is the comment tab. Its label is the comment string, a space and the count, so
            // 12 comments reads as that label followed by 12.
            requireView().findViewById<TabLayout>(R.id.tabVideo).getTabAt(1)?.customView?.findViewById<TextView>(R.id.name)?.text =
                getString(R.string.video_comment) + " " + photo.commentNum
            ImageLoaderFactory.getImageLoader()
                .display(requireView().findViewById<CircleImageView>(R.id.userHead), photo.photo)
            requireView().findViewById<FollowButton>(R.id.followBtn).visibility =
                if (photo.interestUser) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.likeNum).text =
                photo.enamouredNum.toString()
            requireView().findViewById<LikeView>(R.id.like).setChecked(photo.isEnamoured)
            requireView().findViewById<TextView>(R.id.collectNum).text =
                photo.collectNum.toString()
            requireView().findViewById<LikeView>(R.id.collect).setChecked(photo.collect)
            requireView().findViewById<AppCompatTextView>(R.id.btnFSComment).text =
                photo.commentNum.toString()
            requireView().findViewById<AppCompatTextView>(R.id.btnFSForward).text =
                photo.shareNum.toString()
            viewModel.getUserIsInterest(photo.sourceUserId)
            videoEventCenter.setCurrentPhoto(photo)
            // For the owner, the more (delete) button is shown, the report button is removed from
            // the MotionLayout and the follow button is hidden. Later emissions do not undo the
            // removal.
            val userId = appDataSource.user().userId
            if (userId == photo.sourceUserId) {
                requireView().findViewById<ImageView>(R.id.btnFullMore).visible()
                requireView().findViewById<MotionLayout>(R.id.motionLayout)
                    .removeView(requireView().findViewById<AppCompatImageView>(R.id.btnReport))
                requireView().findViewById<FollowButton>(R.id.followBtn).gone()
            } else {
                requireView().findViewById<ImageView>(R.id.btnFullMore).gone()
            }

        }
        // getTabAt returns null for an index outside 0..1, so such pages are ignored rather than
        // failing.
        videoEventCenter.currentPage.observe(this) {
            val pos = requireView().findViewById<TabLayout>(R.id.tabVideo).getTabAt(it)
            pos?.select()
        }
        // Keeps the comment tab label in the same label-space-count format as the disparityInfo
        // observer.
        videoEventCenter.commentNumber.observe(this) {
            requireView().findViewById<TabLayout>(R.id.tabVideo).getTabAt(1)?.customView?.findViewById<TextView>(R.id.name)?.text =
                getString(R.string.video_comment) + " " + it
        }
        viewModel.actResult.observe(this) {
            // A count of zero or more means the request succeeded. Otherwise the optimistic toggle
            // made by the like click is undone.
            if (it.numCount >= 0) {
                // The toast confirms only a like; a successful unlike updates the count silently.
                if (mPhoto.isLiked()) {
                    TipsManager.showMessage(getString(R.string.video_like_success))
                }
                requireView().findViewById<TextView>(R.id.likeNum).text =
                    mPhoto.enamouredNum.toString()
                // Broadcast on the same channel name that the receiverWorks("like") observer below
                // listens to.
                PushEventCenter.pushWorks(mPhoto, "like")
            } else {
                TipsManager.showMessage(getString(R.string.video_operation_fail))
                requireView().findViewById<LikeView>(R.id.like).toggle()
                mPhoto.likeClick()
            }
        }
        viewModel.collectFolders.observe(this) {
            // A non-empty list goes to the folder picker. Null or empty opens the create-folder
            // input instead, with a fixed 12-character limit in every locale, unlike
            // onCreateFolder.
            if (it != null && it.isNotEmpty()) {
                selectFolder.setData(it)
            } else {
                createWindow.apply {
                    setInputText("")
                    setInputHint(getString(R.string.video_hint_folder))
                    setInputMaxLength(12)
                    setOnTextConfirm { content ->
                        viewModel.addCollectFolder(
                            content,
                            AppContext.get().currLocale.isZh(),
                            "static"
                        ) { folderId ->
                            if (folderId == null) {
                                // A null folder id means failure; the input window is not
                                // dismissed, so the name can be retried.
                                TipsManager.showMessage(getString(R.string.video_operation_fail))
                            } else {
                                createWindow.dismiss()
                                collectAddedWindow.showPopupWindow()
                                // No success toast follows, since showToast is false; the
                                // collect-added window was shown instead.
                                chooseAFolder(folderId, false)
                            }
                        }
                    }
                }
                createWindow.showPopupWindow()
            }
        }
        viewModel.collectResult.observe(this) { result ->
            if (result.numCount < 0) {
                // The rollback uses the snapshot taken in chooseAFolder. For example, an
                // uncollected photo with 5 collects becomes collected with 6 when a folder is
                // chosen, and a failed result restores false and 5.
                requireView().findViewById<LikeView>(R.id.collect).toggle()
                mPhoto.collect = collectBeforeOp
                mPhoto.collectNum = collectNumBeforeOp
            } else {
                // The toast appears only for selectFolder picks (showToast true) that end
                // collected.
                if (showToastAfterOp) {
                    if (mPhoto.collect) {
                        TipsManager.showMessage(getString(R.string.video_collect_success))
                    }
                }
                mPhoto.collect = mPhoto.collect
                requireView().findViewById<TextView>(R.id.collectNum).text =
                    mPhoto.collectNum.toString()
            }
        }
        PushEventCenter.receiverMessage<Boolean>("follow_status")
            .observe(this) {
                mPhoto.interestUser = it!!
                mPhoto.interestUser = it
                // The broadcast value decides the follow state; a false value also resets the
                // button before it becomes visible again.
                if (!mPhoto.interestUser) {
                    requireView().findViewById<FollowButton>(R.id.followBtn).reset()
                }
                requireView().findViewById<FollowButton>(R.id.followBtn).visibility =
                    if (mPhoto.interestUser) View.GONE else View.VISIBLE
            }
        PushEventCenter.receiverWorks("like").observe(this) {
            // Whatever is pushed on this channel overwrites both the liked flag and the count, and
            // both views are redrawn from mPhoto.
            mPhoto.updateLiked(it.isLiked())
            mPhoto.enamouredNum = it.enamouredNum
            requireView().findViewById<LikeView>(R.id.like).setChecked(mPhoto.isLiked())
            requireView().findViewById<TextView>(R.id.likeNum).text =
                mPhoto.enamouredNum.toString()
        }
        PushEventCenter.receiverWorks("collect").observe(this) {
            mPhoto.collect = it.collect
            mPhoto.collectNum = it.collectNum
            // The label and check are written from the broadcast values, which were just copied
            // into mPhoto.
            requireView().findViewById<TextView>(R.id.collectNum).text =
                it.collectNum.toString()
            requireView().findViewById<LikeView>(R.id.collect).setChecked(it.collect)
        }
        viewModel.pictureLiveData.observe(this) {
            Timber.d("jdoe,:$it")
            // Only the Int 1 counts as a successful delete, and any other value or type is just
            // logged. On success the id is broadcast on the delete channel and the host activity
            // closes.
            if (it is Int) {
                if (it == 1) {
                    TipsManager.showMessage(getString(R.string.video_delete_succeed))
                    PushEventCenter.pushMessage(mPhoto.id, "delete")
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Only the positive button deletes, using mPhoto's id and portfolio id. The menu that leads
     * here hangs off btnFullMore, which the disparityInfo observer shows only to the owner.
     */
    internal fun confirmDelete() {
        DialogManager.showConfirmDialog(requireContext()) {
            title = getString(R.string.tips)
            message = getString(R.string.video_confirm_delete_image)
            negativeListener = { it.dismiss() }
            positiveListener = {
                it.dismiss()
                viewModel.deletePicture(mPhoto.id, mPhoto.getPortfolioId())
            }
        }
    }

    private fun setUpView() {
        requireView().findViewById<AppTitleLayout>(R.id.playAtl).apply {
            setTitle(R.string.stereoscopic_photo)
            centerTitleTextWithNavigation()
        }
        requireView().findViewById<CustomWebView>(R.id.webView).bindFragment(this@ImageModelFragment)
        vpAdapter = VideoViewPagerAdapter()
        // Swiping is disabled, so pages change only through tab selection.
        requireView().findViewById<ViewPager2>(R.id.vpVideo).apply {
            adapter = vpAdapter
            isUserInputEnabled = false
        }
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tabVideo),
            requireView().findViewById<ViewPager2>(R.id.vpVideo),
            object : TabLayoutMediator.TabConfigurationStrategy {
                // Tab 0 starts styled as selected (accent text, visible underline) and tab 1 as
                // unselected; the listener below keeps the styling in step with later selections.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    val tabView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.video_item_tab, null)
                    val name = tabView.findViewById<TextView>(R.id.name)
                    name.text =
                        if (position == 0) getString(R.string.video_synopsis) else getString(R.string.video_comment)
                    if (position == 0) tabView.findViewById<RoundView>(R.id.line).visible() else
                        tabView.findViewById<RoundView>(R.id.line).invisible()
                    name.setTextColor(
                        Resources.getColorCompat(
                            this@ImageModelFragment,
                            if (position == 0) R.color.colorAccent else R.color.app_gray_level3
                        )
                    )
                    tab.customView = tabView
                }
            }).attach()
        requireView().findViewById<TabLayout>(R.id.tabVideo)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Selecting a tab also sets the pager item, which is the only way the page moves
                // since user swipes are off.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<RoundView>(R.id.line)?.let { it.visible() }
                    tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                        Resources.getColorCompat(
                            this@ImageModelFragment,
                            R.color.colorAccent
                        )
                    )
                    requireView().findViewById<ViewPager2>(R.id.vpVideo)
                        .setCurrentItem(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<RoundView>(R.id.line)?.let { it.invisible() }
                    tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                        Resources.getColorCompat(
                            this@ImageModelFragment,
                            R.color.app_gray_level3
                        )
                    )
                }

                // Reselection reapplies the selected styling, so a tab keeps its accent look when
                // tapped again.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<RoundView>(R.id.line)?.let { it.visible() }
                    tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(
                        Resources.getColorCompat(
                            this@ImageModelFragment,
                            R.color.colorAccent
                        )
                    )
                }
            })

        val popupWindow = ArrowWindow(requireContext()).apply {
            // Reporting needs only pictureId, so this works before the photo has loaded.
            setTextButton(getString(R.string.video_report)) {
                navigator.reportPage(pictureId)
                dismiss()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnReport).onDebouncedClick {
            popupWindow.showPopupWindow(requireView().findViewById<AppCompatImageView>(R.id.btnReport))
        }
        requireView().findViewById<ImageView>(R.id.btnBack).onDebouncedClick {
            // Forcing the end-to-start transition and then running it to its end returns the
            // layout to its start state, whatever transition was set before.
            requireView().findViewById<MotionLayout>(R.id.motionLayout)
                .setTransition(R.id.end, R.id.start)
            requireView().findViewById<AppCompatImageView>(R.id.fullScreen)
                .setImageResource(R.drawable.video_full_screen)
            isToEnd = !isToEnd
            requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
        }

        requireView().findViewById<FollowButton>(R.id.followBtn).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            // The request and the broadcast both carry the negated follow state, read before the
            // local field is flipped at the end of the handler.
            viewModel.followOrCancel(!mPhoto.interestUser, mPhoto.sourceUserId)
            requireView().findViewById<FollowButton>(R.id.followBtn).start()
            PushEventCenter.pushMessage(!mPhoto.interestUser, "follow_status")
            mPhoto.interestUser = !mPhoto.interestUser
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnFSComment).onDebouncedClick {
            isToEnd = true
            requireView().findViewById<MotionLayout>(R.id.motionLayout)
                .setTransition(R.id.end, R.id.start)
            requireView().findViewById<AppCompatImageView>(R.id.fullScreen)
                .setImageResource(R.drawable.video_full_screen)
            requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
            // After returning to the start layout, this asks the event center to show page 1, the
            // comment tab index.
            videoEventCenter.setPage(1)
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnFSForward).onDebouncedClick {
            shareWindow.showPopupWindow()
        }

        selectFolder.onCreateFolder = {
            val locale = AppContext.get().currLocale
            val isZh = locale.isZh()
            createWindow.apply {
                setInputText("")
                setInputHint(getString(R.string.video_hint_folder))
                // Folder names may be 12 characters long in a Chinese locale and 20 otherwise.
                setInputMaxLength(if (isZh) 12 else 20)
                setOnTextConfirm { content ->
                    viewModel.addCollectFolder(
                        content,
                        AppContext.get().currLocale.isZh(),
                        "static"
                    ) { folderId ->
                        if (folderId == null) {
                            TipsManager.showMessage(getString(R.string.video_operation_fail))
                        } else {
                            createWindow.dismiss()
                            collectAddedWindow.showPopupWindow()
                            chooseAFolder(folderId, false)
                        }
                    }

                }
            }
            createWindow.showPopupWindow()
        }
        selectFolder.onSelectFolder = {
            requireView().findViewById<LikeView>(R.id.collect).toggle()
            // An empty folder id means no folder was chosen, so the photo counts as not collected
            // once chooseAFolder has run.
            chooseAFolder(it, true)
            mPhoto.collect = it.isNotEmpty()
        }

        //延迟 500ms 后重新设置标题
        lifecycleScope.launch {
            // Runs on the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed within the 500 ms.
            delay(500)
            requireView().findViewById<AppTitleLayout>(R.id.playAtl)
                .setTitle(R.string.stereoscopic_photo)
        }
    }

    override fun onResume() {
        super.onResume()

        // The title is reapplied on every resume as well as after the delayed reset in setUpView.
        requireView().findViewById<AppTitleLayout>(R.id.playAtl)
            .setTitle(R.string.stereoscopic_photo)
    }

    private fun initFullStatus() {
        val popupWindow = ArrowWindow(requireContext()).apply {
            setTextButton(getString(R.string.delete)) {
                confirmDelete()
                dismiss()
            }
        }
        // The guide window's next action forwards to the view model.
        mOperateWindow.onJumpNext = {
            viewModel.jumpGuide()
        }
        requireView().findViewById<ImageView>(R.id.btnFullMore).onDebouncedClick {
            popupWindow.showPopupWindow(it)
        }
        // The view and mPhoto flip before the request, so likeOrCancel carries the post-click
        // liked state.
        requireView().findViewById<FrameLayout>(R.id.flLike).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            requireView().findViewById<LikeView>(R.id.like).toggle()
            mPhoto.likeClick()
            viewModel.likeOrCancel(
                mPhoto.isLiked(),
                mPhoto.modelId,
                mPhoto.sourceUserId,
                mPhoto.designedType
            )
        }
        requireView().findViewById<FrameLayout>(R.id.flCollect).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            // If the photo is already collected, this fetches folders, and their observer opens
            // the picker or the create window. If not, it calls chooseAFolder with a fixed
            // non-empty id, which counts as adding and skips the toast.
            if (mPhoto.collect) {
                viewModel.getCollectFolders(mPhoto.id, "static")
            } else {
                chooseAFolder("3", false)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.fullScreen).onDebouncedClick {

            // Example: from the start state (isToEnd true), a click sets start-to-end, shows the
            // cancel icon, may show the guide window, flips isToEnd to false and animates to end;
            // the next click reverses all of this.
            if (isToEnd) {
                requireView().findViewById<MotionLayout>(R.id.motionLayout)
                    .setTransition(R.id.start, R.id.end)
                requireView().findViewById<AppCompatImageView>(R.id.fullScreen)
                    .setImageResource(R.drawable.video_cancel_full)
            } else {
                requireView().findViewById<MotionLayout>(R.id.motionLayout)
                    .setTransition(R.id.end, R.id.start)
                requireView().findViewById<AppCompatImageView>(R.id.fullScreen)
                    .setImageResource(R.drawable.video_full_screen)
            }
            // The guide window appears only on the way into the end state, and only while the
            // user's isGuide flag is set.
            if (isToEnd && appDataSource.user().isGuide) {
                mOperateWindow.showPopupWindow()
            }
            isToEnd = !isToEnd
            requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
        }
        (requireView().findViewById<MotionLayout>(R.id.motionLayout)).setTransitionListener(object :
            MotionLayout.TransitionListener {
            // The web viewer is paused for the whole transition and resumed when it completes.
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
                requireView().findViewById<CustomWebView>(R.id.webView).onPause()
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                requireView().findViewById<CustomWebView>(R.id.webView).onResume()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * Snapshots state for rollback, adjusts the local count, sends a collect request unless
     * nothing changes, and then sets collect from whether an id was given. Cases: uncollected with
     * an id gives +1 and a request; uncollected with an empty id changes nothing; collected with
     * an id keeps the count and requests a move; collected at 8 with an empty id drops to 7 and
     * requests removal.
     */
    private fun chooseAFolder(folderId: String, showToast: Boolean) {
        showToastAfterOp = showToast
        collectBeforeOp = mPhoto.collect
        collectNumBeforeOp = mPhoto.collectNum
        val selectCurrent = folderId.isNotEmpty()
        if (!mPhoto.collect) {
            if (selectCurrent){
                //添加收藏
                mPhoto.collectNum += 1
            }
        } else {
            //已收藏：未选择文件夹（取消收藏）时数量 -1，移动到其他文件夹时数量不变
            if (!selectCurrent) mPhoto.collectNum -= 1
        }
        //可收藏可移动，只有【非收藏并且未选择文件夹（取消收藏）】不需要处理后端
        if (mPhoto.collect || selectCurrent) {
            viewModel.collectOrCancel(
                mPhoto.getMediaType(),
                mPhoto.id,
                mPhoto.sourceUserId,
                folderId
            ) {
                // The completion broadcast is sent only when a folder was chosen, not after a
                // removal.
                if (folderId.isNotEmpty()) {
                    PushEventCenter.pushWorks(mPhoto, "collect")
                }
            }
        }
        // Set after the request is issued; the snapshot taken above keeps the prior value for the
        // collectResult rollback.
        mPhoto.collect = selectCurrent
    }

    /**
     * Appends the path and query directly to the base web URL and adds pic unencoded; a null pic
     * is appended as the text null.
     */
    private fun getShowUrl(pic: String?): String {
        val url = StringBuffer()
        url.append(DataContext.baseWebUrl())
            .append("pc-model-viewer")
            .append("?page=viewer")
            .append("&url=")
            .append(pic)
        return url.toString()
    }

    private fun shareWindow(): MenuWindow {
        val isZh = AppContext.get().currLocale.isZh()
        val menuList = mutableListOf<MenuBean>().apply {
            // The menu has four entries in a Chinese locale or when WeChat is installed, and two
            // otherwise: friend share and copy link. Copy link always comes last.
            if (isZh) {
                add(MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0))
                add(MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0))
                add(MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0))
            } else {
                if (WeChatManager.getInstance().isInstalledWeChat) {
                    add(MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0))
                    add(MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0))
                    add(MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0))
                } else {
                    add(MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0))
                }
            }
            add(MenuBean(R.drawable.icon_share_link, R.string.copy_link, 0))

        }
        val window = ShareMenuWindow(this, requireContext())
        window.setMenuList(menuList)
        return window
    }

    /**
     * Sends the share with an h5 link built from the base web URL and the photo id, and bumps the
     * local shareNum at once. The forward label shows the new count only after the next
     * disparityInfo emission.
     */
    internal fun sharedInfoPost() {
        viewModel.shareInfo(
            mPhoto.id,
            mPhoto.getMediaType(),
            "${DataContext.baseWebUrl()}/h5-share/?id=${mPhoto.id}",
            mPhoto.sourceUserId
        )
        mPhoto.shareNum += 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // view may already be null by onDestroy, so the lookup is null-safe.
        view?.findViewById<CustomWebView>(R.id.webView)?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Example: in the end state (isToEnd false), the back press is consumed: the layout animates
     * to start, the icon resets, isToEnd becomes true and false is returned. The next back press
     * then returns true.
     */
    override fun canFinish(): Boolean {
        return if (isToEnd) {
            true
        } else {
            requireView().findViewById<MotionLayout>(R.id.motionLayout)
                .setTransition(R.id.end, R.id.start)
            requireView().findViewById<AppCompatImageView>(R.id.fullScreen)
                .setImageResource(R.drawable.video_full_screen)
            isToEnd = true
            requireView().findViewById<MotionLayout>(R.id.motionLayout).transitionToEnd()
            false
        }
    }

    /**
     * Two pages that match the tabs: 0 is the synopsis page and 1 the comment page. The adapter is
     * built on childFragmentManager and the fragment's lifecycle.
     */
    inner class VideoViewPagerAdapter : FragmentStateAdapter(this@ImageModelFragment.childFragmentManager, lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0)
                StaticIntroFragment()
            else CommentFragment()
        }
    }
}
