/*
 * Single callback that receives the ViewHolder whose drag should begin.
 */
package com.pelredex.common.ui.recyclerview.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
