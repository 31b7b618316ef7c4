/*
 * Opens screens for the host activity in two ways: most methods push a new fragment through the
 * activity's support fragment manager, and the rest send a path-based route request through
 * AppRouter with key-value extras. Every fragment method follows the same order: begin a
 * transaction, hand the fragment to EnhanceFragmentTransaction.addToStack, commit, then hide the
 * soft keyboard. The only state shared across calls is the host activity, taken from the injected
 * context at construction. The two back methods return to an earlier fragment by its class name
 * instead of adding one.
 */
package com.garlafen.module.home.main

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.base.app.fragment.tools.backToFragment
import com.android.base.utils.android.XIntentUtils
import com.android.common.web.ActivityWebFragment
import com.app.base.data.app.AppDataSource
import com.app.base.data.models.BaseWorks
import com.app.base.data.models.IMConversation
import com.app.base.data.models.UserInfo
import com.app.base.router.AppRouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.module.home.main.data.ActivityData
import com.garlafen.module.home.main.data.fans.FansAttribute
import com.garlafen.module.home.main.presentation.activity.newSplashFragment
import com.garlafen.module.home.main.presentation.creation.CameraFragment
import com.garlafen.module.home.main.presentation.creation.newCreationFragment
import com.garlafen.module.home.main.presentation.creation.newVideoPreviewFragment
import com.garlafen.module.home.main.presentation.feed.list.SecondaryListFragment
import com.garlafen.module.home.main.presentation.feed.list.newVideoListFragment
import com.garlafen.module.home.main.presentation.feed.search.SearchFragment
import com.garlafen.module.home.main.presentation.feed.search.newSearchResultFragment
import com.garlafen.module.home.main.presentation.me.newUserFragment
import com.garlafen.module.home.main.presentation.me.list.newAddUserFragment
import com.garlafen.module.home.main.presentation.me.list.newListGroupFragment
import com.garlafen.module.home.main.presentation.me.settings.AboutFragment
import com.garlafen.module.home.main.presentation.me.settings.DestroyFragment
import com.garlafen.module.home.main.presentation.me.settings.DestroyTermFragment
import com.garlafen.module.home.main.presentation.me.settings.PassWordFragment
import com.garlafen.module.home.main.presentation.me.settings.SettingsFragment
import com.garlafen.module.home.main.presentation.me.settings.YoungFragment
import com.garlafen.module.home.main.presentation.me.settings.newIssuesFragment
import com.garlafen.module.home.main.presentation.me.user.InputBean
import com.garlafen.module.home.main.presentation.me.user.UserInfoFragment
import com.garlafen.module.home.main.presentation.me.user.newInputFragment
import com.garlafen.module.home.main.presentation.me.video.newCollectVideoList
import com.garlafen.module.home.main.presentation.scan.ScanFragment

import javax.inject.Inject

import timber.log.Timber

/**
 * Built by injection; appDataSource is held as a field, but no method in this class reads it.
 */
