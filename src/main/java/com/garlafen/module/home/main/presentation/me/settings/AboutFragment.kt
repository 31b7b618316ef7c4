/*
 * Shows a static about screen with a back button, a fixed title and the installed version name.
 * Only when the current app locale is Chinese does the ICP text get a click handler, which opens a
 * fixed web page through an ACTION_VIEW intent.
 */
package com.garlafen.module.home.main.presentation.me.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.blankj.utilcode.util.AppUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    override fun provideLayout() = R.layout.main_fragment_about

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).onDebouncedClick {
            exitFragment()
        }
        findViewById<TextView>(R.id.tvTitle).setText(R.string.main_about_title)
        // The version name is read from the installed package at runtime, so it follows the build
        // instead of a hardcoded value.
        findViewById<TextView>(R.id.tvAppVersion).text = getString(R.string.main_fanstown_version, AppUtils.getAppVersionName())
        // In other locales the ICP view gets no listener and does nothing when tapped.
        if (AppContext.get().currLocale.isZh()) {
            requireView().findViewById<TextView>(R.id.tvICP).onDebouncedClick {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://beian.miit.gov.cn")
                startActivity(intent)
            }
        }
    }
}
