/*
 * Shows the intro panel for one static 3D photo work: author, title, counts and labels, plus
 * follow, like, collect, comment, share, edit, delete and create actions. Each ThreeDPhoto from
 * videoEventCenter.currentPhoto replaces mPhoto and redraws the views. Click handlers change
 * mPhoto and the views at once, then ask VideoPlayViewModel to do the work. Its LiveData results
 * confirm, undo or close the page, and PushEventCenter messages keep follow, like and share state
 * in step with other screens. Most handlers read mPhoto, so a photo must have arrived first; only
 * follow, like and star return early until then.
 */
package com.garlafen.fanstown.module.video.presentation.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.MultiTypeAdapter
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setTopDrawable
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.DataContext
import com.app.base.data.models.ThreeDPhoto
import com.app.base.ext.isZh
import com.app.base.push.PushEventCenter
import com.app.base.utils.setRoundCornerSize
import com.app.base.widget.FlowLayoutManager
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.fanstown.module.video.R
import com.garlafen.fanstown.module.video.VideoNavigator
import com.garlafen.fanstown.module.video.adapter.LabelItemBinder
import com.garlafen.fanstown.module.video.common.VideoEventCenter
import com.garlafen.fanstown.module.video.widgets.createShareUrl
import com.garlafen.fanstown.module.video.widgets.makeShareUrl
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import timber.log.Timber

@AndroidEntryPoint
class StaticIntroFragment : Hilt_StaticIntroFragment() {

    @Inject
    lateinit var labelItemBinder: LabelItemBinder

    @Inject
    lateinit var videoEventCenter: VideoEventCenter

    @Inject
    lateinit var videoNavigator: VideoNavigator

    @Inject
    lateinit var collectAddedWindow: CollectAddedWindow

    /**
     * Same type as videoNavigator but injected on its own. It opens the user page, edit page and
     * create page, while videoNavigator is used only for sharing to a friend.
     */
    @Inject
    lateinit var navigator: VideoNavigator

    internal val viewModel:VideoPlayViewModel by viewModels<VideoPlayViewModel>()

    /**
     * Set by chooseAFolder and read by the collectResult observer to decide whether a collect
     * success toast is shown; the star button path sets it false.
     */
    private var showToastAfterOp = false
    // Auto-dismiss timer of the added popup currently showing, if any.
    private var collectPopupJob: Job? = null

    /**
     * Replaced on each currentPhoto emission and changed in place by the click handlers, so views
     * and requests always read the latest local state.
     */
    lateinit var mPhoto: ThreeDPhoto

    /**
     * Built on the first tap of the edit icon, so requireContext runs only while the fragment is
     * attached.
     */
    private val mMenuWindow: MenuWindow by lazy {
        createMenuWindow()
    }

    /**
     * The entry list is fixed when first built, so locale and WeChat install state are checked
     * once per fragment instance.
     */
    private val shareWindow by lazy {
        shareWindow()
    }

