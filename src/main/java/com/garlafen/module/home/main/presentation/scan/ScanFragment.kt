/*
 * Runs a camera scan screen that checks each scanned code with ScanViewModel and closes once the
 * check gives an answer. onViewPrepared subscribes to the view model's result, then builds a
 * ScanSimpleManager on the ScanView and starts decoding. Each onResume asks for the camera
 * permission before resuming the manager, and the pause, destroy and save-state callbacks are
 * passed on to the manager. The isScanSuc flag is shared by the scan callback and the resume path,
 * so returning to the screen after an accepted code closes it instead of scanning again. A
 * rejected code or a timeout shows a dialog whose only button closes the screen.
 */
package com.garlafen.module.home.main.presentation.scan

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.android.base.app.Sword
import com.android.base.app.fragment.animator.DefaultNoAnimator
import com.android.base.app.fragment.tools.exitFragment
import com.android.base.utils.android.views.visible
import com.app.base.permissions.getPermission
import com.app.base.push.PushEventCenter
import com.app.base.scan.ScanCallBack
import com.app.base.scan.ScanSimpleManager
import com.app.base.scan.ui.ScanView
import com.app.base.widget.AppTitleLayout
import com.app.base.widget.dialog.DialogManager
import com.app.base.widget.dialog.TipsManager
import com.app.base.window.NotificationWindow
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ScanFragment : Hilt_ScanFragment() {

    /**
     * Stays null if initScan returned early, so every call on it goes through a null-safe run.
     */
    private var scanSimpleManager: ScanSimpleManager? = null
    private val notificationWindow by lazy {
        NotificationWindow(requireContext())
    }
    private val viewModel by viewModels<ScanViewModel>()

    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * Set only by scanSuc from checkBoxCode. It decides in checkCameraPermission whether to resume
     * scanning or leave.
     */
    private var isScanSuc = false

    override fun provideLayout(): Int? = R.layout.main_fragment_scan

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)

        // On true it shows the bind-success tip and posts "box_list_updated" so other screens can
        // refresh. It exits the fragment for either value.
        viewModel.liveData.observe(this) {
            if (it) {
                TipsManager.showMessage(R.string.main_bind_success)
                PushEventCenter.pushMessage(Unit, "box_list_updated")
            }
            exitFragment()
        }
        showView()
        initScan(savedInstanceState)
    }

    /**
     * Lets the scan manager store its own state in the same bundle that initScan later passes back
     * to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scanSimpleManager?.run {
            onSaveInstanceState(outState)
        }
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    override fun onPause() {
        super.onPause()
        scanSimpleManager?.run {
            onPause()
        }
    }

    override fun onDestroy() {
        // view is read with a null-safe call because it may already be gone. The scan animation is
        // stopped before the fragment is torn down.
        val scanView = view?.findViewById<ScanView>(R.id.viewScan)
        scanView?.stopScanAnim()
        super.onDestroy()
        scanSimpleManager?.run {
            onDestroy()
        }
    }

    private fun showView() {
        requireView().findViewById<AppTitleLayout>(R.id.appNavBar).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun checkCameraPermission() {
        // Asked on every resume, so a permission the user revoked in the background is requested
        // again before the camera is resumed.
        getPermission(this, Manifest.permission.CAMERA) {
            if (!isScanSuc) {
                scanSimpleManager?.run {
                    onResume()
                }
                // The root layout is made visible only on this path, which runs after the camera
                // is resumed.
                requireView().findViewById<ConstraintLayout>(R.id.rootView).visible()
            } else {
                // Sets the default fragment animator to DefaultNoAnimator before exiting, so the
                // screen closes without a transition.
                Sword.setDefaultFragmentAnimator(DefaultNoAnimator())
                exitFragment()
            }
        }
    }

    /**
     * 初始化 扫码
     */
    private fun initScan(savedInstanceState: Bundle?) {
        // Skips all setup when the fragment has no activity, which leaves scanSimpleManager null.
        if (activity == null) return
        val activity = requireActivity()
        val scanView = requireView().findViewById<ScanView>(R.id.viewScan)

        // The manager is stored in the field right away, so the lifecycle overrides can reach it.
        val manager = ScanSimpleManager(activity, scanView).also {
            this.scanSimpleManager = it
        }
        // The callback is registered before initScan and decode, so it is already set when
        // decoding starts.
        manager.setScanCallBack(object : ScanCallBack {

            override fun scanSuc(result: String) {
                super.scanSuc(result)
                requireView().findViewById<ScanView>(R.id.viewScan).stopScanAnim()
                // A false result shows the "unusable" dialog. A true result waits for the view
                // model's LiveData to close the screen.
                isScanSuc = viewModel.checkBoxCode(result)
                if (!isScanSuc)
                    showTipDialog(getString(R.string.main_unuseful_msg))
                Timber.e("扫描结果：$result")

            }

            // A timeout shows a dialog whose confirm button exits, so scanning does not restart
            // here.
            override fun scanTimeOut(result: String) {
                super.scanTimeOut(result)
                showTipDialog("扫描超时")
            }

            override fun scanClose() {
                super.scanClose()
                exitFragment()
            }
        })
        manager.initScan(savedInstanceState)
        manager.decode()
    }

    private fun showTipDialog(msg: String) {
        // Does nothing when the activity is missing, finishing or destroyed, because a dialog
        // needs a live activity to attach to.
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        DialogManager.showConfirmDialog(
            requireActivity()
        ) {
            setMessage(msg)
            // The dialog cannot be cancelled and has no negative button, so the only way out is
            // the positive button, which exits the fragment.
            setCancelable(false)
            setCancelableTouchOutside(false)
            disableNegative()
            setPositiveListener {
                exitFragment()
            }
        }
    }

}
