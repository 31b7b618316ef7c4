/*
 * A reply comment: a leaf of the comment tree with item type 2, whose null childList means it has
 * no children.
 */
package com.garlafen.fanstown.module.video.data.comment;

import com.android.base.adapter.recycler.TreeInterface;

import java.util.List;

public class ChildComment extends BaseComment {

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public List<? extends TreeInterface> childList() {
        return null;
    }
}
