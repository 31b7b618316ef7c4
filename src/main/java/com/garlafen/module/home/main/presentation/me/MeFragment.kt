/*
 * Shows a profile page, either the signed-in user's own or another user's picked by id, with
 * header, counters, follow controls and a two-tab works pager. On view setup a cached copy is
 * shown for the own profile and fresh info is requested. Each UserInfo from MeViewModel goes
 * through fillUserInfo, which sets currentInfo and the header, then setUpPage, which rebuilds the
 * pager. Image picks and follow, group and chat actions call InfoViewModel, MutualViewModel or
 * MeViewModel, whose LiveData results, observed from onCreate, drive the next step. isMySelf gates
 * editing, and mPostBody collects the profile fields re-sent after every image upload.
 */
package com.garlafen.module.home.main.presentation.me

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.concurrent.DispatcherProvider
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.getColorCompat
import com.android.base.utils.android.views.getDrawableCompat
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setLeftDrawable
import com.android.base.utils.android.views.setRightDrawable
import com.android.common.gallery.GalleryActivity
import com.android.sdk.mediaselector.picture.PictureSelectorUtils
import com.app.base.AppContext
import com.app.base.anim.ViewAnimator
import com.app.base.app.ErrorHandler
import com.app.base.data.app.StorageManager
import com.app.base.data.models.UserInfo
import com.app.base.permissions.getPermission
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.ConfirmWindow
import com.app.base.window.InputWindow
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter
import com.garlafen.module.home.main.presentation.me.list.BottomListWindow
import com.garlafen.module.home.main.presentation.me.list.MutualViewModel
import com.garlafen.module.home.main.presentation.me.list.SuccessPop
import com.garlafen.module.home.main.presentation.me.user.InfoViewModel
import com.garlafen.module.home.main.presentation.me.user.InputBean
import com.garlafen.module.home.main.presentation.me.video.newMyWorkFragment
import com.garlafen.module.home.main.widget.NestCollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.main_fragment_me.view.*

import timber.log.Timber

/**
 * Stores the id as a String under "user_info", the key and type the userId delegate reads, so
 * isMySelf can compare it with the signed-in id as text.
 */
internal fun newUserFragment(userId:Int): MeFragment {
    val fragment = MeFragment()
    fragment.arguments = bundleOf("user_info" to userId.toString())
    return fragment
}

const val MEDIA_TYPE_STATIC = "static"
const val MEDIA_TYPE_BOX = "box"
/**
 * The two folder values equal the literals MyVideoViewPagerAdapter passes to newMyWorkFragment for
 * its two pages.
 */
const val FOLDER_TYPE_CREATION = "creation"
const val FOLDER_TYPE_COLLECTION = "collection"
const val MEDIA_TYPE_NORMAL = "normal"

@AndroidEntryPoint
class MeFragment : Hilt_MeFragment() {


    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Kept between setUpPage calls so the previous mediator can be detached and the previous tab
     * listener removed before new ones are attached.
     */
    private var videoViewPagerAdapter: MyVideoViewPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private val viewModel: MeViewModel by viewModels()

    @Inject
    lateinit var mainEventCenter: MainEventCenter

    val uploadViewModel: InfoViewModel by viewModels()

    /**
     * Without a "user_info" argument the page falls back to the signed-in user's id, which makes
     * isMySelf true.
     */
    private val userId: String by fragmentArgument("user_info", AppContext.appDataSource().user().userId)

    /**
     * Keys -1 and -2 tell uploadNext whether a finished upload was the avatar or the background;
     * value holds the picked image handed to postFile.
     */
    val mHeadBean = InputBean(-1, "")
    val mGroundBean = InputBean(-2, "")

    /**
     * Profile fields sent by postUserInfo: fillUserInfo seeds it for the own profile and
     * uploadNext adds photo or homePageImg, so each post resends everything gathered so far, e.g.
     * a background upload after an avatar upload still carries the new photo.
     */
    private val mPostBody = HashMap<String, Any?>()

