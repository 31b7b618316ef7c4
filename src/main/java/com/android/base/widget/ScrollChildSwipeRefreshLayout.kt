/*
 * A SwipeRefreshLayout adding no behaviour; @JvmOverloads gives it one- and two-argument
 * constructors.
 */
package com.android.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs)
