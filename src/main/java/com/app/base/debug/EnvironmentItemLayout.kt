/*
 * Shows one environment category as a padded vertical row: bindEnvironmentList stores the
 * category, fills in its name and displays the entry that EnvironmentContext reports as selected
 * for it, and refresh re-reads that selection. bindEnvironmentList must run before refresh,
 * because refresh reads the lateinit category name.
 */
package com.app.base.debug

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.android.base.utils.android.views.Sizes
import com.android.base.utils.android.views.setPaddingAll
import com.app.base.R

class EnvironmentItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var categoryName: String
    private lateinit var list: List<Environment>

    init {
        orientation = VERTICAL
        setPaddingAll(Sizes.dip(10))
        inflate(context, R.layout.base_debug_environment_item, this)
    }

    fun bindEnvironmentList(categoryName: String, list: List<Environment>) {
        this.categoryName = categoryName
        this.list = list
        findViewById<TextView>(R.id.baseTvDebugHostName).text = categoryName
        showSelectedValue(EnvironmentContext.selected(categoryName))
    }

    private fun showSelectedValue(selected: Environment) {
        // The selected entry is shown as its name and value joined by a full-width colon.
        findViewById<TextView>(R.id.baseTvDebugHostValue).text = "${selected.name}：${selected.value}"
    }

    fun refresh() {
        val selected: Environment = EnvironmentContext.selected(categoryName)
        showSelectedValue(selected)
    }
}