class MainNavigator @Inject constructor(
    context: Context,
    private val appRouter: AppRouter,
    private val appDataSource: AppDataSource
) {

    /**
     * The unchecked cast throws ClassCastException at construction if the injected context is not
     * an AppCompatActivity, so this class can only be provided in an activity scope.
     */
    private val host = context as AppCompatActivity

    /**
     * The login route is sent first and the host is finished afterwards, so the request goes out
     * while the activity is still alive; supportFinishAfterTransition runs any shared-element
     * return transition before finishing.
     */
    fun exitAndOpenLoginPage() {
        appRouter.build("/module_account/account")
            .withInt("account_login_type", 0)
            .navigation()
        host.supportFinishAfterTransition()
    }

    /**
     * The transaction is begun here, filled by EnhanceFragmentTransaction.addToStack, and
     * committed here, so the helper never commits on its own.
     */
    fun showSecondaryListPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = SecondaryListFragment())
            // commit only schedules the transaction, so the new fragment is not attached yet when
            // this returns.
            ft.commit()
            // The soft keyboard is hidden after each push so that input opened on the previous
            // screen does not stay over the new one.
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showSearchPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = SearchFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * The search result string goes unchanged into newSearchResultFragment, which builds the
     * fragment.
     */
    fun showSearchResult(result: String) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newSearchResultFragment(result))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showSettingsPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = SettingsFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Returns by the fully qualified class name of SettingsFragment, so it relies on that name
     * being what backToFragment matches against; nothing new is pushed.
     */
    fun backSettings() {
        host.run {
            supportFragmentManager.backToFragment(SettingsFragment::class.java.name)
        }
    }

    fun showAboutUsPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = AboutFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * isForget defaults to false and is only passed through to newIssuesFragment.
     */
    fun showIssuesPage(isForget: Boolean = false) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newIssuesFragment(isForget))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showYoungPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = YoungFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showPasswordPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = PassWordFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showDestroyTerm() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = DestroyTermFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showDestroyUser() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = DestroyFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showScanPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = ScanFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showChangeUserInfoPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = UserInfoFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * The InputBean is passed as is to newInputFragment; this method does not read or copy it.
     */
    fun showInputPage(inputBean: InputBean) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newInputFragment(inputBean))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * page defaults to 0 and is passed as is to newListGroupFragment.
     */
    fun showFansListPage(page: Int = 0) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newListGroupFragment(page))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Builds a conversation from a fans entry: its image path and fansName fill their slots,
     * userId goes into two argument positions, opType into the second, and the rest are empty
     * strings, false and 0. The page_type extra is fixed at 2.
     */
    fun talkToUser(userId: String, user: FansAttribute<*>, opType: Int = 0) {
        val conversation = IMConversation(
            user.imagePath(), opType, "", userId, "",
            "", "", userId, user.fansName(), false, 0
        )
        appRouter.build("/module_im/main")
            .withParcelable("conversation", conversation)
            .withInt("page_type", 2)
            .navigation()
    }

    /**
     * Same route and extras as the FansAttribute overload, but the image and display name come
     * from UserInfo.photo and UserInfo.nickName.
     */
    fun talkToUser(userId: String, user: UserInfo, opType: Int = 0) {
        val conversation = IMConversation(
            user.photo, opType, "", userId, "",
            "", "", userId, user.nickName, false, 0
        )
        appRouter.build("/module_im/main")
            .withParcelable("conversation", conversation)
            .withInt("page_type", 2)
            .navigation()
    }

    fun showUserInfoPage(id: Int) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newUserFragment(id))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun showAddUserPage(groupId: Int) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newAddUserFragment(groupId))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Opens the browser route with caching turned on; title may be null and is put into web_title
     * without a check.
     */
    fun showProtocolPage(url: String, title: String? = null) {
        appRouter.build("/module_base/browser")
            .withBoolean("cache_enable", true)
            .withString("url_key", url)
            .withString("web_title", title)
            .navigation()
    }

    /**
     * Same route and extra as exitAndOpenLoginPage, but the host activity stays open.
     */
    fun openLoginPage() {
        appRouter.build("/module_account/account")
            .withInt("account_login_type", 0)
            .navigation()
    }

    /**
     * Pushes CameraFragment with no arguments, in the same way as the other fragment pages.
     */
    fun openCameraPage() {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = CameraFragment())
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * The video path is passed unchanged to newVideoPreviewFragment.
     */
    fun openPreviewPage(path: String) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newVideoPreviewFragment(path))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * title and topicId default to empty strings; all four values go in order to
     * newVideoListFragment.
     */
    fun showSpecialTopicPage(
        type: String,
        designedType: String,
        title: String = "",
        topicId: String = ""
    ) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(
                fragment = newVideoListFragment(type, designedType, title, topicId)
            )
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Delegates entirely to XIntentUtils.openMarket, with the host activity as context.
     */
    fun openAppMarket() {
        XIntentUtils.openMarket(host)
    }

    fun showFolderDetailFragment(
        folderType: String,
        userInfo: UserInfo,
        folderId: String,
        folderName: String,
        isPublic: Boolean,
        type: String,
        clearBackStack: Boolean = false
    ) {
        // Logs every folder argument except userInfo and clearBackStack at error level before
        // navigating.
        Timber.e(
            "folderType:$folderType,folderId:$folderId," +
                    "folderName:$folderName,isPublic:$isPublic,type：$type"
        )
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            // clearBackStack is only passed into newCollectVideoList; this method does not clear
            // the back stack itself.
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(
                fragment = newCollectVideoList(
                    folderType,
                    userInfo,
                    folderId,
                    folderName,
                    isPublic,
                    type,
                    clearBackStack
                )
            )
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * The ActivityData is handed to newSplashFragment without being read here.
     */
    fun showActivityPage(activity: ActivityData) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(fragment = newSplashFragment(activity))
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Both paths are passed in order to newCreationFragment; neither is checked here.
     */
    fun editCreationPage(filePath: String, coverPath: String) {
        host.run {
            val ft = supportFragmentManager.beginTransaction()
            EnhanceFragmentTransaction(supportFragmentManager, ft).addToStack(
                fragment = newCreationFragment(filePath, coverPath)
            )
            ft.commit()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Uses the same browser route as showProtocolPage but adds fragment_class_key with
     * ActivityWebFragment's class name and sets no web_title.
     */
    fun showActivityDetail(activityPath: String) {
        appRouter.build("/module_base/browser")
            .withBoolean("cache_enable", true)
            .withString("url_key", activityPath)
            .withString(
                "fragment_class_key",
                ActivityWebFragment::class.java.name
            )
            .navigation()
    }

    /**
     * Returns by MainFragment's fully qualified class name, in the same way as backSettings.
     */
    fun backMain() {
        host.run {
            supportFragmentManager.backToFragment(MainFragment::class.java.name)
        }
    }

    /**
     * Takes the video id and designedType from the works object and adds enterType and keyword;
     * keyword defaults to an empty string, so the extra is always set.
     */
    fun openLoopVideoDetail(
        works: BaseWorks,
        type: String,
        keyword: String = ""
    ) {
        appRouter.build("/module_video/play")
            .withString("video_id", works.id)
            .withString("video_type", works.designedType)
            .withString("enterType", type)
            .withString("keyword", keyword)
            .navigation()
    }

    /**
     * Goes to the same play route as openLoopVideoDetail, but with explicit id and type plus
     * recommend_id, which defaults to an empty string, and with no enterType or keyword.
     */
    fun openWorksDetail(id: String, designType: String, recommendId: String = "") {
        appRouter.build("/module_video/play")
            .withString("video_id", id)
            .withString("video_type", designType)
            .withString("recommend_id", recommendId)
            .navigation()
    }

    /**
     * Both strings are put into the route extras without checks.
     */
    fun openBoxPage(pageType: String, url: String) {
        appRouter.build("/module_box/display")
            .withString("key_page_type", pageType)
            .withString("key_video_url", url)
            .navigation()
    }

}
