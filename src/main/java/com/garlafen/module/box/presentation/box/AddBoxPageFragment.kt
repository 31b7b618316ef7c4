/*
 * Shows the page for adding a box device. A debounced tap on the add area opens the scan-code
 * page, and once the view is ready a default device picture is requested from the view model. The
 * observer, registered in onCreate against the fragment's own lifecycle, handles only BoxDevice
 * values, and their activity flag decides which views are visible and where the picture loads.
 */
package com.garlafen.module.box.presentation.box

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.pelredex.common.ui.round.RoundLinearLayout
import com.garlafen.module.box.BoxNavigator
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddBoxPageFragment : Hilt_AddBoxPageFragment() {

    @Inject
    lateinit var mNavigator: BoxNavigator
    private val viewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment itself rather than its view, so it is set once per
        // fragment instance; its callback looks the views up afresh through requireView on every
        // emission.
        subscribeViewModel()
    }

    override fun provideLayout() = R.layout.box_page_add

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        requireView().findViewById<RoundLinearLayout>(R.id.llAddDevice).onDebouncedClick {
            mNavigator.openScanCodePage()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text = "BOX"
        requireView().findViewById<ImageView>(R.id.right).visibility = View.GONE
        // The result arrives through viewModel.liveData and is rendered by the observer set up in
        // onCreate.
        viewModel.getDefaultDevicePicture()
    }

    private fun subscribeViewModel() {
        viewModel.liveData.observe(this) {
            // Any emitted value that is not a BoxDevice is ignored.
            if (it is BoxDevice) {
                requireView().findViewById<TextView>(R.id.btnActivity).isVisible = it.activity
                requireView().findViewById<AppCompatImageView>(R.id.ivNewDevice).isVisible = !it.activity
                // When activity is true, btnActivity shows, ivNewDevice hides, the picture loads
                // into ivBoxBg and a tap on it opens activityUrl. When it is false, the picture
                // loads into ivNewDevice instead and this emission sets no click handler.
                if (it.activity) {
                    ImageLoaderFactory.getImageLoader().display(requireView().findViewById<ImageView>(R.id.ivBoxBg), it.devicePicture)
                    // The listener is replaced on each active emission, so a tap opens the
                    // activityUrl of the latest such BoxDevice.
                    requireView().findViewById<AppCompatImageView>(R.id.ivBoxBg).onDebouncedClick { _ ->
                        mNavigator.showActivityDetail(it.activityUrl)
                    }
                } else {
                    ImageLoaderFactory.getImageLoader().display(requireView().findViewById<ImageView>(R.id.ivNewDevice), it.devicePicture)
                }
            }
        }
    }
}
