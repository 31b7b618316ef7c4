// Stands in for the Easemob IM SDK (com.hyphenate): one page of a list and the cursor of the next
// page, "undefined" after the last one.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class EMCursorResult<T> {
    private final List<T> data;
    private final String cursor;

    EMCursorResult(List<T> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public List<T> getData() {
        return data;
    }

    public String getCursor() {
        return cursor;
    }

    /** The page after the item whose id is the cursor (from the first item when it is empty). */
    static <T> EMCursorResult<T> page(List<T> items, int pageSize, String cursor, Function<T, String> id) {
        int start = 0;
        if (cursor != null && !cursor.isEmpty()) {
            start = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (cursor.equals(id.apply(items.get(i)))) {
                    start = i + 1;
                }
            }
        }
        int end = Math.min(items.size(), start + pageSize);
        String next = end > start && end < items.size() ? id.apply(items.get(end - 1)) : "undefined";
        return new EMCursorResult<>(new ArrayList<>(items.subList(start, end)), next);
    }
}
