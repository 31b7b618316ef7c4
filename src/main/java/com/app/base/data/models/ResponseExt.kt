/*
 * Returns the first download option whose key, once uppercased, equals 1080P, or null.
 */
package com.app.base.data.models

fun LoopVideo.getDownloadInfo():DownloadFile?{
    loadValues.forEach {
        val upperCase = it.key.toUpperCase()
        if(upperCase == "1080P"){
            return it
        }

    }
    return null
}
