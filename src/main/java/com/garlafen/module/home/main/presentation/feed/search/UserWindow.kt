/*
 * Shows a list popup anchored at the bottom with the given user options, drawn by the fragment's
 * filterItem binder. Picking one writes its checkID into the fragment's mUserType and onto the
 * btn_user label, closes the popup, then calls the fragment's autoRefresh.
 */
package com.garlafen.module.home.main.presentation.feed.search

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.CheckInterface
import com.android.base.adapter.recycler.SingleCheckAdapter
import com.app.base.window.ListWindow
import com.garlafen.module.home.R

class UserWindow(
    private val fragment: ResultUserFragment,
    private val userList: List<ResultUserFragment.SortBean>,
    context: Context
) : ListWindow(context, Gravity.BOTTOM) {

    override fun loadItemBinder(adapter: SingleCheckAdapter<CheckInterface>) {
        adapter.setBinder(fragment.filterItem as BaseBinder<CheckInterface>)
        // toMutableList hands the adapter a new list, so the adapter never alters userList itself.
        adapter.setDataSource(userList.toMutableList())
        // The same checkID is both the stored user value and the visible button text, and both are
        // set before autoRefresh runs.
        adapter.onItemCheck = {
            fragment.mUserType = it.checkID
            fragment.requireView().findViewById<AppCompatTextView>(R.id.btn_user).text = it.checkID
            dismiss()
            fragment.autoRefresh()

        }
    }

}
