/*
 * A FrameLayout that inflates the scanner layout and hides the default viewfinder and status text
 * of its DecoratedBarcodeView. It plays a scan-bar animation from construction. ScanSimpleManager
 * runs the scanning itself through getDecoratedBarcodeView, so this class only controls how the
 * screen looks.
 */
package com.app.base.scan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.base.utils.android.views.gone
import com.app.base.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    init {
        inflate(context, R.layout.app_base_scan_view, this)
        findViewById<DecoratedBarcodeView>(R.id.viewDecoratedBarcode)?.apply {
            // With the library's viewfinder and status text gone, the camera preview shows no
            // overlay except this layout's scan bar.
            viewFinder?.gone()
            statusView?.gone()
        }
        startScanAnim()
    }
    
    
    private fun startScanAnim() {
        val scanAnim = AnimationUtils.loadAnimation(context, R.anim.anim_scan_bar)
        scanAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            // When the animation finishes, the bar is hidden rather than left showing its last
            // frame.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageView>(R.id.ivScanBar).gone()
            }
            
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        findViewById<ImageView>(R.id.ivScanBar).startAnimation(scanAnim)
    }
    
    fun stopScanAnim() {
        // This stops the animation started in init.
        findViewById<ImageView>(R.id.ivScanBar).clearAnimation()
    }
    
    fun getDecoratedBarcodeView(): DecoratedBarcodeView =
        findViewById(R.id.viewDecoratedBarcode)
    
}
