/*
 * Opens the screens reachable from the works detail host, either by pushing a fragment onto the
 * host's stack or by routing through AppRouter paths with extras. The stack methods share one
 * sequence: begin a transaction on the host's support fragment manager, let
 * EnhanceFragmentTransaction add the fragment to the back stack, commit, then hide the soft
 * keyboard. The router methods build a path, attach extras and call navigation(). userInfoPage
 * combines both, getting a Fragment from the router and then pushing it like the others.
 */
package com.garlafen.fanstown.module.video

import android.content.Context
import androidx.fragment.app.Fragment
import com.android.base.app.fragment.tools.EnhanceFragmentTransaction
import com.android.common.web.WebEditFragment
import com.android.sdk.net.core.json.GsonUtils
import com.app.base.data.models.BaseInteractWorks
import com.app.base.data.models.LoopVideo
import com.app.base.router.AppRouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garlafen.fanstown.module.video.presentation.edit.newEditFragment
import com.garlafen.fanstown.module.video.presentation.loop.newCommentDialogFragment
import com.garlafen.fanstown.module.video.presentation.report.newReportFragment
import timber.log.Timber
import javax.inject.Inject

class VideoNavigator @Inject constructor(
    context: Context,
    private val appRouter: AppRouter
) {
    /**
     * The injected Context is cast once at construction, so this class can only be built where
     * that context is a WorksDetailActivity; any other context throws ClassCastException here.
     */
    private val host = context as WorksDetailActivity
    fun showEditPage(works: BaseInteractWorks) {
        Timber.e("showEditPage-----$works")
        // addToStack fills the transaction created here, and nothing is applied until the commit
        // below; the keyboard is hidden only after the new page is committed.
        val transaction = host.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(host.supportFragmentManager, transaction)
            .addToStack(fragment = newEditFragment(works = works))
        transaction.commit()
        KeyboardUtils.hideSoftInput(host)
    }

    fun userInfoPage(userId: String) {
        // The router result is cast to Fragment, so a path that resolves to anything other than a
        // fragment throws before any transaction begins.
        val fragment = appRouter.build("/module_home/fragment_user")
            .withString("user_info", userId)
            .navigation() as Fragment
        val transaction = host.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(host.supportFragmentManager, transaction)
            .addToStack(fragment = fragment)
        transaction.commit()
        KeyboardUtils.hideSoftInput(host)
    }

    fun reportPage(videoId: String) {
        val transaction = host.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(host.supportFragmentManager, transaction)
            .addToStack(fragment = newReportFragment(videoId))
        transaction.commit()
        KeyboardUtils.hideSoftInput(host)
    }

    fun showLoopVideoCommentPage(video: LoopVideo) {
        val transaction = host.supportFragmentManager.beginTransaction()
        EnhanceFragmentTransaction(host.supportFragmentManager, transaction)
            .addToStack(fragment = newCommentDialogFragment(video))
        transaction.commit()
        KeyboardUtils.hideSoftInput(host)
    }

    /**
     * Opens the browser route with caching enabled, the given url, and WebEditFragment named as
     * the page class to display.
     */
    fun showCreatePage(url: String) {
        appRouter.build("/module_base/browser")
            .withBoolean("cache_enable", true)
            .withString(
                "url_key",
                url
            )
            .withString(
                "fragment_class_key",
                WebEditFragment::class.java.name
            ).navigation()
    }

    fun shareToFriend(content: BaseInteractWorks) {
        // Builds a flat map of the works fields, where optType carries getMediaType(). Gson
        // serialises it to JSON, and the IM route receives that JSON as shared_json along with
        // page_type 4.
        val share = mutableMapOf(
            "id" to content.id,
            "title" to content.title,

            "intro" to content.intro,
            "smallPicture" to content.smallPicture,
            "optType" to content.getMediaType()
        )
        val shareJson = GsonUtils.gson().toJson(share)
        appRouter.build("/module_im/main")
            .withInt("page_type", 4)
            .withString("shared_json", shareJson).navigation()
    }

    /**
     * Uses the same video_id and video_type extra keys that WorksDetailActivity's injector reads.
     */
    fun openWorksDetail(id: String, type: String) {
        appRouter.build("/module_video/play")
            .withString("video_id", id)
            .withString("video_type", type)
            .navigation()
    }
}
