/*
 * Callbacks a view holder implements for being selected and later cleared.
 */
package com.pelredex.common.ui.recyclerview.drag;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
