/*
 * Encodes a string as a QR code and draws it into a black-and-white Bitmap of the requested pixel
 * size. createQRCode builds ZXing hints for UTF-8, high error correction and a one-module margin.
 * It asks QRCodeWriter for a BitMatrix of exactly widthPx by heightPx and copies each cell into a
 * row-major pixel array for an RGB_565 bitmap. Every failure path returns null instead of
 * throwing.
 */
package com.app.base.scan

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.StandardCharsets
import timber.log.Timber

object QrCodeUtil {
    /**
     * 生成黑白二维码
     */
    fun createQRCode(
        content: String?,
        widthPx: Int,
        heightPx: Int
    ): Bitmap? {
        // The outer handler catches anything the inner one does not, such as createBitmap
        // rejecting a zero width or height, so callers only ever see null on failure.
        try {
            val hints =
                HashMap<EncodeHintType, Any>()
            //指定字符编码为“utf-8”
            hints[EncodeHintType.CHARACTER_SET] =
                StandardCharsets.UTF_8.name()
            //指定二维码的纠错等级为高级
            hints[EncodeHintType.ERROR_CORRECTION] =
                ErrorCorrectionLevel.H
            //设置二维码边的空度，非负数
            hints[EncodeHintType.MARGIN] = 1
            //生成二维码
            var bitMatrix: BitMatrix? = null
            // A WriterException is only logged here, which leaves bitMatrix null so the loop below
            // returns null.
            try {
                bitMatrix = QRCodeWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    widthPx,
                    heightPx,
                    hints
                )
            } catch (e: WriterException) {
                Timber.e(e)
            }
            val pixels =
                IntArray(widthPx * heightPx)
            //下面这里按照二维码的算法 逐个生成二维码的图片，
            //两个for循环是图片横列扫描的结果
            for (y in 0 until heightPx) {
                for (x in 0 until widthPx) {
                    // Because the null check sits inside the loop, a failed encode with a positive
                    // size returns null at the first pixel, while a zero size skips the loop and
                    // fails later in createBitmap.
                    if (bitMatrix == null) {
                        return null
                    }
                    // Indexing is row-major: for widthPx 200, cell x=5, y=2 goes to
                    // pixels[2*200+5] = pixels[405]; set cells get the dark value and clear cells
                    // the light one.
                    if (bitMatrix[x, y]) {
                        pixels[y * widthPx + x] = -0x1000000
                    } else {
                        pixels[y * widthPx + x] = -0x1
                    }
                }
            }
            //生成二维码图片的格式
            val bitmap = Bitmap.createBitmap(
                widthPx, heightPx,
                Bitmap.Config.RGB_565
            )
            // The stride equals widthPx because the array holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, widthPx, 0, 0, widthPx, heightPx)
            return bitmap
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }
}
