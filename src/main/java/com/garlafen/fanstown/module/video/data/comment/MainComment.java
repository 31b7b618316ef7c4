/*
 * A top-level comment with item type 1 whose children are its replies. Once addPageData has added
 * any page, the paged list replaces the embedded childList.
 */
package com.garlafen.fanstown.module.video.data.comment;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MainComment extends BaseComment {
    private List<ChildComment> showList = new ArrayList<>();

    public void addPageData(List<ChildComment> data){
        showList.addAll(data);
    }
    public List<ChildComment> getShowList() {
        if(showList.isEmpty()){
            setLastSize(childList);
            return childList;
        }
        setLastSize(showList);
        return showList;
    }

    /**
     * Puts the count of unshown replies on the last shown reply. For example, commentNum "5" with
     * 2 shown sets residueNum to 3. Nothing happens for empty commentNum, an empty list or a list
     * already complete. A non-numeric commentNum makes parseInt throw.
     */
    private void setLastSize(List<ChildComment> data) {
        if (TextUtils.isEmpty(commentNum) || data == null || data.size() == 0) {
            return;
        }
        int total = Integer.parseInt(commentNum);
        if (total > data.size()) {
            data.get(data.size() - 1).residueNum = total - data.size();

        }
    }

    @Override
    public List<ChildComment> childList() {
        return getShowList();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
