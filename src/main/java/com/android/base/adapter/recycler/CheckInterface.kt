package com.android.base.adapter.recycler

interface CheckInterface {
    /**
     * Selection key: items with equal ids count as one selection.
     */
    val checkID: String
    /**
     * Items with this set are selected when passed to setDataSource.
     */
    val isPreload: Boolean
}
