/*
 * Keeps one album's contents and its selection state while the user ticks or unticks items. The
 * visible list is subList followed by every page appended through addPageData, and clearPageData
 * empties the paged part. The exist flag marks the whole album as chosen; with it set, single taps
 * are recorded in removeList, otherwise in addList, and setCheckStatus clears the list that no
 * longer applies. isShowMore and isHasMore compare the visible size against num to decide whether
 * more items can be loaded.
 */
package com.garlafen.module.box.data;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyCollection {
    public int pageIndex = 1;
    public String id;
    public String name;
    public int num;
    public boolean exist;
    public boolean showChild;
    private ArrayList<AlbumContent> subList;
    /**
     * Pages appended by addPageData accumulate here until clearPageData.
     */
    private ArrayList<AlbumContent> pageList = new ArrayList<>();
    private final ArrayList<UploadCollect> addList = new ArrayList<>();
    private final ArrayList<UploadCollect> removeList = new ArrayList<>();
    private final ArrayList<AlbumContent> showList = new ArrayList<>();


    public MyCollection() {
        showChild = false;
    }

    public ArrayList<AlbumContent> getShowList() {
        if (pageIndex == 0) {
            pageIndex = 1;
        }
        // Filled only when empty, so after addPageData the paged items already present are kept
        // instead of being replaced by subList alone.
        if (showList.isEmpty()) {
            showList.addAll(subList);
        }
        return showList;
    }

    public void addPageData(List<AlbumContent> data) {
        if (pageList == null) {
            pageList = new ArrayList<>();
        }
        // When the album is already chosen, newly loaded items arrive ticked so they match the
        // album state.
        if (exist) {
            for (AlbumContent content : data) {
                content.setChecked(true);
            }
        }
        pageList.addAll(data);
        // Rebuilt from scratch each time so subList always stays in front and pages keep their
        // load order.
        showList.clear();
        showList.addAll(subList);
        showList.addAll(pageList);
    }

    public void clearPageData() {
        if (pageList != null)
            pageList.clear();
        showList.clear();
    }

    public boolean getCheckStatus() {
        //专辑选中且删除列表为空，才是全选状态
        if (!exist) {
            return false;
        }
        return removeList.size() < 1;
    }

    public void setCheckStatus(boolean status) {
        this.exist = status;
        Timber.d("setCheckStatus ");
        //选中：清空新增列表，全部作品设为选中
        if (exist) {
            addList.clear();
            // Only items in showList are touched; pages loaded later are ticked by addPageData
            // instead.
            for (AlbumContent content : showList) {
                content.setChecked(true);
            }
        } else {
            //取消：清空删除列表，全部作品取消选中
            removeList.clear();
            for (AlbumContent content : showList) {
                content.setChecked(null);
            }
        }
    }

    public void putDataOneData(AlbumContent data) {
        //专辑是选中，或者作品是选中  就放到removeList ，否则无操作
        if (data.getExist() || exist) {
            // Both lists record the item with false and its id.
            removeList.add(new UploadCollect(false, data.getId()));
        }
        //专辑非选中，作品非选中  放到addList ，否则无操作
        if (!data.getExist() && !exist) {
            addList.add(new UploadCollect(false, data.getId()));
        }
    }

    public ArrayList<UploadCollect> getAddList() {
        return addList;
    }

    public ArrayList<UploadCollect> getRemoveList() {
        return removeList;
    }


    /**
     * The argument is not read; the answer comes from showList, which getShowList may fill from
     * subList first. Example: num 12 and 9 visible items give true.
     */
    public boolean isHasMore(List<AlbumContent> list) {
        return getShowList().size() < num;
    }

    /**
     * Fewer than 9 items never show more, more than 9 always do, and exactly 9 defers to
     * isHasMore.
     */
    public boolean isShowMore(List<AlbumContent> subsetList) {
        if (subsetList.size() < 9) {
            return false;
        } else {
            if (subsetList.size()==9){
                return isHasMore(subsetList);
            }
        }
        return true;
    }
}
