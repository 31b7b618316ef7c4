/*
 * Shows one image from a URL in a zoomable subsampling view, loading it through Glide at most once
 * per created view. newImageDetailFragment puts the URL and index into the arguments.
 * onViewPrepared configures the view and calls loadData, which moves width and height query
 * parameters onto a PhotoTarget before loading. PhotoTarget turns the loaded drawable into an
 * RGB_565 bitmap, chooses an initial scale and resumes the activity's postponed enter transition.
 * Taps and long presses go to the IAnimClose callback given to setAnimCloseInterface.
 */
package com.android.common.gallery

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.base.app.fragment.BaseFragment
import com.android.base.app.fragment.tools.fragmentArgument
import com.android.base.utils.android.views.visible
import com.app.base.R
import com.app.base.utils.getParameter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 单张图在Fragment
 */
class ImageDetailFragment : BaseFragment(), View.OnClickListener, View.OnLongClickListener {

    /**
     * loadData reassigns this to the URL without its query string.
     */
    private var mImageUrl: String by fragmentArgument("url");
    private var mCurrentIndex: Int by fragmentArgument("index");

    // Looked up from the current view on every access
    private val galleryImage
        get() = view!!.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)

    /**
     * Stays null until setAnimCloseInterface is called; while null, taps do nothing and long
     * presses are not consumed.
     */
    private var iAnimClose: DragViewPager.IAnimClose? = null

    override fun provideLayout(): Int? {
        return R.layout.image_detail_fragment;
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        galleryImage.maxScale = 15f;
        galleryImage.isZoomEnabled = true;
        galleryImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        galleryImage.setOnClickListener(this);
        galleryImage.setOnLongClickListener(this);
        loadData();
    }

    /**
     * 屏幕方向发生变化后更新大图尺寸
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.e(">>>>onConfigurationChanged.orientation=${newConfig.orientation}");
        // The 50 ms delay lets the view take the new orientation before the reset. The view check
        // is needed because galleryImage uses view!! and would throw if the view was destroyed
        // during the delay.
        lifecycleScope.launch {
            delay(50)
            if (view == null) return@launch
            galleryImage.resetScaleAndCenter();
        }
    }

    private fun loadData() {
        // Guards against loading twice for the same view; onDestroyView clears the flag so a
        // recreated view loads again.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        val target = PhotoTarget(galleryImage, requireActivity());
        if (galleryImage == null) return
        // This runs only when both "?" and "&" are present. Example:
        // ".../a.jpg?width=800&height=1200" sets the target to 800×1200 and loads ".../a.jpg".
        // Non-numeric values leave both sizes at -1.
        if (mImageUrl.contains("?") && mImageUrl.contains("&")) {
            val width = getParameter(mImageUrl, "width");
            val height = getParameter(mImageUrl, "height");
            mImageUrl = mImageUrl.substring(0, mImageUrl.indexOf("?"));
            if (TextUtils.isDigitsOnly(width) && TextUtils.isDigitsOnly(height)) {
                target.srcWidth = width.toInt();
                target.srcHeight = height.toInt();
            }
        }
        Glide.with(requireContext())
                .load(mImageUrl)
                .into(target);
        Timber.e("mImageUrl:$mImageUrl")
    }

    /**
     * Returns the same view as galleryImage and throws if the fragment has no view.
     */
    fun getClickView(): View {
        return view!!.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
    }

    private var isLoaded: Boolean = false;
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false;
    }

    internal class PhotoTarget(private val galleryImage: SubsamplingScaleImageView, private val activity: FragmentActivity) : CustomTarget<Drawable>() {
        /**
         * -1 means the URL gave no size.
         */
        var srcWidth = -1
        var srcHeight = -1

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            galleryImage.visible()

            // Only a GIF's first frame or a BitmapDrawable's bitmap is used; any other drawable
            // leaves the image unset, but the transition still resumes.
            var bitmap: Bitmap? = when (resource) {
                is GifDrawable -> resource.firstFrame
                is BitmapDrawable -> resource.bitmap
                else -> null;
            }
            try {
                // The RGB_565 copy drops alpha and uses less memory per pixel. If the copy throws,
                // the assignment is skipped, so the original bitmap is shown and the error is
                // reported.
                bitmap = bitmap?.copy(Bitmap.Config.RGB_565, true)
            } catch (e: Throwable) {
                CrashReport.postCatchedException(RuntimeException("ImageDetailFragment bitmap copy OOM", e))
            }
            if (bitmap != null) {
                val screenWidth = ScreenUtils.getScreenWidth().toFloat();
                val screenHeight = ScreenUtils.getScreenHeight().toFloat();
                val srcW = bitmap.width.toFloat();
                val srcH = bitmap.height.toFloat();
                // On a landscape screen the scale fits the height; otherwise it fits the width.
                // Example: 1080×1920 screen and 540×3000 bitmap gives 1080/540 = 2.0.
                var scale = if (screenWidth / screenHeight > 1f) screenHeight / srcH else screenWidth / srcW;
                // Picks tall images: at least screen height and at least as tall relative to width
                // as the screen. For 540×3000, 3000 ≥ 1920 and 5.56 ≥ 1.78, so it opens at scale
                // 2.0 around source point (0,0).
                if ((srcH >= screenHeight && (srcH * 1.0f / srcW) >= (screenHeight * 1.0f / screenWidth))) {
                    galleryImage.setImage(ImageSource.bitmap(bitmap), ImageViewState(scale, PointF(0f, 0f), SubsamplingScaleImageView.ORIENTATION_0))
                } else {
                    // Other images use the view's default fit, and a double tap zooms centered on
                    // the tapped point without animating.
                    galleryImage.setImage(ImageSource.bitmap(bitmap))
                    galleryImage.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                }
            }

            // Called on both success and failure so a postponed enter transition is never left
            // waiting.
            ActivityCompat.startPostponedEnterTransition(activity)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            ActivityCompat.startPostponedEnterTransition(activity)
            super.onLoadFailed(errorDrawable)

        }

        /**
         * Left empty, so the view keeps its image when Glide clears this target.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    fun setAnimCloseInterface(animClose: DragViewPager.IAnimClose?) {
        iAnimClose = animClose
    }

    override fun onClick(v: View?) {
        if (null != iAnimClose) {
            iAnimClose!!.onPictureClick()
        }
    }

    /**
     * Consumes the long press only when a callback is set, and passes the index from the
     * arguments.
     */
    override fun onLongClick(v: View?): Boolean {
        if (null != iAnimClose) {
            if (null != iAnimClose) {
                iAnimClose!!.onPictureLoneClick(mCurrentIndex)
            }
            return true
        } else {
            return false
        }
    }
}

/**
 * The keys "url" and "index" must match the ones that mImageUrl and mCurrentIndex read.
 */
fun newImageDetailFragment(imageUrl: String, index: Int) = ImageDetailFragment().apply {
    arguments = bundleOf("url" to imageUrl, "index" to index);
}
