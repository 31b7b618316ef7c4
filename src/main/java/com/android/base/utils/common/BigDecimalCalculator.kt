package com.android.base.utils.common

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Counts from ten thousand on in units of ten thousand with one decimal: 12345 gives "1.2w",
 * 20000 gives "2w".
 */
fun Int.formatNumber(): String {
    if (this < 10000) return toString()
    return BigDecimal(this).divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w"
}
