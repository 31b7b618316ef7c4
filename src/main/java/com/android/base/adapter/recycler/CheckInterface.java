/*
 * Selectable items supply a selection key and a flag for starting selected.
 */
package com.android.base.adapter.recycler;

public interface CheckInterface {
    String getCheckID();
    boolean isPreload();
}