    @Inject
    lateinit var mConfirmWindow: ConfirmWindow

    @Inject
    lateinit var mSuccessPop: SuccessPop

    @Inject
    lateinit var mInputWindow: InputWindow

    @Inject
    lateinit var mGroupWindow: BottomListWindow

    val mutualViewModel: MutualViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are bound to the fragment lifecycle, not the view's, and registered here
        // before onViewPrepared issues the first getUserInfo.
        subscribeViewModel()
        // Index 0 opens the large view and index 1 starts a change; both bottom sheets below
        // branch on these positions.
        items = listOf(getString(R.string.main_view_big), getString(R.string.main_modify))
    }

    override fun provideLayout(): Int {
        return R.layout.main_fragment_me
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        requireView().ivSettings.onDebouncedClick {
            mainNavigator.showSettingsPage()
        }
        requireView().ivScan.onDebouncedClick {
            mainNavigator.showScanPage()
        }
        // For another user a tap only previews the avatar, and only when a photo URL exists; the
        // own avatar opens the view/modify sheet.
        requireView().userHead.onDebouncedClick {
            if (!isMySelf()) {
                if (!currentInfo.photo.isNullOrEmpty()) {
                    GalleryActivity.newBuilder()
                        .setUrls(listOf(currentInfo.photo))
                        .start(this@MeFragment)
                }
                return@onDebouncedClick
            }
            DialogManager.showBottomSheetListDialog(this@MeFragment) {
                setItems(items)
                setItemSelectedListener { position, _ ->
                    if (position == 0) {
                        GalleryActivity.newBuilder()
                            .setUrls(listOf(currentInfo.photo))
                            .start(this@MeFragment)
                    } else {
                        // From Android 13 (TIRAMISU) storage reads use per-media permissions.
                        // The set chosen depends on the device's version.
                        val permission: Array<String>
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permission = arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO
                            )
                        } else {
                            permission = arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                        // The picker starts inside getPermission's callback; the cropped result is
                        // shown at once, then stored in mHeadBean and uploaded, and the InputBean
                        // result continues in uploadNext.
                        getPermission(this@MeFragment, permission) {
                            PictureSelectorUtils.selectSinglePicCut(this@MeFragment) { list ->
                                ImageLoaderFactory.getImageLoader().display(requireView().userHead, list)
                                mHeadBean.value = list
                                uploadViewModel.postFile(mHeadBean)
                            }
                        }
                    }
                }
            }
        }

        // Same flow as the avatar, for the background: a visitor only previews homePageImg, the
        // owner picks, shows and uploads through mGroundBean.
        requireView().vHotClick.onDebouncedClick {
            if (!isMySelf()) {
                if (!currentInfo.homePageImg.isNullOrEmpty()) {
                    GalleryActivity.newBuilder()
                        .setUrls(listOf(currentInfo.homePageImg!!))
                        .start(this@MeFragment)
                }
                return@onDebouncedClick
            }
            DialogManager.showBottomSheetListDialog(this@MeFragment) {
                setItems(items)
                setItemSelectedListener { position, _ ->
                    if (position == 0) {
                        GalleryActivity.newBuilder()
                            .setUrls(listOf(currentInfo.homePageImg ?: ""))
                            .start(this@MeFragment)
                    } else {
                        val permission: Array<String>
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permission = arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO
                            )
                        } else {
                            permission = arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                        getPermission(this@MeFragment, permission) {
                            PictureSelectorUtils.selectSinglePicCut(this@MeFragment) { list ->
                                ImageLoaderFactory.getImageLoader().display(requireView().userBackGround, list)
                                mGroundBean.value = list
                                uploadViewModel.postFile(mGroundBean)
                            }
                        }
                    }
                }
            }
        }

        requireView().toolbarLayout.setOnScrimesShowListener(object : NestCollapsingToolbarLayout.OnScrimsShowListener {

            // Held across callbacks so a running fade can be cancelled when the scrim state flips
            // again.
            var viewAnimator: ViewAnimator? = null

            override fun onScrimsShowChange(nestCollapsingToolbarLayout: NestCollapsingToolbarLayout, isScrimesShow: Boolean) {
                // Cancelling first stops a half-finished fade from overlapping the new one.
                viewAnimator?.cancel()
                if (isScrimesShow) {
                    // Made visible before fading in because a completed fade-out leaves it
                    // INVISIBLE.
                    requireView().headSmall.visibility = View.VISIBLE
                    viewAnimator = ViewAnimator
                            .animate(requireView().headSmall)
                            .duration(500)
                            .fadeIn()
                            .start()
                } else {
                    viewAnimator = ViewAnimator.animate(requireView().headSmall)
                            .duration(500)
                            .fadeOut()
                            .start()
                            .onStop {
                                // Uses the nullable view because the fade may end after the
                                // fragment's view is gone.
                                view?.headSmall?.visibility = View.INVISIBLE
                            }
                }
            }
        })

        // The loading dialog stays until fillUserInfo dismisses it; for the own profile the cached
        // UserInfo is shown first, then getUserInfo fetches a fresh copy that arrives through
        // inputLiveData.
        showLoadingDialog(false)
        val user = storageManager.userStorage().getEntity("user_info", UserInfo::class.java)
        if (isMySelf() && user != null) {
            fillUserInfo(user)
        }
        viewModel.getUserInfo(userId)
    }

    /**
     * Switches between own-profile and visitor controls; for the own profile it also caches the
     * user under the same "user_info" key onViewPrepared reads back on the next visit.
     */
    private fun showDiffView(user: UserInfo) {
        if (isMySelf()) {
            requireView().iv2Chat.visibility = View.GONE

            storageManager.userStorage().putEntity("user_info", user)

            requireView().userEdit.onDebouncedClick {
                mainNavigator.showChangeUserInfoPage()
            }

        } else {


            // For a visitor userEdit becomes the follow button: followed users get the
            // search-background colour and open the menu, others get the accent colour and a tap
            // follows them.
            requireView().userEdit.setTextColor(Color.WHITE)

            if (user.interestUser) {
                requireView().userEdit.changeColor(R.color.main_search_bg)
                requireView().userEdit.changeStrokeColor(0, R.color.main_search_bg)

                requireView().userEdit.onDebouncedClick {
                    createMenuWindow(currentInfo.isSpecialEnamoured).showPopupWindow()
                }
            } else {
                requireView().userEdit.changeColor(R.color.colorAccent)
                requireView().userEdit.changeStrokeColor(0, R.color.colorAccent)
                requireView().userEdit.onDebouncedClick {
                    viewModel.interestUser(userId)
                }
            }

            // Label and icon come from currentInfo, which fillUserInfo assigned before calling
            // showDiffView.
            updateFollowState()


            // The chat button first asks for the relationship; the answer arrives in userLiveData
            // and selects the talkToUser mode.
            requireView().iv2Chat.onDebouncedClick {
                viewModel.getUserInfoExchange(userId)
            }

            // Settings and scan belong to the own profile only, so visitors lose them.
            requireView().ivSettings.visibility = View.GONE

            requireView().ivScan.visibility = View.GONE
        }
    }

    /**
     * Special follow takes precedence: it shows the special icon and short label; otherwise the
     * icon is cleared and the text follows interestUser.
     */
    private fun updateFollowState() {
        if (currentInfo.isSpecialEnamoured) {
            requireView().userEdit.setLeftDrawable(getDrawableCompat(R.drawable.main_ic_special_follow), false)
            requireView().userEdit.text = getString(R.string.main_special_attention_short)
        } else {
            requireView().userEdit.setLeftDrawable(0)
            if (currentInfo.interestUser) {
                requireView().userEdit.setText(R.string.main_fans_interested)
            } else {
                requireView().userEdit.setText(R.string.main_fans_interest)
            }
        }
    }

    /**
     * Assigned in fillUserInfo; click handlers and observers read it, so they rely on at least one
     * UserInfo having been shown.
     */
    lateinit var currentInfo: UserInfo

    /**
     * Builds the follow menu: set group and unfollow always, plus special follow at the top only
     * when not already specially followed; onStartMenu dispatches each item by its string resource
     * id.
     */
    private fun createMenuWindow(isSpecialFollow: Boolean): MenuWindow {

        val menuList = mutableListOf(
                MenuBean(R.drawable.base_svg_group, R.string.set_group),
                MenuBean(R.drawable.base_svg_cancel, R.string.unfollow)
        )
        if (!isSpecialFollow) {
            menuList.add(0, MenuBean(R.drawable.base_svg_concern, R.string.main_special_attention_full))

        }
        val popupWindow = object : MenuWindow(requireContext()) {

            override fun onStartMenu(res: Int) {
                if (res == R.string.main_special_attention_full) {
                    // Passes whether the user is followed at all, counting a special follow, with
                    // the "special" tag the mutualLiveData observer checks for.
                    val isFollow = currentInfo.interestUser || currentInfo.isSpecialEnamoured
                    mutualViewModel.updateUserGroupInfo("2", isFollow, currentInfo.id.toString(), "special")
                } else if (res == R.string.set_group) {
                    // The groups come back as a list in mutualLiveData, which opens mGroupWindow.
                    mutualViewModel.getGroupInfo(currentInfo.id)
                } else if (res == R.string.unfollow) {
                    changeInterest()
                }
            }
        }
        popupWindow.setMenuList(menuList)

        return popupWindow
    }

    /**
     * The unfollow request runs only from the confirm window's callback.
     */
    fun changeInterest() {
        mConfirmWindow.showByInfo(getString(R.string.unfollow), getString(R.string.main_cancel_interest_msg)) { viewModel.cancelInterestUser(userId) }
    }


    /**
     * Compares this page's id with the currently signed-in id on every call, as strings.
     */
    private fun isMySelf(): Boolean {
        val userId = AppContext.appDataSource().user().userId
        return this.userId == userId
    }

    /**
     * Applies one UserInfo to the header; currentInfo must be set first because showDiffView and
     * updateFollowState read it.
     */
    private fun fillUserInfo(user: UserInfo) {
        currentInfo = user

        // Only the own profile seeds mPostBody, so later image uploads post these current values
        // alongside the new image.
        if (isMySelf()) {
            user.apply {
                mPostBody["nickName"] = nickName
                mPostBody["personSign"] = personSign
                mPostBody["gender"] = gender
                mPostBody["birthday"] = birthday
                mPostBody["email"] = email
            }
        }

        dismissLoadingDialog()

        ImageLoaderFactory.getImageLoader().display(requireView().userHead, user.photo)
        ImageLoaderFactory.getImageLoader().display(requireView().headSmall, user.photo)

        // An empty or missing background URL falls back to the bundled default image.
        if (!user.homePageImg.isNullOrEmpty()) {
            ImageLoaderFactory.getImageLoader().display(requireView().userBackGround, user.homePageImg)
        } else {
            requireView().userBackGround.setImageResource(R.mipmap.main_bg_a)
        }

        requireView().ivScan.visibility = if (isMySelf()) View.VISIBLE else View.GONE
        requireView().ivSettings.visibility = if (isMySelf()) View.VISIBLE else View.GONE

        // Back is shown only when viewing another user.
        requireView().back.visibility = if (isMySelf()) View.GONE else View.VISIBLE
        requireView().back.onDebouncedClick {
            exitFragment()
        }

        requireView().userIP.text = getString(R.string.main_ip_address, user.region)
        requireView().userName.text = user.nickName
        requireView().userSignature.text = if (TextUtils.isEmpty(user.personSign)) getString(R.string.main_hint_slogan) else user.personSign
        requireView().userInterest.text = getString(R.string.main_user_interest, user.interestNum.toString())
        // The three counters open the fans list only on the own profile, with page 1 for
        // interests, 2 for fans and 0 for likes.
        requireView().userInterest.onDebouncedClick {
            if (this@MeFragment.isMySelf()) {
                mainNavigator.showFansListPage(1)
            }
        }
        requireView().userFans.text = getString(R.string.main_user_fans, user.interestUsersNum.toString())
        requireView().userFans.onDebouncedClick {
            if (this@MeFragment.isMySelf()) {
                mainNavigator.showFansListPage(2)
            }
        }
        requireView().userLike.text = getString(R.string.main_user_like, user.enamouredNum.toString())
        requireView().userLike.onDebouncedClick {
            if (this@MeFragment.isMySelf()) {
                mainNavigator.showFansListPage(0)
            }
        }

        // With a device the tag shows the owned text and light icon; without one the hint differs
        // for own and other profiles.
        if (user.haveDevice) {
            requireView().userTag.apply {
                setText(R.string.main_box_have)
                setLeftDrawable(R.drawable.main_user_light)
            }
        } else {
            requireView().userTag.apply {
                if (isMySelf()) {
                    setText(R.string.main_box_hint)
                } else {
                    setText(R.string.main_box_hint_other)
                }

                setLeftDrawable(R.drawable.main_user_normal)
            }
        }

        when (user.gender) {
            // male
            1 -> requireView().userName.setRightDrawable(R.drawable.main_svg_man)
            // female
            2 -> requireView().userName.setRightDrawable(R.drawable.main_svg_woman)
            else -> {
                // Any other gender value clears all compound drawables, removing an icon left from
                // an earlier fill.
                requireView().userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Runs last so own/visitor differences override the defaults set above.
        showDiffView(user)
    }

    /**
     * Set when inputLiveData delivers a String; the UserInfo fetched in response refreshes the
     * header but skips one pager rebuild in setUpPage.
     */
    private var ignore = false

    private fun subscribeViewModel() {
        // A UserInfo refreshes header and pager; a String triggers a refetch whose result is shown
        // without rebuilding the pager.
        viewModel.inputLiveData.observe(this) {
            if (it is UserInfo) {
                fillUserInfo(it)
                setUpPage(it)
            } else if (it is String) {
                ignore = true
                viewModel.getUserInfo(userId)
            }
        }

        // Maps the relationship answer to a talkToUser mode: strange 3, follow 4, mutual 0, fan 2;
        // any other value does nothing.
        viewModel.userLiveData.observe(this) {
            it?.run {
                when (it) {
                    "strange" -> {
                        mainNavigator.talkToUser(userId, currentInfo, 3)
                    }
                    "follow" -> {
                        mainNavigator.talkToUser(userId, currentInfo, 4)
                    }
                    "mutual" -> {
                        mainNavigator.talkToUser(userId, currentInfo, 0)
                    }
                    "fan" -> {
                        mainNavigator.talkToUser(userId, currentInfo, 2)
                    }
                }
            }
        }

        // Any status event reloads this page's user.
        mainEventCenter.statusLiveData.observe(this) {
            viewModel.getUserInfo(userId)
        }

        // Upload results count only on the own profile: an InputBean means the image file finished
        // and the profile post follows; "success" means that post finished.
        uploadViewModel.liveData.observe(this) {
            if (!isMySelf()) {
                return@observe
            }

            when (it) {
                is InputBean -> {
                    uploadNext(it)
                }
                is String -> {
                    when (it) {
                        "success" -> TipsManager.showMessage(getString(R.string.main_update_succeed))
                    }
                }
            }
        }

        // A list opens the group picker; a Boolean requests the groups again; "special" marks the
        // local user as specially followed without a refetch, while "group" shows a tip and
        // reloads the user.
        mutualViewModel.mutualLiveData.observe(this) {
            when (it) {
                is List<*> -> {
                    mGroupWindow.setGroupList(it)
                }
                is Boolean -> {
                    mutualViewModel.getGroupInfo(currentInfo.id)
                }
                is String -> {
                    if (it == "special") {
                        currentInfo.isSpecialEnamoured = true
                        updateFollowState()
                        this@MeFragment.mSuccessPop.showPopupWindow()
                    } else if (it == "group") {
                        TipsManager.showMessage(getString(R.string.main_add_group_succeed))
                        viewModel.getUserInfo(userId)
                    }
                }
            }
        }
        // The window reports either "create" or the checked group ids; ids are sent with the
        // follow state and the "group" tag.
        mGroupWindow.onChangeGroup = {
            if (TextUtils.equals(it, "create")) {
                createGroup()
            } else {
                val isFollow = currentInfo.interestUser || currentInfo.isSpecialEnamoured
                mutualViewModel.updateUserGroupInfo(it, isFollow, currentInfo.id.toString(), "group")
            }
        }
    }

    /**
     * The injected input window is reused, so text, hint and limit are reset on every call; a
     * confirmed name of at most 12 characters creates the group.
     */
    private fun createGroup() {
        mInputWindow.setInputText("")
        mInputWindow.setInputHint(getString(R.string.main_hint_group))
        mInputWindow.setInputMaxLength(12)
        mInputWindow.onTextConfirm = {
            mutualViewModel.createGroup(it)
            mInputWindow.dismiss()
        }
        mInputWindow.showPopupWindow()
    }

    /**
     * Both branches post the whole mPostBody, so the request carries the other profile fields too.
     */
    private fun uploadNext(it: InputBean) {
        // -1 is the key of mHeadBean, anything else is the background image
        if (it.key == -1) {
            mPostBody["photo"] = it.value
            Timber.d("upload success HEAD_FLAG")
            uploadViewModel.postUserInfo(mPostBody)

        } else {
            Timber.d("upload success GROUND_FLAG")
            mPostBody["homePageImg"] = it.value
            uploadViewModel.postUserInfo(mPostBody)
        }
    }

    /**
     * Rebuilds the two-tab works pager for user, unless ignore asks to skip it once.
     */
    private fun setUpPage(user: UserInfo) {

        if (ignore) {
            ignore = false
            return
        }
        // A new adapter per call so the tab pages receive the latest UserInfo.
        videoViewPagerAdapter = MyVideoViewPagerAdapter(user)
        requireView().vpVideo.offscreenPageLimit = 1
        requireView().vpVideo.adapter = videoViewPagerAdapter

        // Detaching the old mediator before attaching a new one keeps the tab layout bound only to
        // the current adapter.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(requireView().tabLayout, requireView().vpVideo) { tab, position ->
            val textView = TextView(requireContext())
            textView.text = if (position == 0) getString(R.string.main_me_tab_create) else getString(R.string.main_me_tab_favorite)
            // Tab 0 starts in the accent colour and the other in white, matching the selected
            // state the listener below keeps.
            textView.setTextColor(textView.getColorCompat(if (position == 0) R.color.colorAccent else R.color.white))
            textView.gravity = Gravity.CENTER
            textView.textSize = 15F
            tab.customView = textView
        }.also { it.attach() }
        // Removing the previous listener stops repeated setUpPage calls from stacking listeners on
        // the same tab layout.
        tabSelectedListener?.let { requireView().tabLayout.removeOnTabSelectedListener(it) }
        requireView().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as TextView).setTextColor(getColorCompat(R.color.colorAccent))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as TextView).setTextColor(getColorCompat(R.color.white))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                (tab.customView as TextView).setTextColor(getColorCompat(R.color.colorAccent))
            }
        }.also { tabSelectedListener = it })
    }

    lateinit var items: List<String>

    /**
     * Uses the child fragment manager and this fragment's lifecycle so the work pages live inside
     * this fragment.
     */
    inner class MyVideoViewPagerAdapter(private val info: UserInfo) : FragmentStateAdapter(childFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Page 0 lists creations and page 1 collections, both for the same user.
            return newMyWorkFragment(if (position == 0) "creation" else "collection", info)
        }
    }
}
