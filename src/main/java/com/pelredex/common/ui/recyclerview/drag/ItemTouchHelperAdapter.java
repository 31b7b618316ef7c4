/*
 * Callbacks for moving an item between two positions and removing one.
 */
package com.pelredex.common.ui.recyclerview.drag;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
