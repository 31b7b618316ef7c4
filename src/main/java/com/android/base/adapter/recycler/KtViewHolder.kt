package com.android.base.adapter.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * A holder whose views are reached through [containerView], also by Kotlin synthetic properties.
 */
class KtViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
