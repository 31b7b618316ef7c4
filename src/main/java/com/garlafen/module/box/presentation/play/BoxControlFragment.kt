/*
 * Shows a playback remote-control screen for one box device passed in as the fragment argument
 * "box". When the view is prepared, it wires the click handlers, starts observing the view model's
 * device state, and then requests that state behind a loading dialog. Each state emission updates
 * the connection icon and warns if the device is offline or not on its loop page. An emission
 * flagged isInitData replaces the cached state and restores the play mode and interval; other
 * emissions only patch online and inLoopPage on the cached copy. Play, previous, next, mode and
 * interval commands go out through the view model only after checkBoxState accepts that cached
 * state.
 */
package com.garlafen.module.box.presentation.play

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.utils.android.views.onDebouncedClick
import com.app.base.AppContext
import com.app.base.ext.isZh
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.pelredex.common.ui.round.RoundTextView
import com.garlafen.module.box.R
import com.garlafen.module.box.data.BoxDevice
import com.garlafen.module.box.data.BoxState
import com.garlafen.module.box.widgets.ControlGuidePop
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BoxControlFragment : Hilt_BoxControlFragment() {
    val box by fragmentArgument<BoxDevice>("box")
    val viewModel by viewModels<ControlViewModel>()
    /**
     * Set only by an isInitData emission, so it stays null until one arrives; while null,
     * canControl is false and partial updates are dropped.
     */
    private var boxState: BoxState? = null
    /**
     * Tracked locally and never read from the device, so it starts false and flips on each
     * accepted tap of playView.
     */
    var isPlaying = false
    /**
     * The position in this array is the play mode value, both when received as playMode and when
     * sent with "playMode", so the order maps values 0, 1 and 2.
     */
    val modes = arrayOf(
        R.drawable.box_ic_play_mode_order,
        R.drawable.box_ic_play_mode_single,
        R.drawable.box_ic_play_mode_random
    )
    var modeIndex = 0
    /**
     * Kept as a string of seconds; the picker derives its selected row from it, so "15" gives 15 /
     * 5 - 1 = 2.
     */
    var loopInterval = "15"
    /**
     * Zero means onStop has not run yet.
     */
    private var leaveTime = 0L

    override fun provideLayout() = R.layout.box_fragment_control

    @Inject
    lateinit var mGuidePop: ControlGuidePop

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        setupViews()
        subscribeViewModel()
        initData()
    }

    private fun initData() {
        showLoadingDialog()
        // The loading dialog is dismissed both in this callback and in the deviceState observer,
        // whichever runs.
        viewModel.requestDeviceState(box.deviceNumber) {
            dismissLoadingDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the first start, because initData has just requested the state.
        if (leaveTime == 0L) return
        // Resyncs only after more than 180000 ms, which is three minutes, away.
        if (System.currentTimeMillis() - leaveTime > 180000) {//离开180秒以上，重新同步设备状态
            viewModel.deviceSyncStatus(box.deviceNumber) {
                dismissLoadingDialog()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        leaveTime = System.currentTimeMillis()
    }

    private fun subscribeViewModel() {
        viewModel.deviceState.observe(this) {
            dismissLoadingDialog()
            // Chinese locales use one pair of online and offline icons; all other locales use the
            // English pair.
            if (AppContext.get().currLocale.isZh()) {
                requireView().findViewById<AppCompatImageView>(R.id.ivDeviceState)
                    .setImageResource(if (it.online) R.drawable.box_ic_device_online else R.drawable.box_ic_device_offline)
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivDeviceState)
                    .setImageResource(if (it.online) R.drawable.box_ic_connected_en else R.drawable.box_ic_disconnected_en)
            }
            // The offline case is checked first, so an offline device never also gets the
            // loop-page warning.
            if (!it.online) {
                DialogManager.showConfirmDialog(this) { val builder = this
                    builder.setTitle(getString(R.string.box_dialog_title_tip))
                    builder.setMessage(getString(R.string.box_is_offline))
                    builder.disableNegative()
                    builder.setPositiveText(getString(R.string.box_i_see))
                    builder.setPositiveListener {
                        it.dismiss()
                    }
                }
            } else if (!it.inLoopPage) {
                DialogManager.showConfirmDialog(this) { val builder = this
                    builder.setTitle(getString(R.string.box_dialog_title_tip))
                    builder.setMessage(getString(R.string.box_not_in_loop_page))
                    builder.disableNegative()
                    builder.setPositiveText(getString(R.string.box_i_see))
                    builder.setPositiveListener {
                        it.dismiss()
                    }
                }
            }
            // A full snapshot also restores the sample picture, mode icon and interval label; the
            // picture is loaded only when its URL is non-empty.
            if (it.isInitData) {
                boxState = it
                if (it.devicePicture.isNotEmpty()) {
                    ImageLoaderFactory.getImageLoader().display(
                        requireView().findViewById<AppCompatImageView>(R.id.ivControlSample),
                        it.devicePicture
                    )
                }
                modeIndex = it.playMode
                requireView().findViewById<ImageView>(R.id.ivPlayMode)
                    .setImageResource(modes[modeIndex])
                loopInterval = it.intervalTime.toString()
                requireView().findViewById<RoundTextView>(R.id.tvLoopInterval)
                    .setText("${it.intervalTime}S")
            } else {
                // Because of the safe call on boxState, these partial flags are lost if no full
                // snapshot has been cached yet; a null emission counts as offline and not in the
                // loop page.
                boxState?.inLoopPage = it?.inLoopPage ?: false
                boxState?.online = it?.online ?: false
            }

        }
    }

    /**
     * Both flags must be true; a null boxState fails both comparisons.
     */
    private fun canControl(): Boolean {
        return if (boxState?.online == true && boxState?.inLoopPage == true) {
            true
        } else false
    }

    /**
     * Runs block only when the device can be controlled; otherwise it shows the
     * offline-or-not-in-loop-page message and sends nothing.
     */
    fun checkBoxState(block: () -> Unit) {
        if (canControl()) {
            block()
        } else {
            TipsManager.showMessage(getString(R.string.box_offline_or_not_in_loop_page))
        }
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tvDeviceName).setText(box.deviceName)
        requireView().findViewById<ImageView>(R.id.back).setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView>(R.id.right)
            .setImageResource(R.drawable.box_ic_control_guide)
        onDebouncedClick(requireView().findViewById<ImageView>(R.id.back)) {
            exitFragment(true)
        }

        requireView().findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.box_play_control))
        // Before any state arrives, this shows the defaults: the order-mode icon and "15S".
        requireView().findViewById<ImageView>(R.id.ivPlayMode).setImageResource(modes[modeIndex])
        requireView().findViewById<RoundTextView>(R.id.tvLoopInterval).setText("${loopInterval}S")
        onDebouncedClick(requireView().findViewById<ImageView>(R.id.right)) {
            mGuidePop.show(requireView().findViewById<AppCompatImageView>(R.id.ivDeviceState))
        }
        onDebouncedClick(requireView().findViewById(R.id.playView)) {
            checkBoxState {
                // The icon and the command follow the new value: from not playing, a tap shows the
                // pause icon and sends "play".
                isPlaying = !isPlaying
                if (isPlaying) {
                    requireView().findViewById<ImageView>(R.id.ivPlayOrPause)
                        .setImageResource(R.drawable.box_ic_pause)
                } else {
                    requireView().findViewById<ImageView>(R.id.ivPlayOrPause)
                        .setImageResource(R.drawable.box_ic_play_control)
                }
                viewModel.sendCmd(box.deviceNumber, if (isPlaying) "play" else "pause")
            }
        }
        onDebouncedClick(requireView().findViewById<ImageView>(R.id.ivPlayPrev)) {
            checkBoxState {
                viewModel.sendCmd(box.deviceNumber, "playPrev")
            }
        }
        onDebouncedClick(requireView().findViewById<ImageView>(R.id.ivPlayNext)) {
            checkBoxState {
                viewModel.sendCmd(box.deviceNumber, "playNext")
            }
        }
        onDebouncedClick(requireView().findViewById<ImageView>(R.id.ivPlayMode)) {
            checkBoxState {
                // Cycles 0 → 1 → 2 → 0 and sends the new index as the mode value.
                modeIndex += 1
                if (modeIndex >= modes.size) modeIndex = 0
                requireView().findViewById<ImageView>(R.id.ivPlayMode)
                    .setImageResource(modes[modeIndex])
                viewModel.sendCmd(box.deviceNumber, "playMode", modeIndex)
            }

        }
        onDebouncedClick(requireView().findViewById<RoundTextView>(R.id.tvLoopInterval)) {
            DialogManager.showBottomSheetListDialog(this) { val builder = this
                builder.setItems(listOf("5", "10", "15", "20"))
                // The items are multiples of 5, so the row is value / 5 - 1, and "20" selects row
                // 3.
                builder.setSelectedPosition(loopInterval.toInt() / 5 - 1)
                builder.setItemSelectedListener { _, item ->
                    checkBoxState {
                        loopInterval = item.toString()
                        requireView().findViewById<RoundTextView>(R.id.tvLoopInterval)
                            .setText("${loopInterval}S")
                        viewModel.sendCmd(box.deviceNumber, "intervalTime", loopInterval.toInt())
                    }

                }
            }
        }
        // Tapping the status icon forces a resync, skipping checkBoxState so that it still works
        // while the device is offline.
        onDebouncedClick(requireView().findViewById<AppCompatImageView>(R.id.ivDeviceState)) {
            showLoadingDialog()
            viewModel.deviceSyncStatus(box.deviceNumber) {
                dismissLoadingDialog()
            }
        }
    }
}

/**
 * Stores the device under the "box" key, which the box property delegate reads back.
 */
fun newBoxControlFragment(box: BoxDevice): BoxControlFragment {
    return BoxControlFragment().apply {
        val args = bundleOf("box" to box)
        setArguments(args)
    }
}
