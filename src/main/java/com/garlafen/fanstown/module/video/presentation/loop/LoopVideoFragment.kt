/*
 * Shows a vertically paged feed of loop videos and plays the selected page with one shared
 * ExoPlayer, moving its view into each page's container. Pages are requested in onStartLoad and
 * arrive through the loopVideos observer in updateListData. PagerLayoutManager callbacks
 * (onInitComplete, onPageSelected) call startPlay, which sets the shared `video` field that like,
 * collect, follow, share, edit and download handling then act on. Downloads pass a permission
 * request and the access rules in invokeDownload before Aria creates a task, and its listener
 * callbacks open and close the progress window. The player is built and Aria registered in
 * onViewPrepared, and both are torn down in onDestroyView.
 */
package com.garlafen.fanstown.module.video.presentation.loop

import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.OrientationHelper
import com.android.base.adapter.wrapper.WrapperAdapter
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.common.MediaScannerUtil
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.DownloadFile
import com.app.base.data.models.LoopVideo
import com.app.base.data.models.PageData
import com.app.base.data.models.getDownloadInfo
import com.app.base.ext.handlePageDataWithoutState
import com.app.base.ext.isZh
import com.app.base.permissions.getPermission
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.adapter.ActionType
import com.garlafen.fanstown.module.video.adapter.LoopVideoItemAdapter
import com.garlafen.fanstown.module.video.adapter.OnActionListener
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.listener.OnViewPagerListener
import com.garlafen.fanstown.module.video.presentation.detail.VideoPlayViewModel
import com.garlafen.fanstown.module.video.widgets.PagerLayoutManager
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow
import com.garlafen.fanstown.module.video.widgets.window.DownloadWindow
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.android.synthetic.main.video_fragment_loop_video.*
import timber.log.Timber

/**
 * The three values are read back through the fragmentArgument delegates below; keyword defaults to
 * empty and is passed unchanged to videoContentList.
 */
fun newLoopVideoFragment(id: String, enterType: String, keyword: String = "") = LoopVideoFragment().apply {
    arguments = bundleOf("id" to id, "enterType" to enterType, "keyword" to keyword)
}

@AndroidEntryPoint
class LoopVideoFragment : Hilt_LoopVideoFragment(), OnViewPagerListener, DownloadTaskListener {
    @Inject
    lateinit var adapter: LoopVideoItemAdapter

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var downloadWindow: DownloadWindow

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var appDataSource: AppDataSource

    internal val viewModel by viewModels<VideoPlayViewModel>()
    /**
     * The item that the latest action or playback applies to, set by onAction and startPlay and
     * read by the observers, the share and menu windows and LoopVideoCreateFolder; being lateinit,
     * reading it before either has run throws.
     */
    internal lateinit var video: LoopVideo

    /**
     * Holds the result of handlePageDataWithoutState for the latest page; onPageSelected only
     * loads more while it is true.
     */
    private var hasMore: Boolean = false
    /**
     * Container of the page that currently holds the player view; it is emptied on each page
     * change before the view is attached elsewhere.
     */
    private var flContainer: FrameLayout? = null
    private var id by fragmentArgument<String>("id")
    private var enterType by fragmentArgument<String>("enterType")
    private var keyword by fragmentArgument<String>("keyword")

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * setUpView.
     */
    private val pagerLayoutManager by lazy { PagerLayoutManager(requireContext(), OrientationHelper.VERTICAL, false) }

    /**
     * Used only to open the author's page; videoNavigator below handles comments and sharing.
     */
    @Inject
    lateinit var navigator: VideoNavigator

    /**
     * Built on the first SHARE tap, so the locale and WeChat-installed checks in shareWindow run
     * once and are not repeated later.
     */
    private val shareWindow: MenuWindow by lazy { shareWindow() }

    @Inject
    lateinit var videoNavigator: VideoNavigator

    @Inject
    lateinit var collectAddedWindow: CollectAddedWindow

    @Inject
    lateinit var folderDialog: SelectFolderWindow

    @Inject
    lateinit var createWindow: InputWindow
    private val mMenuWindow by lazy { createMenuWindow() }

    /**
     * Index of the selected page; only read to put the failing item's URL into the playback error
     * report.
     */
    private var currIndex = 0

