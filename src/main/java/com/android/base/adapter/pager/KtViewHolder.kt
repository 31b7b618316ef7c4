/*
 * A pager holder whose views Kotlin synthetic properties can reach.
 */
package com.android.base.adapter.pager

import android.view.View
import kotlinx.android.extensions.LayoutContainer

class KtViewHolder(override val containerView: View) : ViewPagerAdapter.ViewHolder(containerView), LayoutContainer