    private val labelAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(requireContext())
    }

    /**
     * Assigned in onViewPrepared and used only by the copy link menu entry.
     */
    lateinit var clipboard: ClipboardManager

    /**
     * Passed as the path argument of every viewModel.shareInfo call.
     */
    private var sharePath="";

    override fun provideLayout(): Int? {
        return R.layout.video_fragment_introduce_static
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Observers are registered before the click handlers are set; both depend on mPhoto, which
        // only the currentPhoto observer assigns.
        subscribeLiveData()
        setUpView();
    }

    private fun setUpView(){
        requireView().findViewById<ShapeableImageView>(R.id.avatar).setRoundCornerSize(Sizes.dip(15f))
        // Logs the host activity and its fragments, then opens the author's page only inside
        // WorksDetailActivity and only when no MeFragment is among the activity's fragments. Both
        // checks compare class name strings.
        requireView().findViewById<ShapeableImageView>(R.id.avatar).onDebouncedClick {
            Timber.e("Activity:${requireActivity().javaClass.name}")
            requireActivity().supportFragmentManager.fragments.forEach {
                Timber.e("Activity:${it.javaClass.name}")
            }
            val meFragment = requireActivity().supportFragmentManager.fragments.firstOrNull {
                it.javaClass.name == "com.garlafen.module.home.main.presentation.me.MeFragment"
            }
            if (requireActivity().javaClass.name == "com.garlafen.fanstown.module.video.WorksDetailActivity" && meFragment == null) {
                navigator.userInfoPage(mPhoto.sourceUserId)
            }
        }
        requireView().findViewById<RoundTextView>(R.id.btnFollow).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            // Follow is toggled before any reply: the new state is broadcast on "follow_status",
            // the button is redrawn, and then the request is sent with that value. For example,
            // false becomes true and followOrCancel(true, sourceUserId) runs.
            mPhoto.interestUser = !mPhoto.interestUser
            PushEventCenter.pushMessage(mPhoto.interestUser,"follow_status")
            setInterestStatus()
            val isInterest = mPhoto.interestUser
            viewModel.followOrCancel(isInterest,mPhoto.sourceUserId)
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnLike).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            // likeClick changes the local like state. The button is redrawn from isLiked and
            // enamouredNum before the request, and a negative numCount in actResult calls
            // likeClick again to undo it.
            mPhoto.likeClick()
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).setTopDrawable(if (mPhoto.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite)
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).text = mPhoto.enamouredNum.toString()
            viewModel.likeOrCancel(mPhoto.isLiked(),mPhoto.id,mPhoto.sourceUserId,mPhoto.getMediaType())
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).onDebouncedClick {
            if (!::mPhoto.isInitialized) return@onDebouncedClick
            // An already collected work asks the view model for its folders instead of toggling.
            // Otherwise it is collected through chooseAFolder with folder "3" and no follow-up
            // toast.
            if (mPhoto.collect) {
                viewModel.getCollectFolders(mPhoto.id,mPhoto.getMediaType())
            } else {
                chooseAFolder("3", false)
            }
        }
        labelAdapter.register(labelItemBinder)
        requireView().findViewById<RecyclerView>(R.id.rvLabels).layoutManager = FlowLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.rvLabels).adapter = labelAdapter
        requireView().findViewById<AppCompatTextView>(R.id.btnComment).onDebouncedClick {
            videoEventCenter.setPage(1)
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnForward).onDebouncedClick {
            shareWindow.showPopupWindow()
        }
        requireView().findViewById<ImageView>(R.id.imgEdit).onDebouncedClick {
            mMenuWindow.showPopupWindow()
        }
        requireView().findViewById<TextView>(R.id.btnCreate).onDebouncedClick {
            // Without braces, the inner if belongs to the outer one: only fans-only works require
            // the viewer to follow the author before the create page opens.
            if (mPhoto.subscribeType == "fans")
                if (!mPhoto.interestUser) {
                    TipsManager.showMessage(R.string.video_hint_only_fans)
                    return@onDebouncedClick
                }
            // The page address is baseWebUrl followed by
            // "pc-model-viewer?page=focus79&modelId=<modelId>&sourceUserId=<sourceUserId>".
            val buffer = StringBuffer()
            buffer.append(DataContext.baseWebUrl()).append("pc-model-viewer")
                .append("?page=focus79")
            buffer.append("&modelId=${mPhoto.modelId}&sourceUserId=${mPhoto.sourceUserId}")
            navigator.showCreatePage(buffer.toString())
        }
    }

    /**
     * An empty folderId means remove and a non-empty one means add. Counts change like this:
     * collected plus remove gives -1, not collected plus add gives +1, and collected plus add
     * leaves the count as it is. For example, collectNum 5, collect false and "3" give 6 with a
     * starred icon, and collect becomes true at the end.
     */
    private fun chooseAFolder(folderId: String, showToast: Boolean) {
        showToastAfterOp = showToast
        val add = folderId.isNotEmpty();
        if (mPhoto.collect) {
            if (!add)
                mPhoto.collectNum = mPhoto.collectNum - 1
        } else if (add) {
            mPhoto.collectNum = mPhoto.collectNum + 1
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).setTopDrawable(if (add) R.mipmap.video_ic_starred else R.mipmap.video_ic_unstar)
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).text = mPhoto.collectNum.toString()
        // Not collected plus remove changes nothing, so no request is sent in that case.
        if (mPhoto.collect || add) {
            viewModel.collectOrCancel(
                mPhoto.getMediaType(),
                mPhoto.id,
                mPhoto.sourceUserId,
                folderId
            ) {
                // For folder "1" or "3", the added popup is shown. Its "choose another" action
                // fetches the folder list again, and a timer closes it after 3000 ms.
                if (folderId == "1" || folderId == "3") {
                    collectAddedWindow.onChooseAnother = {
                        viewModel.getCollectFolders(mPhoto.id, mPhoto.getMediaType())
                    }
                    collectAddedWindow.showPopupWindow()
                    // Cancelling the previous timer keeps an older countdown from closing this
                    // newer popup early.
                    collectPopupJob?.cancel()
                    val dismissJob = lifecycleScope.launch {
                        delay(3000)
                        if (collectAddedWindow.isShowing) {
                            collectAddedWindow.dismiss()
                        }
                    }
                    collectPopupJob = dismissJob
                    // If the popup is closed first, this listener stops the pending timer so it
                    // cannot fire later.
                    collectAddedWindow.setOnDismissListener(object :
                        BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            if (dismissJob.isActive)
                                dismissJob.cancel()
                        }

                    })
                    PushEventCenter.pushWorks(mPhoto, "collect")
                } else if (folderId.isNotEmpty()) {
                    PushEventCenter.pushWorks(mPhoto, "collect")
                    if (mPhoto.collect)
                        TipsManager.showMessage(getString(R.string.video_collect_success))
                }
            }
        }
        mPhoto.collect = add
    }

    /**
     * Only the owner sees this menu, since imgEdit is hidden for other users. Edit opens the edit
     * page and delete asks for confirmation.
     */
    private fun createMenuWindow():MenuWindow{
        val list = listOf(
            MenuBean(R.drawable.ic_edit_gray, R.string.edit),
            MenuBean(R.drawable.ic_delete, R.string.delete)
        )
        return object : MenuWindow(requireContext()){
            override fun onStartMenu(res: Int) {
                if (res == R.string.edit){
                    navigator.showEditPage(mPhoto)
                }else if (res == R.string.delete){
                    deleteVideo()
                }
            }
        }.apply {
            setMenuList(list)
        }
    }

    private fun shareWindow():MenuWindow{
        // The three WeChat-capable entries are offered in a Chinese locale or when WeChat is
        // installed; otherwise only share to friend is offered. Copy link is appended in every
        // case.
        val mMenuList:MutableList<MenuBean> = if (isZh(AppContext.get().getCurrLocale())){
            listOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
            ).toMutableList()
        }else if(WeChatManager.getInstance().isInstalledWeChat){
            listOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0),
                MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
                MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0)
            ).toMutableList()
        }else{
            listOf(
                MenuBean(R.drawable.icon_chat_share, R.string.video_share_to_friend, 0)
            ).toMutableList()
        }
        mMenuList.add(MenuBean(R.drawable.icon_share_link, R.string.copy_link, 0))
        return object : MenuWindow(requireContext()){
            override fun onStartMenu(res: Int) {
                // Entries are matched by their string resource id. Both WeChat targets first
                // record the share through shareInfo and then build the share URL with target 1 or
                // 2.
                if (res == R.string.wechat) {
                    shareInfo()
                    this@StaticIntroFragment.createShareUrl(mPhoto, 1)
                } else if (res == R.string.wechat_moments) {
                    shareInfo()
                    this@StaticIntroFragment.createShareUrl(mPhoto, 2)
                } else if (res == R.string.video_share_to_friend) {
                    videoNavigator.shareToFriend(mPhoto)
                } else if (res == R.string.copy_link) {
                    // The toast is shown before the link built by makeShareUrl is put on the
                    // clipboard.
                    TipsManager.showMessage(getString(R.string.video_link_copied))
                    val shareUrl = makeShareUrl(mPhoto)
                    val clip = ClipData.newPlainText(null, shareUrl)
                    clipboard.setPrimaryClip(clip)
                }
            }
        }.apply {
            setMenuList(mMenuList)
        }
    }

    /**
     * The page stays open until the delete succeeds; the pictureLiveData observer then closes it.
     */
    internal fun deleteVideo(){
        DialogManager.showConfirmDialog(requireContext()) {
            setTitle(getString(R.string.tips))
            setMessage(getString(R.string.video_confirm_delete_image))
            setNegativeListener {
                it.dismiss()
            }
            setPositiveListener {
                it.dismiss()
                // The result arrives through pictureLiveData, whose observer closes the activity
                // on success.
                viewModel.deletePicture(mPhoto.id, mPhoto.getPortfolioId());
            }
        }
    }

    private fun subscribeLiveData(){
        // Carries either the Int 1 after a successful delete or a String relation status. Any
        // other value is ignored.
        viewModel.pictureLiveData.observe(this) {
            Timber.d("jdoe,:$it")
            if (it is Int && it == 1) {
                // 操作成功
                TipsManager.showMessage(getString(R.string.video_delete_succeed))
                PushEventCenter.pushMessage(mPhoto.id, "delete")
                requireActivity().finish()
            } else if (it is String) {
                // btnCreate appears only when the work is not fans-only or the relation is
                // "mutual" or "follow", and the work is also a static photo that is not "pay". For
                // example, "fans" with "follow" on a static photo shows it, while "fans" with any
                // other status hides it.
                if (mPhoto.subscribeType != "fans" ||
                    TextUtils.equals("mutual", it) ||
                    TextUtils.equals("follow", it)) {
                    requireView().findViewById<TextView>(R.id.btnCreate).visibility = if (mPhoto.isStaticPhoto()&& mPhoto.subscribeType != "pay") View.VISIBLE else View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.btnCreate).visibility = View.GONE
                }
            }
        }
        videoEventCenter.currentPhoto.observe(this) {
            mPhoto = it
            setVideoInfo(it)
            // Each newly delivered photo triggers a fresh request for whether the viewer follows
            // its author.
            viewModel.getUserIsInterest(it.sourceUserId)
        }
        viewModel.actResult.observe(this) {
            // A negative numCount marks a failed like request. The optimistic change from the like
            // button is undone by a second likeClick and a redraw.
            if (it.numCount < 0){
                TipsManager.showMessage(getString(R.string.video_operation_fail))
                mPhoto.likeClick()
                requireView().findViewById<AppCompatTextView>(R.id.btnLike).setTopDrawable(if (mPhoto.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite)
                requireView().findViewById<AppCompatTextView>(R.id.btnLike).text = mPhoto.enamouredNum.toString()
            }else{
                PushEventCenter.pushWorks(mPhoto, "like")
                if (mPhoto.isLiked()) TipsManager.showMessage(getString(R.string.video_like_success))
            }
        }
        viewModel.collectResult.observe(this) {
            if (it.numCount >= 0) {
                // A successful result is broadcast, but the toast appears only when chooseAFolder
                // asked for one.
                PushEventCenter.pushWorks(mPhoto, "collect")
                if (showToastAfterOp) {
                    if (mPhoto.collect)
                        TipsManager.showMessage(getString(R.string.video_collect_success))
                }
            }
        }
        PushEventCenter.receiverMessage<Boolean>("follow_status")
            .observe(this) {
                // Also receives the message this fragment sends from its own follow button. The !!
                // requires a non-null payload.
                mPhoto.interestUser = it!!
                setInterestStatus()
            }
        PushEventCenter.receiverWorks("like").observe(this){
            // Redraws from the broadcast photo rather than mPhoto, so likes made on other screens
            // show here; this fragment also sends "like" after its own success.
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).setTopDrawable(if (it.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite)
            requireView().findViewById<AppCompatTextView>(R.id.btnLike).text = it.enamouredNum.toString()
        }

        PushEventCenter.receiverMessage<Any>("chooseVideoToShare").observe(this){
            // Any "chooseVideoToShare" message counts as a share and bumps the shown share count.
            shareInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setVideoInfo(result: ThreeDPhoto) {
        ImageLoaderFactory.getImageLoader().display(requireView().findViewById<ShapeableImageView>(R.id.avatar),result.photo)
        requireView().findViewById<TextView>(R.id.authorName).text = result.nickName
        requireView().findViewById<TextView>(R.id.fansNum).text = getString(R.string.video_fans,result.interestUsersNum)
        requireView().findViewById<TextView>(R.id.worksNum).text = getString(R.string.video_work,result.designedNum)
        requireView().findViewById<TextView>(R.id.tvTitle).text = result.title
        requireView().findViewById<TextView>(R.id.publishTime).text = result.createTime
        requireView().findViewById<TextView>(R.id.playNum).text = result.playNum.toString()
        if (result.labels.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvLabels).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvLabels).visibility = View.VISIBLE
            // Labels arrive as one comma-separated string: "a,b" becomes two chips, while an empty
            // string hides the list.
            var labels = result.labels.split(",")
            labelAdapter.setDataSource(labels.toMutableList())
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnLike).setTopDrawable(if (result.isLiked()) R.mipmap.video_ic_favorite_red else R.mipmap.video_ic_unfavorite)
        requireView().findViewById<AppCompatTextView>(R.id.btnLike).text = result.enamouredNum.toString()
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).setTopDrawable(if (result.collect) R.mipmap.video_ic_starred else R.mipmap.video_ic_unstar)
        requireView().findViewById<AppCompatTextView>(R.id.btnStar).text = result.collectNum.toString()
        requireView().findViewById<AppCompatTextView>(R.id.btnComment).text = result.commentNum.toString()
        requireView().findViewById<AppCompatTextView>(R.id.btnForward).text = result.shareNum.toString()
        // The box button is always hidden in this static intro.
        requireView().findViewById<AppCompatTextView>(R.id.btnBox).visibility = View.GONE
        // Owner checks compare sourceUserId with the current user: the owner gets the edit icon
        // and no follow button.
        requireView().findViewById<ImageView>(R.id.imgEdit).visibility = if (result.sourceUserId == viewModel.currentUserId())
                View.VISIBLE else View.GONE
        if (result.sourceUserId == viewModel.currentUserId()){
            requireView().findViewById<RoundTextView>(R.id.btnFollow).visibility = View.GONE
        }else {
            requireView().findViewById<RoundTextView>(R.id.btnFollow).visibility = View.VISIBLE
            setInterestStatus()
        }
    }

    private fun setInterestStatus(){
        requireView().findViewById<RoundTextView>(R.id.btnFollow).apply {
            // Followed is drawn as a filled button with white text, and not followed as a
            // transparent button with accent text and border. Both use a 1 dp stroke.
            if (mPhoto.interestUser){
                text = getString(R.string.video_is_followed)
                setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                changeColor(R.color.video_button_checked)
                changeStrokeColor(Sizes.dp2px(1),R.color.video_button_checked)
            }else {
                text = getString(R.string.video_follow)
                setTextColor(ContextCompat.getColor(requireContext(),R.color.colorAccent))
                changeColor(R.color.transparent)
                changeStrokeColor(Sizes.dp2px(1),R.color.colorAccent)
            }
        }
    }
    /**
     * The share is reported to the view model, and the local count rises by one without waiting
     * for a reply, for example 4 to 5.
     */
    internal fun shareInfo(){
        viewModel.shareInfo(mPhoto.id,mPhoto.getMediaType(),sharePath,mPhoto.sourceUserId)
        mPhoto.shareNum = mPhoto.shareNum+1
        requireView().findViewById<AppCompatTextView>(R.id.btnForward).text = mPhoto.shareNum.toString()
    }
}