    override fun provideLayout(): Int? {
        return R.layout.video_fragment_loop_video
    }

    /**
     * Set in onViewPrepared; LoopVideoShareWindow writes the copied link into it.
     */
    internal lateinit var clipboard: ClipboardManager

    /**
     * initPlayerView runs first so mExoPlayer and mPlayView exist before any page callback can
     * reach startPlay; Aria is registered last and unregistered in onDestroyView.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        initPlayerView()
        setUpView()
        subscribeLiveData()
        autoRefresh()
        Aria.download(this).register()
    }

    private fun subscribeLiveData() {
        // Each observer writes its result into the current video and redraws only that row through
        // notifyElementChanged.
        viewModel.downloadCount.observe(this) {
            video.downloadNum = it.numCount
            adapter.notifyElementChanged(video)
        }
        viewModel.loopVideos.observe(this) { videos ->
            updateListData(videos)
        }

        viewModel.actResult.observe(this) {
            // A negative numCount marks failure: likeClick is called on the item again and the row
            // is redrawn; otherwise the like is pushed, and the toast shows only if the item is
            // now liked.
            if (it.numCount < 0) {
                TipsManager.showMessage(getString(R.string.video_operation_fail))
                video.likeClick()
                adapter.notifyElementChanged(video)
            } else {
                PushEventCenter.pushWorks(video as BaseInteractWorks, "like")
                if (video.isLiked()) {
                    TipsManager.showMessage(getString(R.string.video_like_success))
                }
            }
        }
        viewModel.collectResult.observe(this) {
            if (it.numCount >= 0) {
                PushEventCenter.pushWorks(video as BaseInteractWorks, "collect")
            }
        }
        // A null or empty list opens the create-folder input instead of filling the picker; this
        // path always allows 12 characters, while the picker's create button chooses 12 or 20 by
        // locale.
        viewModel.collectFolders.observe(this) { folders ->
            if (folders.isNullOrEmpty()) {
                createWindow.setInputText("")
                createWindow.setInputHint(getString(R.string.video_hint_folder))
                createWindow.setInputMaxLength(12)
                createWindow.setOnTextConfirm(CreateFolderCallback(this, createWindow))
                createWindow.showPopupWindow()
            } else {
                folderDialog.setData(folders)
            }
        }
        // The first value is the follow state and the third the author's fans count. The download
        // resumes only when both the first and second values are true.
        viewModel.fansCount.observe(this) {
            video.interestUser = it.first
            if (it.first && it.second) {
                checkStoragePermission(video)
            }
            adapter.notifyElementChanged(video)
        }
        videoEventCenter.commentNumber.observe(this) {
            video.commentNum = it
            adapter.notifyElementChanged(video)
        }
        // Copies the edited fields from the pushed works onto the current item, so the row shows
        // them without reloading the feed.
        PushEventCenter.receiverWorks("edit").observe(this) {
            video.intro = it.intro
            video.subscribeType = it.subscribeType
            video.isDownload = (it as LoopVideo).isDownload
            video.labels = it.labels
            video.isPubliclyVisible = it.isPubliclyVisible
            video.smallPicture = it.smallPicture
            adapter.notifyElementChanged(video)
        }
    }

    /**
     * The download starts only from getPermission's callback, and this is the single entry to
     * invokeDownload.
     */
    private fun checkStoragePermission(item: LoopVideo) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requireActivity().getPermission(permissions) {
            invokeDownload(item)
        }
    }

    private fun setUpView() {
        setRefreshEnable(false)
        ivBack.onDebouncedClick {
            requireActivity().finish()
        }
        pagerLayoutManager.setOnViewPagerListener(this)
        rvVideos.layoutManager = pagerLayoutManager
        // Each action first makes the tapped item the current video, so later observer results and
        // windows apply to that item.
        adapter.actionListener = object : OnActionListener {
            override fun onAction(item: LoopVideo, type: ActionType) {
                video = item
                when (type) {
                    ActionType.LIKE -> {
                        viewModel.likeOrCancel(item.isLiked(), item.id, item.userId, "normal")
                    }

                    ActionType.COLLECT -> {
                        // An item already collected loads its folders, and the collectFolders
                        // observer then shows the picker or the create input; an uncollected item
                        // is collected straight into folder id "2".
                        if (item.collect) {
                            viewModel.getCollectFolders(item.id, "normal")
                        } else chooseAFolder("2", item)
                    }

                    ActionType.FOLLOW -> {
                        viewModel.followOrCancel(item.interestUser, item.userId)
                    }

                    ActionType.SHARE -> {
                        shareWindow.showPopupWindow()
                    }

                    ActionType.COMMENT -> {
                        videoNavigator.showLoopVideoCommentPage(video)
                    }

                    ActionType.DOWNLOAD -> {
                        checkStoragePermission(item)
                    }

                    ActionType.EDIT -> {
                        mMenuWindow.showPopupWindow()
                    }

                    // Only the logs run for every tap; the author's page opens only inside the
                    // activity with that class name and only when no fragment with the MeFragment
                    // class name is in its fragment manager.
                    ActionType.AVATAR -> {
                        Timber.e("Activity:${requireActivity().javaClass.name}")
                        requireActivity().supportFragmentManager.fragments.forEach {
                            Timber.e("Activity:${it.javaClass.name}")
                        }
                        val meFragment =
                            requireActivity().supportFragmentManager.fragments.find { it.javaClass.name == "com.garlafen.module.home.main.presentation.me.MeFragment" }
                        if (requireActivity().javaClass.name == "com.garlafen.fanstown.module.video.WorksDetailActivity" && meFragment == null) {
                            navigator.userInfoPage(video.userId)
                        }
                    }

                    else -> {}
                }
            }
        }
        // setupLoadMore wraps the adapter, which is why onPageSelected casts rvVideos.adapter back
        // to WrapperAdapter to load more.
        setDataManager(adapter)
        rvVideos.adapter = setupLoadMore(adapter)
        // Locale sets the folder-name limit: 12 characters when isZh is true, 20 otherwise.
        folderDialog.onCreateFolder = {
            val isZh = isZh(AppContext.get().currLocale)
            createWindow.setInputText("")
            createWindow.setInputHint(getString(R.string.video_hint_folder))
            createWindow.setInputMaxLength(if (isZh) 12 else 20)
            createWindow.setOnTextConfirm(CreateFolderCallback(this, createWindow))
            createWindow.showPopupWindow()
        }
        // A picked folder collects the current video, which is the item whose COLLECT action
        // loaded the folders.
        folderDialog.onSelectFolder = {
            chooseAFolder(it, video)
        }

        pager.changePageSetting(1, 3)
    }

    /**
     * Checks run in order: the user's own works always download; a "fans" works stops at a follow
     * prompt while the author isn't followed; any other works downloads only if isDownload is set
     * and its type isn't "pay". For example, a followed "fans" works with isDownload false ends at
     * the refusal dialog.
     */
    private fun invokeDownload(item: LoopVideo) {
        // Set before any branch because startDownload names the file after downloadItem.id.
        downloadItem = item
        Timber.e("download info:${item.getDownloadInfo()}")
        if (item.userId == appDataSource.user().userId) {
            startDownload(item.getDownloadInfo())
            return
        }
        if (item.subscribeType == "fans") {
            //关注可见：未关注时提示关注后下载
            if (item.interestUser.not()) {
                DialogManager.showConfirmDialog(this) {
                    setTitle(getString(R.string.dialog_title))
                    setMessage(getString(R.string.video_only_fans_downloadable))
                    disableNegative()
                    setPositiveText(getString(R.string.video_follow_download))
                    // The follow is sent with a trailing true, so its result continues the
                    // download: fansCount then calls checkStoragePermission when both its first
                    // and second values are true.
                    setPositiveListener(FollowDialogCallback(this@LoopVideoFragment, item))
                }


                return
            }
        }
        if (item.isDownload && item.subscribeType != "pay") {
            //允许下载且不是付费作品
            startDownload(item.getDownloadInfo())
            return
        }
        DialogManager.showConfirmDialog(this) {
            setTitle(getString(R.string.dialog_title))
            setMessage(getString(R.string.video_download_disable))
            disableNegative()
        }
    }

    /**
     * An empty folder id uncollects, and skips the "added to folder" popup after the request
     * completes.
     */
    private fun chooseAFolder(foldId: String, video: LoopVideo) {
        val hasFolder = foldId.isNotEmpty()
        viewModel.collectOrCancel(
            "normal",
            video.id,
            video.userId,
            foldId,
            CollectToggleAction(video, hasFolder, this)
        )
    }

    /**
     * If onInitComplete arrived while the list was empty, firstPagePending is set and a one-shot
     * layout hook starts row 0 once the loaded rows are laid out.
     */
    private fun updateListData(pageData: PageData<LoopVideo>) {
        hasMore = handlePageDataWithoutState(pageData) {
            refreshCompleted()
        }
        // The rows of the feed stand once the list has laid them out.
        if (firstPagePending) rvVideos.doOnNextLayout {
            val first = rvVideos.layoutManager?.findViewByPosition(0)
            // The flag is checked and cleared inside the hook, so row 0 starts at most once even
            // when several pages register hooks before a layout; if the list is still empty or row
            // 0 has no view, the flag stays set for the next page.
            if (firstPagePending && !adapter.isEmpty && first != null) {
                firstPagePending = false
                startPlay(0, first)
            }
        }
    }

    /**
     * Asks for the pager's current page with the fragment's id, keyword and enterType; results
     * come back through loopVideos.
     */
    override fun onStartLoad() {
        super.onStartLoad()
        viewModel.videoContentList(id, pager.currentPage, pager.pageSize, keyword, enterType)
    }

    private fun createMenuWindow(): MenuWindow {
        val list = listOf(
            MenuBean(R.mipmap.video_ic_edit_gray, R.string.edit),
            MenuBean(R.drawable.ic_delete, R.string.delete))
        val window = LoopVideoMenuWindow(this, requireContext())
        return window.apply { setMenuList(list) }
    }

    /**
     * A Chinese locale always lists the WeChat entries; other locales list them only when WeChat
     * is installed, and copy link is appended last in every case. For example, an English locale
     * without WeChat gets share-to-friend and copy link only.
     */
    private fun shareWindow(): MenuWindow {
        //分享给微信好友和朋友圈
        val isZh = isZh(AppContext.get().currLocale)
        val list = if (isZh) {
            mutableListOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
            )
        } else {
            if (WeChatManager.getInstance().isInstalledWeChat()) mutableListOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
            ) else mutableListOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0)
            )
        }.apply {

            this.add(MenuBean(R.drawable.icon_share_link, R.string.copy_link, 0))
        }
        val window = LoopVideoShareWindow(this, requireContext())
        return window.apply { setMenuList(list) }
    }

    private var sharePath = ""

    /**
     * Reports the share and raises the local share count at once, without waiting for the
     * request's result.
     */
    internal fun shareInfo(video: LoopVideo) {
        viewModel.shareInfo(video.id, "normal", sharePath, video.userId)
        video.shareNum++
        adapter.notifyElementChanged(video)
        val file = File("")
        file.length()
    }

    /**
     * One player and one view serve every page; startPlay moves the view into the selected page's
     * container.
     */
    private lateinit var mExoPlayer: ExoPlayer
    private lateinit var mPlayView: StyledPlayerView
    private lateinit var mMediaSource: MediaSource.Factory
    private val playViewModel by viewModels<LoopPlayViewModel>()

    /**
     * The cache data source from LoopPlayViewModel feeds the progressive source factory that
     * startPlay uses for every URL. REPEAT_MODE_ONE makes ExoPlayer restart the item instead of
     * ending, so the loop keeps playing.
     */
    private fun initPlayerView(): Boolean {
        mPlayView = playViewModel.initStylePlayView(requireContext())
        val cacheDataSourceFactory = playViewModel.buildCacheDataSource(requireContext())
        mMediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory);
        mExoPlayer = playViewModel.initExoPlayer(requireActivity(), mMediaSource)
        mExoPlayer.playWhenReady = true
        mExoPlayer.addListener(playerBackListener)
        mExoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        mPlayView.player = mExoPlayer
        return true
    }

    /**
     * A non-null error is posted to Bugly with the URL of the item at currIndex; a null error only
     * logs completion.
     */
    private fun playEnded(error: PlaybackException?) {
        if (error != null) {
            CrashReport.postCatchedException(
                RuntimeException(
                    "PlayerError:${error.message},url:${adapter.getItem(currIndex)?.getUrl()}",
                    error
                )
            )
            Timber.e("视频播放失败:error == $error")
        } else Timber.e(">>>>播放完成:position:$currIndex")
    }

    /**
     * The view is removed from its old parent first, since a view can have only one parent. The
     * item at position becomes the current video, its source replaces the previous one, the player
     * prepares and plays, and viewStereoPhoto is called with the signed-in user id.
     */
    private fun startPlay(position: Int, itemView: View) {
        if (mPlayView.parent != null) {
            (mPlayView.parent as ViewGroup).removeView(mPlayView)
        }
        video = adapter.getItem(position) as LoopVideo
        flContainer = itemView.findViewById(R.id.flContainer)
        flContainer?.removeAllViews()
        flContainer?.addView(mPlayView)
        val mediaSource = mMediaSource.createMediaSource(MediaItem.fromUri(video.getUrl()))
        mExoPlayer.setMediaSource(mediaSource)
        mExoPlayer.prepare()
        mExoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        mExoPlayer.playWhenReady = true
        Timber.v("VideoUrl----${video.getUrl()}")
        viewModel.viewStereoPhoto(video.id, appDataSource.user().userId, "", "normal")
    }


    /**
     * Only the error and ended callbacks do work, through playEnded; the others only log.
     */
    private val playerBackListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            Timber.i("onIsPlayingChanged isPlaying == $isPlaying ")
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.i("onPlayerError == $error ")
            playEnded(error)
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
            super.onPlayerErrorChanged(error)
            Timber.i("onPlayerErrorChanged == $error ")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            Timber.v(">>>>onPlaybackStateChanged.playbackState:${playbackState}")
            when (playbackState) {
                Player.STATE_IDLE -> {
                    Timber.e("STATE_IDLE...播放错误？？？？？？")
                }

                Player.STATE_BUFFERING -> {
                    Timber.d(">>>>STATE_BUFFERING....")
                }

                Player.STATE_READY -> {
                    Timber.d(">>>>STATE_READY.....")
                }

                Player.STATE_ENDED -> {
                    Timber.d(">>>>STATE_ENDED....")
                    playEnded(null)
                }
            }
        }
    }

    override fun onInitComplete(itemView: View) {
        Timber.d("onInitComplete......")
        // While the feed loads, the list's only row is the loading layout, which is no page: the
        // first page then starts once the feed is in (updateListData).
        firstPagePending = adapter.isEmpty
        if (firstPagePending) return
        startPlay(0, itemView)
    }

    /**
     * True while the first page waits for loaded rows; set in onInitComplete and cleared in the
     * layout hook of updateListData.
     */
    private var firstPagePending = false

    override fun onPageRelease(isNext: Boolean, position: Int, itemView: View) {
        Timber.d(">>>>onPageRelease,isNext=$isNext , position=$position")
    }

    /**
     * Reaching the last row while hasMore is true loads the next page. For example, with 10 items
     * position 9 triggers the load and position 8 does not.
     */
    override fun onPageSelected(position: Int, isBottom: Boolean, itemView: View) {
        this.currIndex = position
        flContainer?.removeAllViews()
        startPlay(position, itemView)
        Timber.i("onPageSelected,position=$position,itemCount:${adapter.itemCount},hasMore:$hasMore")
        if (hasMore && position == adapter.itemCount - 1) {
            (rvVideos.adapter as WrapperAdapter?)?.loadMoreManually()
        }
    }

    /**
     * onPause clears playWhenReady and onStop also pauses; onResume sets playWhenReady again only
     * when the player isn't already playing.
     */
    override fun onResume() {
        super.onResume()
        Timber.v(">>>>RESUMED,mExoPlayer.isPlaying=${mExoPlayer.isPlaying}")
        if (!mExoPlayer.isPlaying) {
            mExoPlayer.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.i(">>>>PAUSED")
        if (mExoPlayer.isPlaying) {
            mExoPlayer.playWhenReady = false
        }

    }

    override fun onStop() {
        super.onStop()
        if (mExoPlayer.isPlaying) {
            mExoPlayer.pause()
        }
    }

    /**
     * The listener is removed before stop and release, so their state changes don't reach
     * playEnded or the logs; the view is unbound after release.
     */
    private fun releasePlayer() {
        mExoPlayer.playWhenReady = false
        mExoPlayer.removeListener(playerBackListener)
        mExoPlayer.stop()
        mExoPlayer.release()
        mPlayView.adViewGroup.removeAllViews()
        mPlayView.setPlayer(null)
    }

    /**
     * Both are torn down before the base class destroys the view, and onViewPrepared rebuilds them
     * if the view is created again.
     */
    override fun onDestroyView() {
        Aria.download(this).unRegister()
        releasePlayer()
        super.onDestroyView()
    }

    /**
     * -1 means no task. create's id is stored here; the window's cancel acts only on an id above
     * 0, and onTaskCancel resets it to -1.
     */
    private var taskId: Long = -1L

    private lateinit var downloadItem: LoopVideo

    /**
     * Null info does nothing. The path is fixed and named by the item id, so a second download of
     * the same item only shows the file-exists dialog; for example, id 42 maps to
     * /sdcard/Download/42.mp4.
     */
    private fun startDownload(info: DownloadFile?) {
        info ?: return
        val path = "/sdcard/Download/${downloadItem.id}.mp4"
        Timber.e("filePath:$path")
        if (File(path).exists()) {
            DialogManager.showConfirmDialog(this) {
                setTitle(getString(R.string.dialog_title))
                setMessage(getString(R.string.video_file_exist))
                disableNegative()
            }

        } else {
            taskId = Aria.download(this)
                .load(info.downUrl)
                .setFilePath(path)
                .create()
        }
    }

    override fun onWait(task: DownloadTask?) {
        Timber.v("onWait......")
    }

    override fun onPre(task: DownloadTask?) {
        Timber.v("onPre......")
    }

    override fun onTaskPre(task: DownloadTask?) {
        Timber.v("onTaskPre......")
    }

    override fun onTaskResume(task: DownloadTask?) {
        Timber.v("onTaskResume......")
    }

    /**
     * The cancel handler is installed once, on the first start; it reads taskId when tapped, so it
     * also cancels later tasks.
     */
    override fun onTaskStart(task: DownloadTask) {
        Timber.v("onTaskStart....")
        if (downloadWindow.onDownloadingCancel == null) {
            downloadWindow.onDownloadingCancel = {
                if (taskId > 0) {
                    Aria.download(this).load(taskId).cancel()
                }
            }
        }
        downloadWindow.showPopupWindow()
    }

    override fun onTaskStop(task: DownloadTask?) {
        Timber.v("onTaskStop......")
    }

    override fun onTaskCancel(task: DownloadTask?) {
        Timber.e("onTaskCancel......!!!!!!!!")
        taskId = -1
        downloadWindow.dismiss()
    }

    /**
     * Closes the progress window before showing the failure dialog; taskId keeps its value here.
     */
    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        e?.printStackTrace()
        Timber.e("taskFailed....${e?.message}")
        downloadWindow.dismiss()
        DialogManager.showConfirmDialog(this) {
            setTitle(getString(R.string.dialog_title))
            setMessage(getString(R.string.video_download_failed))
            disableNegative()
        }
    }

    /**
     * The file name without extension is the item id, as startDownload named it, and it is stored
     * as the download record; the path is then passed to MediaScannerUtil.scanFile.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        Timber.e("onTaskComplete....:${task?.filePath}")
        downloadWindow.dismiss()
        TipsManager.showMessage(getString(R.string.video_downloaded))
        task?.filePath?.let { viewModel.insertOrUpdateDownload(File(it).nameWithoutExtension) }
        task?.filePath?.let { path ->
            MediaScannerUtil.scanFile(requireContext(), path)
        }
    }

    /**
     * Progress is only logged here and does not update the download window.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        val percent = task?.percent
        val fileSize = task?.fileSize
        Timber.v("onTaskRunning....,percent:${percent},fileSize:${fileSize}")
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
        Timber.v("onNoSupportBreakPoint......")
    }


}
