/*
 * Shows a web page inside a fragment. It first copies the user's token and userId into cookies for
 * the base web url, then loads the url from the fragment arguments. The page's script can call
 * back through the methods exposed under the name "android": share parses JSON into jsonInfo and
 * opens a WeChat share menu, toast shows a message, and close finishes the activity. The share
 * menu is built lazily and reads jsonInfo while it is built, so jsonInfo must be set before the
 * menu is first used.
 */
package com.android.common.web

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.WebViewUtils
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.DataContext
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.MenuBean
import com.app.base.window.MenuWindow
import com.pelredex.common.ui.compat.LollipopFixedWebView
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ActivityWebFragment : Hilt_ActivityWebFragment() {
    private var urlKey: String? by fragmentArgument("url_key")
    override fun provideLayout(): Int? {
        return R.layout.app_base_fragment_activity_web
    }

    override fun onViewPrepared(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewPrepared(view, savedInstanceState)
        // Binding, cookie sync and the JavaScript interface must all be in place before startLoad,
        // or the first request would go out without them.
        setUpView()
        requireView().findViewById<CustomWebView>(R.id.lfWebView).startLoad(urlKey)
    }

    private fun setUpView() {
        requireView().findViewById<CustomWebView>(R.id.lfWebView).bindFragment(this)
        //同步token，userId
        WebViewUtils.clearCookie(requireContext())
        val token = "token=${AppContext.appDataSource().user().token}"
        val userId = "userId=${AppContext.appDataSource().user().userId}"
        WebViewUtils.syncCookie(DataContext.baseWebUrl(), token, requireContext())
        WebViewUtils.syncCookie(DataContext.baseWebUrl(), userId, requireContext())
        Timber.e("=========urlKey:$urlKey")
        requireView().findViewById<CustomWebView>(R.id.lfWebView)
            .findViewById<LollipopFixedWebView>(R.id.web_view).addJavascriptInterface(this, "android")

    }

    override fun onResume() {
        super.onResume()
        // Passes the fragment's resume on to the web view.
        requireView().findViewById<CustomWebView>(R.id.lfWebView).onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the view may already be gone at this point
        view?.findViewById<CustomWebView>(R.id.lfWebView)?.let { lifecycle.removeObserver(it) }
    }

    /**
     * Built once on first access; the share url inside it is refreshed from jsonInfo before each share.
     */
    private val shareWindow: MenuWindow by lazy {
        shareWindow()
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun native_share(shareInfo: String) {
        Timber.e("======native_share with$shareInfo")
        // jsonInfo is assigned before shareWindow is touched on the next lines, because the lazy
        // initializer reads it. Malformed JSON makes fromJson throw before anything is shown.
        jsonInfo = Gson().fromJson(shareInfo, ShareInfo::class.java)
        // JavaScript interface calls run off the main thread, so the popup is shown on the main
        // dispatcher.
        MainScope().launch {
            shareWindow.showPopupWindow()
        }
    }

    /**
     * Reading this before native_share has run throws UninitializedPropertyAccessException.
     */
    lateinit var jsonInfo: ShareInfo

    /**
     * toast
     */
    @JavascriptInterface
    fun native_toast(toastInfo: String) {
        TipsManager.showMessage(toastInfo)
    }


    /**
     * 关闭页面
     */
    @JavascriptInterface
    fun webview_close(info: String) {
        // If the fragment is detached, activity is null and nothing happens.
        activity?.finish()
    }

    /**
     * 分享菜单
     */
    private fun shareWindow(): MenuWindow {
        val data = listOf(
            MenuBean(R.drawable.icon_wechat_gray, R.string.wechat, 0),
            MenuBean(R.drawable.icon_circle_gray, R.string.wechat_moments, 0),
        )
        return object : MenuWindow(requireContext()) {
            // Built once with the jsonInfo current at creation. The thumbnail is compressed to at
            // most 32000 bytes, and the source bitmap is not recycled.
            val url = WeChatShareInfo.Url().apply {
                webpageUrl = jsonInfo.url
                title = jsonInfo.title
                description = jsonInfo.desc
                thumbBmp = ImageUtils.compressByQuality(
                    ImageUtils.getBitmap(R.drawable.base_icon_activity),
                    32000L,
                    false)
            }

            override fun onStartMenu(res: Int) {
                // The window is reused, so the fields are refreshed from the latest jsonInfo on
                // every tap.
                url.webpageUrl = jsonInfo.url
                url.title = jsonInfo.title
                url.description = jsonInfo.desc
                // Each menu entry is told apart by its string id: chat gets scene 1, moments gets
                // scene 2, and any other id does nothing.
                when (res) {
                    R.string.wechat -> {
                        url.scene = 1
                        WeChatManager.getInstance().share(url)
                    }
                    R.string.wechat_moments -> {
                        url.scene = 2
                        WeChatManager.getInstance().share(url)
                    }
                }
            }
        }.apply {
            setMenuList(data)
        }
    }
}
