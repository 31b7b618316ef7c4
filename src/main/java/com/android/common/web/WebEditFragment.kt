/*
 * Shows a GeckoView page built from the URL argument plus the current user's id and token, with a
 * loading dialog that stays up until the page stops. Load errors become one confirm dialog whose
 * button finishes an activity. onViewPrepared subscribes to push messages, then opens the session,
 * wires its delegates and starts the load. The loadFailedShown flag is shared by the navigation
 * and progress callbacks and is reset at each page start. The session is created with the fragment
 * and closed in onDestroy.
 */
package com.android.common.web

import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.Resources
import com.app.base.R
import com.app.base.data.app.AppDataSource
import com.app.base.push.PushEventCenter
import com.app.base.widget.dialog.DialogManager
import com.blankj.utilcode.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoView
import org.mozilla.geckoview.WebRequestError
import timber.log.Timber

@AndroidEntryPoint
class WebEditFragment : Hilt_WebEditFragment() {

    @Inject
    lateinit var appDataSource: AppDataSource

    /**
     * Filled by newWebEditFragment under the same "url_key" key.
     */
    private var urlKey: String? by fragmentArgument("url_key")

    private var session = GeckoSession()
    /**
     * Set by loadFailed, so a failure reported by both onLoadError and onPageStop shows only one
     * dialog.
     */
    private var loadFailedShown = false
    /**
     * Lazy, so requireActivity is called only when setUpView first opens the session.
     */
    private val runtime: GeckoRuntime by lazy {
        RuntimeManager.getRuntime(requireActivity())
    }

    @LayoutRes
    override fun provideLayout(): Int? = R.layout.app_base_fragment_web_edit

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        Timber.e(">>>>process:${Process.myPid()}")
        installExtension()
        setUpView()
        showLoadingDialog()
    }

    private fun installExtension() {
        // Observed with this fragment as lifecycle owner; only the "finishActivity" message has an
        // effect.
        PushEventCenter.receiverMessage<Any>(RuntimeManager.TAG).observe(this) { msg ->
            when (msg) {
                "finishActivity" -> {
                    finishActivity()
                }

                else -> {
                }
            }
        }
    }


    private fun setUpView() {
        session.settings.allowJavascript = true
        // JavaScript is enabled before opening, and the delegates are attached before loadUri, so
        // the first load's callbacks are caught.
        session.open(runtime)
        addListener()
        requireView().findViewById<GeckoView>(R.id.geckoview)!!
            .also {
                it.setSession(session)
                // Fills the view with the primary color until Gecko paints its first frame.
                it.coverUntilFirstPaint(Resources.getColorCompat(this, R.color.colorPrimary))
            }
        val fallbackPageUrl =
            "${urlKey}&userId=${appDataSource.user().userId}&token=${appDataSource.user().token}&gpu=1"
        session.loadUri(fallbackPageUrl)
    }

    private fun addListener() {
        session.navigationDelegate = object : GeckoSession.NavigationDelegate {
            override fun onLoadError(
                session: GeckoSession,
                uri: String?,
                error: WebRequestError
            ): GeckoResult<String>? {
                // Posted through lifecycleScope, so the dialog work is dropped once the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog()
                    loadFailed()
                }
                return super.onLoadError(session, uri, error)
            }
        }
        session.progressDelegate = object : GeckoSession.ProgressDelegate {
            override fun onPageStart(session: GeckoSession, url: String) {
                // Clears the guard so each new page can report its own failure once.
                loadFailedShown = false
            }

            override fun onPageStop(session: GeckoSession, success: Boolean) {
                lifecycleScope.launch(Dispatchers.Main) {
                    dismissLoadingDialog()
                    if (!success) {
                        loadFailed()
                    }
                }
            }
        }
    }


    private fun loadFailed() {
        // Example: onLoadError and then onPageStop(false) for one load lead to one dialog, not
        // two.
        if (loadFailedShown) return
        loadFailedShown = true
        DialogManager.showConfirmDialog(this) {
            setMessage(getString(R.string.error_net_error))
            setPositiveListener {
                finishActivity()
            }
        }
    }

    private fun finishActivity() {
        lifecycleScope.launch(Dispatchers.Main) {
            // If the top activity is a BrowserActivity, that one is finished. Otherwise, including
            // when no top activity is found, the host activity is finished.
            ActivityUtils.getTopActivity().let {
                Timber.d("topActivity is%s", it.toString())
                if (it is BrowserActivity) {
                    it.finish()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the session that was opened in setUpView.
        session.close()
    }
}
