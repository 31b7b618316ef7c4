/*
 * Bottom window that shows MenuBean entries in a centered horizontal list and hands the tapped
 * entry to the subclass. onViewCreated builds the MenuItem binder and the adapter, and setMenuList
 * then fills the list. A tap dismisses the window first and then calls onStartMenu with the
 * entry's label resource id.
 */
package com.app.base.window

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.adapter.recycler.BaseAdapter
import com.app.base.R
import com.app.base.widget.recyclerview.CenteredHorizontalLayoutManager

abstract class MenuWindow(context: Context) : BaseBottomEnterBottomExitWindow(context) {

    private lateinit var adapter: BaseAdapter<MenuBean>
    abstract fun onStartMenu(res: Int)

    init {
        setContentView(R.layout.app_base_window_menu)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val item = MenuItem().apply {
            onItemClick = {
                dismiss()
                onStartMenu(it)
            }
        }
        adapter = BaseAdapter<MenuBean>(contentView.findViewById<RecyclerView>(R.id.recyclerView)).apply {
            setBinder(item)
        }
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                CenteredHorizontalLayoutManager()

        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        reInitView()
    }

    private fun reInitView() {


    }

    /**
     * adapter is only assigned in onViewCreated, so calling this before then throws for the
     * lateinit property; the given list is copied into a new mutable list.
     */
    fun setMenuList(menuList: List<MenuBean>) {
        adapter.setDataSource(menuList.toMutableList())
    }


}
