/*
 * Each picker call goes through pick, which launches ACTION_GET_CONTENT via MediaRequestFragment
 * under the caller's child fragment manager. pick then turns the returned Uris into local Files
 * before calling back. selectSinglePicCut adds a square crop saved in the cache dir. openCamera
 * runs the capture intent over the top activity and writes into a FileProvider file. No callback
 * runs on cancel or when no file results.
 */
package com.android.sdk.mediaselector.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File

/**
 * Picks pictures and videos with Android's own picker, or takes a picture with its camera, and
 * hands on the path of a local file.
 */
object PictureSelectorUtils {

    /** The longest side a cropped picture is decoded at. */
    private const val CROP_SIZE = 1080

    private const val GRID_SPAN = 4

    fun selectSinglePicture(fragment: Fragment, onResult: (String) -> Unit) {
        // first() cannot throw here, because pick calls back only with a non-empty list.
        pick(fragment.childFragmentManager, "image/*", false) { onResult(it.first().absolutePath) }
    }

    fun selectSingleVideo(fragment: Fragment, onResult: (String) -> Unit) {
        pick(fragment.childFragmentManager, "video/*", false) { onResult(it.first().absolutePath) }
    }

    /**
     * One picture, cut to the square in its middle.
     */
    fun selectSinglePicCut(fragment: Fragment, onResult: (String) -> Unit) {
        // Read now, while the fragment is attached; the application context remains usable for the
        // crop that runs later in the callback.
        val context = fragment.requireContext().applicationContext
        pick(fragment.childFragmentManager, "image/*", false) { files ->
            cropSquare(context, files.first())?.let { onResult(it.absolutePath) }
        }
    }

    /**
     * Adds the chosen pictures to the adapter, up to its limit.
     */
    fun selectMultiplePic(fragment: Fragment, adapter: GridImageAdapter) {
        pick(fragment.childFragmentManager, "image/*", true) { adapter.addFiles(it) }
    }

    fun setUpRecycleView(recyclerView: RecyclerView, maxCount: Int): GridImageAdapter {
        val adapter = GridImageAdapter(recyclerView.context, maxCount)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, GRID_SPAN)
        recyclerView.adapter = adapter
        return adapter
    }

    /**
     * Takes a picture over the screen on top.
     */
    fun openCamera(onResult: (String) -> Unit) {
        // With no FragmentActivity on top, nothing starts and onResult is never called.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        // The camera app writes through this content Uri. getUriForFile throws unless a
        // FileProvider with the authority package name plus .fileprovider covers this file.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        MediaRequestFragment.start(activity.supportFragmentManager, intent) {
            // Success is judged by the file, because the returned intent may carry no data when
            // EXTRA_OUTPUT is set.
            if (file.length() > 0) onResult(file.absolutePath)
        }
    }

    private fun pick(fragmentManager: FragmentManager, type: String, multiple: Boolean, onResult: (List<File>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(type)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        MediaRequestFragment.start(fragmentManager, intent) { data ->
            val clip = data?.clipData
            // Several picks arrive in clipData and a single pick in data: three pictures give
            // three clip items, one gives data.data.
            val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
            // Uris that cannot be turned into a file are dropped.
            val files = uris.mapNotNull { UriUtils.uri2File(it) }
            if (files.isNotEmpty()) onResult(files)
        }
    }

    private fun cropSquare(context: Context, file: File): File? {
        // This first pass reads only the dimensions, without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sampleSize = 1
        // Doubles the sample size while the next halving still keeps the longest side at or above
        // CROP_SIZE. For 4000x3000: 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 stops the
        // loop, so decoding happens at 2000x1500.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= CROP_SIZE) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize }) ?: return null
        val side = minOf(bitmap.width, bitmap.height)
        // Cuts the centred square: for 2000x1500 the side is 1500, starting at x 250, y 0.
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        val out = File(context.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        // A failed save returns null, so the caller gets no callback.
        return if (ImageUtils.save(square, out, Bitmap.CompressFormat.JPEG)) out else null
    }

}
