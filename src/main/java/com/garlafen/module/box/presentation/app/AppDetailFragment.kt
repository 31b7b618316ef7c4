/*
 * Shows the details of one app passed in as a fragment argument: logo, name, size, download count,
 * descriptions, version info and a horizontal strip of screenshots. The BoxApp travels under the
 * "data" bundle key, written by newAppDetailFragment and read lazily by the app delegate, so both
 * sides must use the same key. Views are filled once in initViews after the layout is prepared,
 * and the expand toggle and add button then change only view state.
 */
package com.garlafen.module.box.presentation.app

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.common.formatNumber
import com.android.base.utils.android.views.Sizes
import com.app.base.utils.setRoundCornerSize
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxApp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.box_fragment_app_detail.*

@AndroidEntryPoint
class AppDetailFragment : Hilt_AppDetailFragment() {
    // Read on first access from the "data" argument; the key must match the one
    // newAppDetailFragment writes.
    private val app by fragmentArgument<BoxApp>("data")

    private val adapter: AppScreenShotAdapter by lazy { AppScreenShotAdapter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeViewModel()
    }

    override fun provideLayout(): Int = R.layout.box_fragment_app_detail

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        rvPhotos.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvPhotos.adapter = adapter
        // The banner list feeds the screenshot strip, one image per entry.
        adapter.addItems(app.appBanner)

        ImageLoaderFactory.getImageLoader().display(sivAppLogo, app.appLogo)
        sivAppLogo.setRoundCornerSize(Sizes.dp2px(50F))
        tvAppName.text = app.appName
        // The size gets an M suffix, so an appFilesize of 12 shows as "12M".
        tvApkSize.text = "${app.appFilesize}M"
        tvDownloadCount.text = getString(R.string.box_download_time, app.appDownloadnum.formatNumber())
        tvAppDesc.text = app.appIntro
        tvAppInfo.text = app.appIntroduction
        // Once laid out, collapse long intros to three lines and offer the expand toggle.
        tvAppInfo.post {
            if (tvAppInfo.lineCount > 3) {
                tvExpand.visible()
                tvAppInfo.maxLines = 3
            } else {
                // Short intros get unlimited lines, so the toggle's maxLines check below reads
                // them as expanded while the toggle stays hidden.
                tvAppInfo.maxLines = Int.MAX_VALUE
                tvExpand.gone()
            }
        }
        tvAppVersionInfo.text = getString(R.string.box_app_info, app.lastPublishTime, app.appVersion, app.appDeveloper)

        tvExpand.onDebouncedClick {
            // maxLines is the toggle's only state; every path here and in the post block sets
            // exactly 3 or Int.MAX_VALUE, which keeps this comparison in step.
            if (tvAppInfo.maxLines == 3) {
                tvAppInfo.maxLines = Int.MAX_VALUE
                tvExpand.text = getString(R.string.box_collapse_content)
            } else {
                tvAppInfo.maxLines = 3
                tvExpand.text = getString(R.string.box_expand_content)
            }
        }

        if (app.subscribe) {
            tvSubscribe.text = getString(R.string.added)
            tvSubscribe.alpha = 0.7f
        } else {
            tvSubscribe.text = getString(R.string.add)
            tvSubscribe.alpha = 1f
        }

        // Tapping while not yet added restyles the button to the same added look set above; the
        // tap does nothing else here.
        tvSubscribe.onDebouncedClick {
            if (!app.subscribe) {
                tvSubscribe.text = getString(R.string.added)
                tvSubscribe.alpha = 0.7f
            }
        }
    }

    private fun subscribeViewModel() {}

}

/**
 * bundleOf accepts only types a Bundle can hold, so BoxApp must be one of those or this throws
 * IllegalArgumentException.
 */
fun newAppDetailFragment(app: BoxApp) = AppDetailFragment().apply {
    arguments = bundleOf("data" to app)
}
