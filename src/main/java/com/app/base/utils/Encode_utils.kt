/*
 * Reversibly obscures ID strings by XOR-ing their UTF-8 bytes with a repeating key and wrapping
 * the result in Base64, and makes random hex trace ids. decodeId undoes encodeId only when both
 * use the same key.
 */
package com.app.base.utils

import android.text.TextUtils
import android.util.Base64
import okhttp3.internal.toHexString
import timber.log.Timber
import java.util.Random
import kotlin.experimental.xor

/**
 * 加密
 */
fun encodeId(encodeStr: String, key: String = "RealPlay"): String {
    try {
        // Empty input or empty key gives an empty string, the same value returned on any
        // exception.
        if (TextUtils.isEmpty(encodeStr) || TextUtils.isEmpty(key)) {
            return ""
        }
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val source = encodeStr.toByteArray(Charsets.UTF_8)
        for (i in source.indices) {
            // The key repeats over the input: with an 8-byte key, source index 8 is XORed with key
            // index 0, and index 9 with key index 1.
            source[i] = (source[i] xor keyBytes[i % keyBytes.size])
        }
        return Base64.encodeToString(source, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * 解密
 */
fun decodeId(decodeStr: String, key: String = "RealPlay"): String {
    try {
        if (TextUtils.isEmpty(decodeStr) || TextUtils.isEmpty(key)
        ) {
            return ""
        }
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val source = Base64.decode(decodeStr, Base64.NO_PADDING)
        // XOR is its own inverse, so running the same loop over the Base64-decoded bytes restores
        // the original UTF-8 bytes.
        for (i in source.indices) {
            source[i] = (source[i] xor keyBytes[i % keyBytes.size])
        }
        return String(source, Charsets.UTF_8)
    } catch (e: Exception) {
        Timber.d("decodePostId %s", e.toString())
        e.printStackTrace()
    }
    return ""
}

/**
 * 创建 TraceId
 */
fun createTraceId() = Random().nextLong().toHexString()
