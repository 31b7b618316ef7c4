package com.android.base.utils.security

import java.io.File
import java.io.IOException
import java.security.MessageDigest

object MD5Utils {

    /**
     * The MD5 of the UTF-8 text, as 32 lower-case hex digits.
     */
    fun md5(text: String): String? = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    /**
     * The MD5 of the file's bytes, null when it cannot be read.
     */
    fun md5file(path: String): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        File(path).inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        hex(digest.digest())
    } catch (e: IOException) {
        null
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
