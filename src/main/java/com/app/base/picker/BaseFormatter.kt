/*
 * Turns each TimePicker column value into display text with Chinese units, choosing the format
 * from the column's type flag. The combined date and time columns reuse TimePicker's default
 * formats, and any unknown type falls back to the plain number.
 */
package com.app.base.picker

import java.util.Date
import org.jaaksi.pickerview.picker.TimePicker

/**
 * 自定义日期格式化类
 */
class BaseFormatter : TimePicker.Formatter {
    override fun format(picker: TimePicker, type: Int, position: Int, value: Long): CharSequence {
        return when (type) {
            1 -> {//年
                value.toString() + "年"
            }
            2 -> {//月
                // Zero-pads to two digits, so 3 becomes "03月".
                String.format("%02d月", value)
            }
            4 -> {//日
                String.format("%02d日", value)
            }
            128 -> {//上午、下午
                if (value == 0L) "上午" else "下午"
            }
            8 -> {//12小时格式，时
                // When the AM/PM column (128) is present, hour 0 is shown as 12, as on a 12-hour
                // clock.
                if (picker.hasType(128) && value == 0L) {
                    "12时"
                } else String.format("%2d时", value)
            }
            16 -> {//分
                // %2d pads with a space rather than a zero, so 5 becomes " 5分".
                String.format("%2d分", value)
            }
            32 -> {//年月日
                TimePicker.sDefaultDateFormat.format(Date(value))
            }
            64 -> {//时分
                var time = TimePicker.sDefaultTimeFormat.format(Date(value))
                if (picker.hasType(128)) {
                    // In 12-hour mode a leading zero hour is relabelled, so "00:30" becomes
                    // "12:30".
                    time = time.replace("00:", "12:")
                }
                time
            }
            else -> {
                value.toString()
            }
        }
    }
}
