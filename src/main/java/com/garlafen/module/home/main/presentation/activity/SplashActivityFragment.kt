/*
 * Shows a full-screen promotional splash for one ActivityData item, passed in through the fragment
 * arguments, with a countdown button and an optional call-to-action image. When the view is ready,
 * setUpView starts a countdown coroutine, wires both buttons and loads the images. Each exit path
 * calls exitFragment. The countdown path and the skip path also post a "checkNotification" push
 * message. The call-to-action path opens the activity detail page instead of posting that message.
 */
package com.garlafen.module.home.main.presentation.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.app.base.push.PushEventCenter
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.data.ActivityData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.main_fragment_splash_activity.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The key "data" must match the one read by fragmentArgument below, and ActivityData must be a
 * type that bundleOf accepts.
 */
fun newSplashFragment(activity: ActivityData): SplashActivityFragment {
    return SplashActivityFragment().apply {
        arguments = bundleOf("data" to activity)
    }
}

@AndroidEntryPoint
class SplashActivityFragment : Hilt_SplashActivityFragment() {
    @Inject
    lateinit var mainNavigator: MainNavigator

    private val activityInfo: ActivityData by fragmentArgument("data")
    /**
     * Holds the seconds left in the countdown, and each tick changes it.
     */
    private var delayTime: Int = 4

    override fun provideLayout(): Int? = R.layout.main_fragment_splash_activity

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setUpView()
    }

    private fun setUpView() {
        // A null or zero duration falls back to the default of 4.
        delayTime = (activityInfo.duration ?: 0)
        if (delayTime == 0) {
            delayTime = 4
        }
        // With a value of 4 the button shows 3, 2 and 1, a second apart, and the fragment closes
        // about three seconds after it opens. lifecycleScope cancels this loop when the fragment
        // is destroyed.
        lifecycleScope.launch {
            while (delayTime != 1) {
                delayTime -= 1
                btnJump.text = getString(R.string.main_jump_time, delayTime)
                delay(1000)
            }
            // Auto-exit only happens while the fragment is resumed, so a countdown that ends in
            // the background leaves the splash in place.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                exitFragment()
                PushEventCenter.pushMessage(1, "checkNotification")
            }
        }
        btnJump.onDebouncedClick {
            exitFragment()
            PushEventCenter.pushMessage(1, "checkNotification")
        }
        tvGo.onDebouncedClick {
            mainNavigator.showActivityDetail(activityInfo.activityUrl ?: "")
            exitFragment()
        }

        // The url map must be non-null here, because the !! operator throws otherwise.
        ImageLoaderFactory.getImageLoader()
            .display(ivActivityBg, activityInfo.url!!["full"])
        // TextUtils.isEmpty treats null as empty, so the button appears only when both the target
        // page and its image are present.
        if (!TextUtils.isEmpty(activityInfo.activityUrl) && !TextUtils.isEmpty(activityInfo.btnUrl)) {
            tvGo.visible()
            ImageLoaderFactory.getImageLoader()
                .display(tvGo, activityInfo.btnUrl)
            tvGo.setRoundCornerSize(Sizes.dp2px(8f))
        } else {
            tvGo.gone()
        }


    }
}
