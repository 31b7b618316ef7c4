/*
 * Shows the intro panel for a box item in the video detail screen: the author header, counters,
 * labels, a related-work card, and the follow, like, collect, box and share controls. The
 * currentVideo event delivers a VideoResult, which is stored in video and drawn onto the views.
 * Taps change disparityContent and the views right away, then ask VideoPlayViewModel to send the
 * request. The view model's LiveData results confirm the change, show a toast, or undo it.
 * PushEventCenter broadcasts keep follow and like state in step with other screens, and because
 * video is lateinit, most tap handlers return early until the first video arrives.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setTopDrawable
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.VideoResult
import com.app.base.ext.isZh
import com.app.base.push.PushEventCenter
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.FlowLayoutManager
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.adapter.LabelItemBinder
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow
import com.garlafen.fanstown.module.video.widgets.window.SelectPublicAlbumWindow
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow
import com.garlafen.fanstown.module.video.widgets.window.ShareContentDialog
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class BoxIntroFragment : Hilt_BoxIntroFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its LiveData outlives view
     * recreation but not the fragment itself.
     */
    internal val viewModel: VideoPlayViewModel by viewModels()

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var selectBoxAlbumWindow: SelectPublicAlbumWindow

    @Inject
    lateinit var folderDialog: SelectFolderWindow

    @Inject
    lateinit var labelItemBinder: LabelItemBinder

    @Inject
    lateinit var collectAddedWindow: CollectAddedWindow

    @Inject
    lateinit var shareDialog: ShareContentDialog

    @Inject
    lateinit var createWindow: InputWindow

    @Inject
    lateinit var navigator: VideoNavigator

    @Inject
    lateinit var videoNavigator: VideoNavigator

    /**
     * Built lazily on the first tap of the edit icon, when requireContext() is sure to succeed.
     */
    private val mMenuWindow: MenuWindow by lazy {
        createMenuWindow()
    }

    /**
     * Lazy for the same reason; the locale and WeChat check inside runs once, so later changes
     * don't rebuild the menu.
     */
    private val shareWindow: MenuWindow by lazy {
        shareWindow()
    }

    /**
     * Set only by the currentVideo observer; until then, reading it throws, which is why the tap
     * handlers check isInitialized first.
     */
    internal lateinit var video: VideoResult

    private val labelAdapter by lazy { MultiTypeAdapter(requireContext()) }

    internal lateinit var clipboard: ClipboardManager

    /**
     * True only between a box button tap and the next albums emission; it routes that emission to
     * the album picker instead of the icon.
     */
    private var isSet = false

    /**
     * Never reassigned in this class; it is passed unchanged to viewModel.shareInfo.
     */
    private var sharePath: String = ""

    override fun provideLayout() = R.layout.video_fragment_introduce_box

    /**
     * Observers are registered before the views are wired. Any video already held by the event
     * center is then drawn into views whose listeners are set up straight after.
     */
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Fetched here because requireContext() is valid only once the fragment is attached; it is
        // internal so other code in this package can use it.
        clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        subscribeLiveData()

        setUpView()
    }

    private fun setUpView() {

        requireView().findViewById<ShapeableImageView>(R.id.avatar).setRoundCornerSize(Sizes.dip(15f))
        requireView().findViewById<ShapeableImageView>(R.id.avatar).onDebouncedClick {
            Timber.e("Activity:"+requireActivity().javaClass.name)

            // Every fragment of the host activity is logged, then searched by class name.
            val fragments = requireActivity().supportFragmentManager.fragments

            fragments.forEach{
                Timber.e("Activity:"+it.javaClass.name)
            }

            val meFragment = fragments.firstOrNull{ it.javaClass.name == "com.garlafen.module.home.main.presentation.me.MeFragment"}

            // The user page opens only when the host is the works detail activity and the named me
            // fragment is not among its fragments; in every other host the tap only logs.
            if(requireActivity().javaClass.name == "com.garlafen.fanstown.module.video.WorksDetailActivity" && meFragment == null){
                navigator.userInfoPage(video.disparityContent.sourceUserId)
            }

        }

        requireView().findViewById<RoundTextView>(R.id.btnFollow).onDebouncedClick {
            if (!::video.isInitialized) return@onDebouncedClick
            val disparityContent = video.disparityContent
            // Optimistic toggle: the flag flips and the button restyles before the request is
            // sent. For example, false becomes true, and followOrCancel(true, sourceUserId) is
            // called. The follow_status broadcast also reaches this fragment's own receiver, which
            // applies the same value.
            disparityContent.interestUser = !disparityContent.interestUser
            PushEventCenter.pushMessage(disparityContent.interestUser, "follow_status")
            setInterestStatus()
            viewModel.followOrCancel(
                disparityContent.interestUser,
                disparityContent.sourceUserId,
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnLike).onDebouncedClick {
            if (!::video.isInitialized) return@onDebouncedClick
            val disparityContent = video.disparityContent
            // likeClick changes the liked state; the icon and count below are read back from
            // disparityContent afterward, so they show whatever likeClick produced.
            disparityContent.likeClick()
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).setTopDrawable(
                if (disparityContent.isLiked()) {
                    R.mipmap.video_ic_favorite_red
                } else {
                    R.mipmap.video_ic_unfavorite
                }
            )
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).text = disparityContent.enamouredNum.toString()
            // If this request fails, the actResult observer calls likeClick again and redraws this
            // button.
            viewModel.likeOrCancel(
                disparityContent.isLiked(),
                disparityContent.id,
                disparityContent.sourceUserId,
                disparityContent.getMediaType()
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnStar).onDebouncedClick {
            if (!::video.isInitialized) return@onDebouncedClick
            val disparityContent = video.disparityContent
            // When the item is already collected, the folders are fetched and shown through the
            // collectFolders observer. Otherwise it is collected at once with the folder id string
            // "1", and no success toast is shown.
            if (disparityContent.collect) {
                viewModel.getCollectFolders(disparityContent.id, disparityContent.getMediaType())
            } else {
                chooseAFolder("1", isToastAfterOp = false)
            }
        }

        // Labels are plain strings drawn by the injected binder; FlowLayoutManager lets them wrap
        // across lines.
        labelAdapter.register(String::class.java, labelItemBinder)
        requireView().findViewById<RecyclerView>(R.id.rvLabels).layoutManager = FlowLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.rvLabels).adapter = labelAdapter

        // Opens the name prompt from the folder picker; the name limit is 12 characters for a
        // Chinese locale and 20 otherwise.
        folderDialog.onCreateFolder = {
            val isZh = isZh(AppContext.get().getCurrLocale())
            createWindow.setInputText("")
            createWindow.setInputHint(getString(com.garlafen.fanstown.module.video.R.string.video_hint_folder))
            createWindow.setInputMaxLength(if (isZh) 12 else 20)
            createWindow.setOnTextConfirm(CreateFolderAction(this@BoxIntroFragment, createWindow))
            createWindow.showPopupWindow()
        }
        // Picks from the folder dialog go through chooseAFolder with the toast enabled; an empty
        // id string means uncollect.
        folderDialog.onSelectFolder = { folderIds ->
            chooseAFolder(folderIds, isToastAfterOp = true)
        }
        // An empty album choice only shows a hint. Otherwise a confirm dialog opens whose confirm
        // action is a SetToBoxAction carrying the chosen ids.
        selectBoxAlbumWindow.onSelectFolder = { folderIds ->
            if (folderIds.isEmpty()) {
                TipsManager.showMessage(getString(com.garlafen.fanstown.module.video.R.string.video_hint_select_album))
            } else {
                shareDialog.setTitle(getString(com.garlafen.fanstown.module.video.R.string.video_share_to_box))
                shareDialog.onConfirm = SetToBoxAction(this, folderIds)
                shareDialog.showPopupWindow()
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnComment).onDebouncedClick {
            // Page 1 on the event center is the comment page that the host switches to.
            videoEventCenter.setPage(1)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnForward).onDebouncedClick {
            shareWindow.showPopupWindow()
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnBox).onDebouncedClick {
            if (!::video.isInitialized) return@onDebouncedClick
            // The next albums update fills the album window; later ones refresh the icon again.
            isSet = true
            viewModel.getBoxOfContent(video.disparityContent.id)
        }

        requireView().findViewById<ImageView>(R.id.imgEdit).onDebouncedClick {
            mMenuWindow.showPopupWindow()
        }

        // Needs video set and modelContent non-null, since the !! throws otherwise; it opens the
        // related work in "static" mode.
        requireView().findViewById<FrameLayout>(R.id.fragment_container).onDebouncedClick {
            val content = video.modelContent!!
            navigator.openWorksDetail(content.id, "static")
        }
    }

    /**
     * Changes collectNum only on a state change. Not collected plus non-empty ids gives +1 (for
     * example, 5 becomes 6 with the starred icon). Collected plus empty ids gives -1. Collected
     * plus non-empty ids keeps the count, which moves the item between folders. When the item is
     * not collected and the ids are empty, no request is sent.
     */
    private fun chooseAFolder(folderIds: String, isToastAfterOp: Boolean) {
        // Read later by the collectResult observer to decide whether to toast.
        showToastAfterOp = isToastAfterOp
        val disparityContent = video.disparityContent
        val collect = folderIds.isNotEmpty()

        if (!disparityContent.collect) {
            if (collect) {
                disparityContent.collectNum += 1
            }
        } else {
            if (!collect) {
                disparityContent.collectNum -= 1
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).apply {
            setTopDrawable(
                if (collect) {
                    R.mipmap.video_ic_starred
                } else {
                    R.mipmap.video_ic_unstar
                }
            )
            text = disparityContent.collectNum.toString()
        }
        if (disparityContent.collect || collect) {
            viewModel.collectOrCancel(
                video.disparityContent.getMediaType(),
                video.disparityContent.id,
                video.disparityContent.sourceUserId,
                folderIds,
            ) {
                // This callback reads collect, which is assigned at the end of this method, so if
                // it runs after the method returns it sees the new state.
                if (folderIds.isNotEmpty() && disparityContent.collect) {
                    collectAddedWindow.showPopupWindow()
                }
            }
        }
        // Assigned last, so the branches above compare the old state with the new choice.
        disparityContent.collect = collect
    }

    /**
     * Two entries, edit then delete; the window is given this fragment so its picks can call back
     * into it.
     */
    private fun createMenuWindow(): MenuWindow {
        val menuList = listOf(
            MenuBean(R.drawable.ic_edit_gray, R.string.edit),
            MenuBean(R.drawable.ic_delete, R.string.delete),
        )

        return BoxIntroMenuWindow(this, requireContext()).apply {
            setMenuList(menuList)
        }
    }

    /**
     * A Chinese locale or an installed WeChat gives three entries: friend, WeChat and moments.
     * Otherwise only friend remains. Copy link is always appended last, so a non-Chinese device
     * without WeChat gets two entries.
     */
    private fun shareWindow(): MenuWindow {
        val isZh = isZh(AppContext.get().getCurrLocale())

        val menuList = when {
            isZh -> {
                mutableListOf(
                    MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                    MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                    MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
                )
            }

            WeChatManager.getInstance().isInstalledWeChat -> {
                mutableListOf(
                    MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                    MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                    MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
                )
            }

            else -> {
                mutableListOf(
                    MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0)
                )
            }
        }

        menuList.add(MenuBean(R.drawable.icon_share_link, R.string.copy_link, 0))

        return BoxIntroShareWindow(this, requireContext()).apply {
            setMenuList(menuList)
        }
    }

    /**
     * The message depends on isBoxVideo. The positive button runs DeleteConfirmAction only for box
     * videos; for other content, confirming just closes the dialog.
     */
    internal fun deleteVideo() {
        DialogManager.showConfirmDialog(requireContext()) {
            title = getString(R.string.tips)
            message = if (video.disparityContent.isBoxVideo()) {
                getString(R.string.video_delete_message)
            } else {
                getString(R.string.video_confirm_delete_image)
            }
            setNegativeListener {
            }
            setPositiveListener {
                if (video.disparityContent.isBoxVideo()) {
                    DeleteConfirmAction(this@BoxIntroFragment)(it)
                }
            }
        }
    }

    private fun subscribeLiveData() {

        // Replaces only disparityContent and keeps the rest of video, so video must already be
        // set. It then refetches box albums and follow status and redraws the header.
        videoEventCenter.updatedBox.observe(viewLifecycleOwner) {
            video.disparityContent = it
            viewModel.getBoxOfContent(video.disparityContent.id)
            setVideoInfo()
            viewModel.getUserIsInterest(video.disparityContent.sourceUserId)
        }

        // The main entry point: every new video refetches its box albums and follow status before
        // the views are filled.
        videoEventCenter.currentVideo.observe(viewLifecycleOwner) {
            video = it
            viewModel.getBoxOfContent(video.disparityContent.id)
            setVideoInfo()
            viewModel.getUserIsInterest(video.disparityContent.sourceUserId)

            // The related card shows only when modelContent has a non-empty id; a null
            // modelContent or null id counts as empty under TextUtils.isEmpty.
            requireView().findViewById<ConstraintLayout>(R.id.disparityInfo).setVisibility(
                if (TextUtils.isEmpty(video.modelContent?.id)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )

            // Fills the related-work card from the same disparityContent that drives the header.
            video.disparityContent.let {disparityContent ->

                val ivDisparityPicture = requireView().findViewById<ShapeableImageView>(R.id.iv_disparity_picture)
                ivDisparityPicture.setRoundCornerSize(Sizes.dip(10f))
                val creatorAvatar = requireView().findViewById<ShapeableImageView>(R.id.creator_avatar)
                creatorAvatar.setRoundCornerSize(Sizes.dip(10f))

                requireView().findViewById<TextView>(R.id.disparity_title).text = disparityContent.title
                requireView().findViewById<TextView>(R.id.publishDisparityTime).text = disparityContent.createTime
                requireView().findViewById<TextView>(R.id.playDisparityNum).text = disparityContent.playNum.toString()
                // Also redrawn by the like tap below.
                fun showLike() = requireView().findViewById<ImageView>(R.id.ivLike).let {
                    it.setImageResource(
                        if (disparityContent.isLiked()) {
                            R.mipmap.video_ic_favorite_red
                        } else {
                            R.mipmap.video_ic_favorite
                        })
                }
                showLike()
                // This card's like updates ivLike and likeNum directly; btnLike is redrawn only
                // through the like broadcast sent when the request succeeds.
                requireView().findViewById<ImageView>(R.id.ivLike).let { it.onDebouncedClick {
                    disparityContent.likeClick()
                    showLike()
                    requireView().findViewById<TextView>(R.id.likeNum).text = disparityContent.enamouredNum.toString()
                    viewModel.likeOrCancel(
                        disparityContent.isLiked(),
                        disparityContent.id,
                        disparityContent.sourceUserId,
                        disparityContent.getMediaType()
                    )
                } }

                requireView().findViewById<TextView>(R.id.likeNum).text = disparityContent.enamouredNum.toString()
                requireView().findViewById<TextView>(R.id.disparity_nickname).text = disparityContent.getNick()

                val imageLoader = ImageLoaderFactory.getImageLoader()
                imageLoader.display(requireView().findViewById<ImageView>(R.id.iv_disparity_picture), disparityContent.smallPicture)
                imageLoader.display(requireView().findViewById<ImageView>(R.id.creator_avatar), disparityContent.photo)
            }
        }

        // A negative numCount marks failure: likeClick is called again to undo the optimistic
        // toggle, and btnLike is redrawn. On success the like broadcast is sent, and a toast
        // appears only when the new state is liked.
        viewModel.actResult.observe(viewLifecycleOwner) { result ->
            if (result.numCount < 0) {
                TipsManager.showMessage(
                    getString(
                        com.garlafen.fanstown.module.video.R.string.video_operation_fail
                    )
                )
                video.disparityContent.likeClick()
                requireView().findViewById<AppCompatTextView>(R.id.btnLike).apply {
                    setTopDrawable(
                        if (video.disparityContent.isLiked()) {
                            R.mipmap.video_ic_favorite_red
                        } else {
                            R.mipmap.video_ic_unfavorite
                        }
                    )
                    text = video.disparityContent.enamouredNum.toString()
                }
            } else {
                PushEventCenter.pushWorks(video.disparityContent, "like")
                if (video.disparityContent.isLiked()) {
                    TipsManager.showMessage(
                        getString(
                            com.garlafen.fanstown.module.video.R.string.video_like_success
                        )
                    )
                }
            }
        }

        // A non-empty folder list goes to the folder picker. A null or empty list opens the
        // create-folder prompt instead, here always limited to 12 characters.
        viewModel.collectFolders.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                folderDialog.setData(it)
            } else {
                createWindow.setInputText("")
                createWindow.setInputHint(getString(com.garlafen.fanstown.module.video.R.string.video_hint_folder))
                createWindow.setInputMaxLength(12)
                createWindow.setOnTextConfirm(CreateFolderAction(this@BoxIntroFragment, createWindow))
                createWindow.showPopupWindow()
            }
        }

        // Except right after the box button is tapped, this only updates the box icon: subscribed
        // if any record has exist set.
        viewModel.albums.observe(viewLifecycleOwner) { it ->
            if (isSet) {
                // Cleared before use, so only the first emission after a box tap fills the album
                // window.
                isSet = false
                selectBoxAlbumWindow.setData(it.records)
            } else {
                // A record with exist set marks the item as already in that album; at least one
                // such record shows the subscribed icon.
                val list = it.records.filter { it.exist }
                requireView().findViewById<AppCompatTextView>(R.id.btnBox).apply {
                    setTopDrawable(
                        if (list.isEmpty()) {
                            R.mipmap.video_ic_unsubscribe
                        } else {
                            R.mipmap.video_ic_subscribe
                        }
                    )
                }
            }
        }
        // A non-negative numCount counts as success, which broadcasts the collect change. A toast
        // appears only for folder-dialog picks that left the item collected. Failures are not
        // undone here.
        viewModel.collectResult.observe(viewLifecycleOwner) {
            if (it.numCount >= 0) {
                PushEventCenter.pushWorks(video.disparityContent, "collect")
                if (showToastAfterOp) {
                    if (video.disparityContent.collect) {
                        TipsManager.showMessage(
                            getString(
                                com.garlafen.fanstown.module.video.R.string.video_collect_success
                            )
                        )
                    }
                }
            }
        }

        // On success the subscribed icon is shown and boxNum is raised by one locally, for example
        // 3 becoming 4, without refetching.
        viewModel.setResult.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<AppCompatTextView>(R.id.btnBox).apply {
                    setTopDrawable(R.mipmap.video_ic_subscribe)
                    video.disparityContent.boxNum += 1
                    text = video.disparityContent.boxNum.toString()
                }
                TipsManager.showMessage(com.garlafen.fanstown.module.video.R.string.video_set_success)
            }
        }

        //关注状态通过全局通知同步
        PushEventCenter.receiverMessage<Boolean>("follow_status").observe(viewLifecycleOwner) {
            // A null message makes the !! throw; otherwise the flag is overwritten and the button
            // restyled.
            video.disparityContent.interestUser = it!!
            setInterestStatus()
        }

        // Any like broadcast redraws btnLike from the broadcast content's own state and count, not
        // from this fragment's video.
        PushEventCenter.receiverWorks("like").observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).apply   {
                setTopDrawable(
                    if (it.isLiked()) {
                        R.mipmap.video_ic_favorite_red
                    } else {
                        R.mipmap.video_ic_unfavorite
                    }
                )
                text = it.enamouredNum.toString()
            }
        }

        // Any payload on this channel triggers a share record for the current video.
        PushEventCenter.receiverMessage<Any>("chooseVideoToShare").observe(viewLifecycleOwner) {
            shareInfo()
        }
    }

    /**
     * Called after video or disparityContent changes; it redraws every header counter and button
     * from disparityContent.
     */
    private fun setVideoInfo() {
        val disparityContent = (video.disparityContent)
        ImageLoaderFactory.getImageLoader()
            .display(requireView().findViewById<ImageView>(R.id.avatar), disparityContent.photo)
        requireView().findViewById<TextView>(R.id.authorName).text = disparityContent.nickName
        requireView().findViewById<TextView>(R.id.fansNum).text =
            getString(com.garlafen.fanstown.module.video.R.string.video_fans, disparityContent.interestUsersNum)
        requireView().findViewById<TextView>(R.id.worksNum).text = getString(com.garlafen.fanstown.module.video.R.string.video_work, disparityContent.designedNum)
        requireView().findViewById<TextView>(R.id.tvTitle).text = disparityContent.title
        requireView().findViewById<TextView>(R.id.publishTime).text = disparityContent.createTime
        requireView().findViewById<TextView>(R.id.playNum).text = disparityContent.playNum.toString()

        requireView().findViewById<RecyclerView>(R.id.rvLabels).apply {
            if (disparityContent.labels.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                // Labels come as one comma-separated string, for example "a,b" becomes ["a","b"];
                // an empty string hides the list.
                val labels = disparityContent.labels.split(",")
                labelAdapter.setDataSource(labels.toMutableList())
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnLike).apply {
            setTopDrawable(
                if (disparityContent.isLiked()) {
                    R.mipmap.video_ic_favorite_red
                } else {
                    R.mipmap.video_ic_unfavorite
                }
            )
            text = disparityContent.enamouredNum.toString()
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).apply {
            setTopDrawable(
                if (disparityContent.collect) {
                    R.mipmap.video_ic_starred
                } else {
                    R.mipmap.video_ic_unstar
                }
            )
            text = disparityContent.collectNum.toString()
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnComment).text = disparityContent.commentNum.toString()
        requireView().findViewById<AppCompatTextView>(R.id.btnForward).text = disparityContent.shareNum.toString()

        requireView().findViewById<AppCompatTextView>(R.id.btnBox).apply  {
            visibility = View.VISIBLE
            text = disparityContent.boxNum.toString()
        }

        // The edit icon shows only for the current user's own content; the follow button below is
        // hidden in that case and styled otherwise.
        requireView().findViewById<ImageView>(R.id.imgEdit).apply {
            visibility =
                if (disparityContent.sourceUserId == viewModel.currentUserId()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<RoundTextView>(R.id.btnFollow).apply {
            if (disparityContent.sourceUserId == viewModel.currentUserId()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setInterestStatus()
            }
        }
    }

    private var showToastAfterOp: Boolean = false

    /**
     * Styles the follow button from interestUser alone: filled with white text when followed,
     * transparent with an accent outline when not.
     */
    private fun setInterestStatus() {
        val btnFollow = requireView().findViewById<RoundTextView>(R.id.btnFollow)
        if (video.disparityContent.interestUser) {
            btnFollow.apply {
                text = getString(com.garlafen.fanstown.module.video.R.string.video_is_followed)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                changeColor(R.color.video_button_checked)
                changeStrokeColor(Sizes.dp2px(1), R.color.video_button_checked)
            }
        } else {
            btnFollow.apply {
                text = getString(com.garlafen.fanstown.module.video.R.string.video_follow)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                changeColor(R.color.transparent)
                changeStrokeColor(Sizes.dp2px(1), R.color.colorAccent)
            }
        }
    }

    /**
     * Sends the share record and raises shareNum locally at once, for example 7 becomes 8, without
     * waiting for the result.
     */
    internal fun shareInfo() {
        val disparityContent = (video.disparityContent)
        viewModel.shareInfo(
            disparityContent.id,
            disparityContent.getMediaType(),
            sharePath,
            video.disparityContent.sourceUserId
        )
        video.disparityContent.shareNum += 1
        requireView().findViewById<AppCompatTextView>(R.id.btnForward)
            .text = disparityContent.shareNum.toString()
    }
}
