/*
 * Holds one page of records with its paging counters, and derives whether more pages follow and
 * how many items lie beyond the current page.
 */
package com.app.base.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据
 */
public class PageData<T> {
    /**
     * 当前页
     */
    public int current = 0;

    /**
     * 总页数
     */
    public int pages = 0;

    /**
     * 每页显示条数
     */
    public int size = 0;

    /**
     * 总数
     */
    public int total = 0;

    public List<T> records = new ArrayList<>();

    /**
     * 是否有更多数据
     */
    public boolean hasMore() {
        return current < pages;
    }

    /**
     * 剩余未下载
     *
     * @return 个数
     */
    public int getResidueNum() {
        // For example, total 25, current 2 and size 10 give 5, and max clamps any overshoot to 0.
        int residue = total - current * size;
        return Math.max(0, residue);
    }
}
