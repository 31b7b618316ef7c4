/*
 * The splash screen activity. It shows a full-screen splash image and asks for consent to the
 * agreement on the first launch. After consent it initialises the SDKs, waits briefly, and routes
 * to the main screen or to the account screen depending on login state. Consent is kept as a
 * boolean in stable storage, so later launches skip the dialog and go straight to routing.
 */
package com.garlafen.module.home.launcher

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.imageloader.Source
import com.app.base.AppContext
import com.app.base.data.app.StorageManager
import com.app.base.debug.Debug
import com.app.base.mvvm.BaseMvvmActivity
import com.garlafen.module.home.R
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AppLauncherActivity : Hilt_AppLauncherActivity() {

    @Inject
    lateinit var storageManager: StorageManager

    private val viewModel: LauncherViewModel by viewModels()


    private val mDialog: AgreementDialog by lazy {
        AgreementDialog()
    }

    override fun provideLayout(): Int = R.layout.main_activity

    override fun tintStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If an existing task was brought to the front, this activity closes itself straight away
        // and skips the rest of its setup.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            // Activity was brought to front rather than created
            supportFinishAfterTransition()
            return
        }
        // Read later by nextChecked when choosing the account login type.
        Debug.loginMode = 3

        println("=======Channel:" + AppContext.channel)
    }

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        val commonContainerId = window.decorView.findViewById<FrameLayout>(R.id.common_container_id)
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // -1 is MATCH_PARENT, so with CENTER_CROP the image fills the whole container.
        val lp = FrameLayout.LayoutParams(-1, -1)
        commonContainerId.addView(imageView, lp)
        ImageLoaderFactory.getImageLoader().display(imageView, Source.create(R.drawable.splash_bg_icon))

        showAgreementDialog()
    }

    private fun showAgreementDialog() {
        // The default is false, so a fresh install always sees the dialog.
        val isAgree = storageManager.stableStorage().getBoolean("is_read_argement", false)
        // The listener is set before the dialog is shown. Agreeing stores the flag first, so that
        // later launches take the else branch.
        mDialog.confirmListener = object : ConfirmListener {
            override fun agree() {
                storageManager.stableStorage().putBoolean("is_read_argement", true)
                nextChecked()
            }

            override fun disagree() {
                finish()
            }
        }
        if (!isAgree) {
            mDialog.show(supportFragmentManager, "agreement")
        } else {
            nextChecked()
        }
    }

    private fun alreadyLoginSkip() {
        Timber.d("alreadyLoginSkip")
        AppContext.appRouter().build("/module_home/main")
            .withBoolean("show_active", true)
            .withTransition(0, 0)
            .navigation()
        finishAfterTransition()
    }

    private fun nextChecked() {
        // Runs only after consent, whether it was given just now or stored earlier.
        AppContext.get().initSDKAfterProtocolAgreed()
        lifecycleScope.launch {
            // Keeps the splash visible for at least one second. Because the coroutine is tied to
            // the lifecycle, routing is skipped if the activity is destroyed first.
            delay(1000)
            if (viewModel.user.logined()) {
                alreadyLoginSkip()
            } else {
                skipActivity(Debug.loginMode)
            }
        }
    }

    private fun skipActivity(checkMode: Int) {
        Timber.d("checkMode = $checkMode")
        // Mode 1 maps to role 0, mode 2 to role 1, and any other mode keeps 2. For example, the 3
        // set in onCreate yields role 2.
        var loginRole = 2
        when (checkMode) {
            1 -> {
                loginRole = 0
            }
            2 -> {
                loginRole = 1
            }
        }
        AppContext.appRouter().build("/module_account/account")
            .withInt("account_login_type", loginRole)
            .withTransition(0, 0)
            .navigation()
        supportFinishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode = %d, resultCode = %d", requestCode, resultCode)
        // Only request code 222 leads on to the main screen. Other results are just logged.
        if (requestCode == 222) {
            alreadyLoginSkip()
        }
    }

    override fun onResume() {
        super.onResume()
        // The page start here is paired with the page end in onPause under the same page name.
        MobclickAgent.onPageStart("启动页")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("启动页")
    }

    override fun needRegisterPushReceiver(): Boolean {
        return false
    }

}
