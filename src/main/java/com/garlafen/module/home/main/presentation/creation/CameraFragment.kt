/*
 * Hosts a camera view that records a video or lets the user pick one, then hands the video path
 * and a cover image path to the creation page. Setup runs once the view is prepared. It gives the
 * camera a save folder in the app's external cache, registers its listeners and wires its two side
 * buttons. Two routes reach nextPage. recordSuccess saves the recording's first frame as a JPEG
 * and passes both paths. The right button opens the picker through MediaViewModel, whose liveDate
 * later delivers the picked video's path and cover path. The camera view's own onResume and
 * onPause follow the fragment's.
 */
package com.garlafen.module.home.main.presentation.creation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.android.base.app.fragment.tools.exitFragment
import com.android.sdk.mediaselector.camera.JCameraView
import com.android.sdk.mediaselector.camera.listener.ErrorListener
import com.android.sdk.mediaselector.camera.listener.JCameraListener
import com.blankj.utilcode.util.ImageUtils
import com.garlafen.module.home.R
import com.garlafen.module.home.main.MainNavigator
import com.garlafen.module.home.main.common.MainEventCenter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment(), ErrorListener, JCameraListener {
    
    @Inject lateinit var mainEventCenter: MainEventCenter
    @Inject lateinit var mainNavigator: MainNavigator
    private val viewModel:MediaViewModel by viewModels()
    override fun provideLayout(): Int? {
        return R.layout.main_fragment_camera
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        initCamera()
    }

    private fun initCamera(){
        // 拿到应用专属的外部存储的缓存目录（.../Android/data/包名/cache/）
        val fileDir = requireContext().externalCacheDir!!
        val path = fileDir.absolutePath
        // Recorded videos are written under this cache folder.
        view!!.findViewById<JCameraView>(R.id.cameraView).setSaveVideoPath(path);
        view!!.findViewById<JCameraView>(R.id.cameraView).setFeatures(258);
        view!!.findViewById<JCameraView>(R.id.cameraView).setTip(getString(R.string.main_one_minute));
        view!!.findViewById<JCameraView>(R.id.cameraView).setMediaQuality(1600000);
        view!!.findViewById<JCameraView>(R.id.cameraView).setErrorLisenter(this);
        view!!.findViewById<JCameraView>(R.id.cameraView).setJCameraLisenter(this)
        // The left button leaves the camera, and the right button opens the video picker.
        view!!.findViewById<JCameraView>(R.id.cameraView).setLeftClickListener { exitFragment() }
        view!!.findViewById<JCameraView>(R.id.cameraView).setRightClickListener {
            viewModel.openVideoSelector(this)
        }
        // Observed with the fragment as owner. Each posted pair goes to the editing page,
        // including a pair whose cover path is empty because the frame could not be saved.
        viewModel.liveDate.observe(this){
            nextPage(it.first,it.second)
        }
    }

    /**
     * destroyView is called on the camera before the editing page is opened with both paths.
     */
    private fun nextPage(path:String,coverPath:String){
        view!!.findViewById<JCameraView>(R.id.cameraView).destroyView()
        mainNavigator.editCreationPage(path, coverPath)
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<JCameraView>(R.id.cameraView).onResume();
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<JCameraView>(R.id.cameraView).onPause();
    }

    /**
     * A camera error closes the fragment. The audio permission error below is only logged.
     */
    override fun onError() {
        Timber.d("onError")
        exitFragment()
    }

    override fun AudioPermissionError() {
        Timber.d("AudioPermissionError")
    }

    override fun captureSuccess(bitmap: Bitmap?) {
        Timber.d("captureSuccess")
    }

    /**
     * A null url is ignored. The cover is named after System.currentTimeMillis under the internal
     * cache, and nextPage gets that path whatever ImageUtils.save returns.
     */
    override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
        if(url!=null){
            Timber.d("recordSuccess : %s", url)
            val coverPath = requireContext().cacheDir.absolutePath + "/" + System.currentTimeMillis() +".jpg"
            ImageUtils.save(firstFrame,coverPath,Bitmap.CompressFormat.JPEG)
            Timber.e("video path:$url")
            nextPage(url,coverPath)
        }
    }
}
