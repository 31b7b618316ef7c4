package com.app.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun timestampMillis(): Long = System.currentTimeMillis()

/** A local time fit for a file name, such as 20240131-235959. */
fun formatMilliseconds(millis: Long): String {
    return SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date(millis))
}
