/*
 * Tests the scan page by feeding a decoded QR result straight into the scanner's callback and
 * checking what the page does with it. A code with a deviceId binds that box for the signed-in
 * user. The page then closes, shows the success toast and posts one box_list_updated event. Other
 * text shows a tip, and a box bound already is refused. The bound list is read back from the
 * server through BoxApi.
 */
package com.garlafen.module.home.main.presentation.scan

import android.Manifest
import androidx.lifecycle.Observer
import com.app.base.AppContext
import com.app.base.push.PushEventCenter
import com.app.base.scan.ui.ScanView
import com.garlafen.app.realplay.TestSupport
import com.garlafen.module.box.data.BoxApi
import com.garlafen.module.home.R
import com.garlafen.module.home.main.presentation.me.Pages
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestSupport.startServer()
        }
    }

    /** Opens the scan page and hands it a decoded code, as the camera's decoder would (the host has no camera). */
    private fun scan(text: String): ScanFragment {
        // The permission is granted before the page opens, so the page does not stop to ask for
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Pages.main()
        activity.mainNavigator.showScanPage()
        val page = Pages.page<ScanFragment>(activity)
        val barcodeView = page.requireView().findViewById<ScanView>(R.id.viewScan).getDecoratedBarcodeView().barcodeView
        // The callback the page gave BarcodeView is kept in a private field, read here by
        // reflection; a null there fails the cast.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(barcodeView) as BarcodeCallback
        // The Result has no raw bytes or result points and the BarcodeResult has no source image,
        // so the page gets only the text and the QR format.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        return page
    }

    @Test
    fun scannedBoxCodeBindsTheBox() {
        val user = TestSupport.signIn()
        val updates = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so every event posted from here on is
        // collected.
        PushEventCenter.receiverMessage<Any>("box_list_updated").observeForever(Observer { updates += it })
        val page = scan("https://box.example.com/bind?deviceId=BX-20417")
        TestSupport.waitUntil { !page.isAdded }
        assertEquals(page.getString(R.string.main_bind_success), ShadowToast.getTextOfLatestToast())
        // One bind posts exactly one update.
        assertEquals(1, updates.size)
        // Reads the first page of ten devices for the user, whose id must parse as an Int.
        val boxes = runBlocking { AppContext.serviceFactory().create(BoxApi::class.java).getDeviceList(user.userId.toInt(), 1, 10) }.data!!.records
        assertEquals(listOf("BX-20417"), boxes.map { it.deviceNumber })
    }

    /** A code without a device id shows a tip whose button closes the page; a box bound already is refused and the page closes. */
    @Test
    fun otherCodesAndBoundBoxesBindNothing() {
        TestSupport.signIn()
        val first = scan("just some text")
        Pages.textView(first.getString(R.string.main_unuseful_msg))
        Pages.click(first.getString(R.string.sure))
        TestSupport.waitUntil { !first.isAdded }

        val again = scan("https://box.example.com/bind?deviceId=BX-777")
        TestSupport.waitUntil { !again.isAdded }
        // Toasts from the first bind are cleared, so the check below sees only what the refused
        // scan showed.
        ShadowToast.reset()
        val refused = scan("https://box.example.com/bind?deviceId=BX-777")
        TestSupport.waitUntil { !refused.isAdded }
        // The check also passes if the refused scan shows no toast, since a null latest toast is
        // not the success text.
        assertTrue(ShadowToast.getTextOfLatestToast() != refused.getString(R.string.main_bind_success))
    }
}
