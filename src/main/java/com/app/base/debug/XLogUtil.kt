/*
 * Sends logging to the xlog appender, which writes under the app's external files folder in
 * xlog/log, and can pack that folder into an AES-256 encrypted zip. compressLog closes the
 * appender first so cached lines reach disk, then reopens it through initXLog on every path. log
 * maps android.util.Log priorities onto xlog calls.
 */
package com.app.base.debug

import android.content.Context

import com.app.base.config.AppFileSystemKit
import com.app.base.utils.formatMilliseconds
import com.app.base.utils.timestampMillis
import com.blankj.utilcode.util.FileUtils
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

import java.io.File

import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.EncryptionMethod

import timber.log.Timber

fun initXLog(context: Context, debugModel: Boolean) {
    // Both native libraries are loaded before any Xlog configuration or appender call below.
    System.loadLibrary("c++_shared")
    System.loadLibrary("marsxlog")
    val config = Xlog.XLogConfig()
    config.mode = 0 // 异步写入日志模式
    config.logdir = getXLogPath(context)
    config.nameprefix = "RealPlay"
    config.pubkey =
        ""
    config.compressmode = 0  //采用 ZLIB 模式压缩日志文件
    config.compresslevel = 0 //可取0-9 压缩等级,当且仅当压缩模式为 ZLIB_MODE 时才启用
    config.cachedir = ""//指定日志的二级缓存路径,为空时不启用二级缓存
    config.cachedays = 5//指定日志的二级缓存保存时间
    if (debugModel) {// 日志打印级别,level 取值: LEVEL_VERBOSE（0）,LEVEL_DEBUG（1）,LEVEL_INFO（2）,LEVEL_WARNING（3）,LEVEL_ERROR（4）,LEVEL_FATAL（5）,LEVEL_NONE（6）
        config.level = 0
    } else {
        config.level = 0
    }
    // Console echo is switched off, so output goes to the appender opened next.
    Xlog.setConsoleLogOpen(false)
    Xlog.appenderOpen(config) // 初始化XLog
    Log.setLogImp(Xlog())
}

private fun getXLogPath(context: Context) = context.getExternalFilesDir("").toString() + "/xlog/log"

fun flushXLog() {
    Log.appenderClose() // 关闭 xlog，将缓存的日志写入文件
}


fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    val realTag = if (tag.isNullOrEmpty()) "XLOG" else tag
    // Priorities other than these six are dropped, and ASSERT is written as an error line.
    when (priority) {
        android.util.Log.DEBUG -> Log.d(realTag, message)
        android.util.Log.ERROR -> {
            // When a throwable is given, its stack trace is printed with the message; otherwise a
            // plain error line is written.
            t?.let {
                Log.printErrStackTrace(realTag, t, message)
            } ?: Log.e(realTag, message)
        }
        android.util.Log.INFO -> Log.i(realTag, message)
        android.util.Log.WARN -> Log.w(realTag, message)
        android.util.Log.ASSERT -> Log.e(realTag, message)
        android.util.Log.VERBOSE -> Log.v(realTag, message)
    }
}

fun compressLog(context: Context): File? {
    flushXLog()
    val xLogPath = getXLogPath(context)
    val f = File(xLogPath)
    val files = f.listFiles()
    // A missing or empty log folder returns null, after reopening the appender that was closed
    // above.
    if (files == null || files.isEmpty()) {
        initXLog(context, false)
        return null
    }
    // The zip goes into an xlog folder under the app storage path and is named from the formatted
    // current time plus "-log.zip"; any file already there with that name is deleted first.
    val logPath = AppFileSystemKit.getAppSDCardExternalStorePath() + "/xlog/" + formatMilliseconds(timestampMillis()) + "-log.zip"
    val zipFile = File(logPath)
    FileUtils.delete(zipFile)
    FileUtils.createOrExistsDir(zipFile.parentFile)
    try {
        val z = net.lingala.zip4j.ZipFile(zipFile, "ZIP_PASSWORD_PLACEHOLDER".toCharArray())
        val parameters = ZipParameters()
        parameters.isEncryptFiles = true
        parameters.encryptionMethod = EncryptionMethod.AES
        parameters.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        // Runs synchronously, so the zip is complete when the file is returned.
        z.isRunInThread = false
        z.addFolder(f, parameters)
        Timber.d("compressLog success")
        return zipFile
    } catch (e: Exception) {
        Timber.e(e, "compressLog failed")
        return null
    } finally {
        initXLog(context, false)
    }
}
