/*
 * Helpers that apply one page of results to a list layout, plus Chinese-language checks on Locale
 * offered as an extension function, a Java-named function and a property.
 */
package com.app.base.ext

import com.android.base.app.ui.IDataListLayout
import com.app.base.data.models.PageData

import java.util.Locale

fun <T> IDataListLayout<T>.handlePageDataWithoutState(
    data: PageData<out T>,
    onEmpty: (() -> Unit)? = null
): Boolean {
    // For example, current 2 of 3 pages reports a next page, while current 3 of 3 does not.
    val hasNextPage = data.current < data.pages
    if (isLoadingMore()) {
        if (data.records.isNotEmpty()) addData(data.records)
    } else {
        replaceData(data.records)
        if (data.records.isEmpty()) showEmptyLayout()
        else showContentLayout()
        refreshCompleted()
    }
    loadMoreCompleted(hasNextPage)
    // onEmpty is checked after the layout has been updated, so it depends on the layout's state
    // rather than on this page.
    if (onEmpty != null && isEmpty()) onEmpty()
    return hasNextPage
}

fun Locale.isZh(): Boolean {
    return language == "zh"
}

@JvmName("isZhLocale")
fun isZh(locale: Locale): Boolean = locale.isZh()

val Locale.isZh: Boolean
    @JvmName("isZhLanguage") get() = isZh()
