/*
 * Popup that lists albums and lets the user pick one. setData stores the current box id and type,
 * fills the list and shows the popup. The inner binder compares each row with that id and type to
 * decide where the play marker appears. Tapping a row passes its Album to onAlbumSelect and closes
 * the popup. setData depends on mAdapter, which is lateinit and only created in onViewCreated.
 */
package com.garlafen.module.box.presentation.album

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.base.adapter.recycler.BaseAdapter
import com.android.base.adapter.recycler.BaseBinder
import com.android.base.adapter.recycler.KtViewHolder
import com.android.base.utils.android.views.onDebouncedClick
import com.garlafen.module.box.R
import com.garlafen.module.box.data.Album

import javax.inject.Inject

import razerdp.basepopup.BasePopupWindow

class SelectAlbumWindow @Inject constructor(private val context: Context) : BasePopupWindow(context) {

    private lateinit var mAdapter: BaseAdapter<Album>

    var onAlbumSelect: ((Album) -> Unit)? = null

    /**
     * Id of the current album. It stays empty until setData is called.
     */
    private var currentId = ""

    /**
     * Stays -1 until setData supplies the real type.
     */
    private var currentType: Int = -1

    init {
        setContentView(R.layout.box_window_change_album)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setUpView(contentView)
    }

    private fun setUpView(contentView: View) {
        val adapter = BaseAdapter<Album>(contentView.findViewById(R.id.rvAlbums)).apply {
            setBinder(BoxAlbumItem())
        }
        mAdapter = adapter
        contentView.findViewById<ImageView>(R.id.btnLeft).onDebouncedClick {
            dismiss()
        }
    }


    fun setData(list: List<Album>, currentBoxId: String, type: Int) {
        currentId = currentBoxId
        currentType = type
        // toMutableList copies the list, so later changes to the caller's list do not reach the
        // adapter.
        mAdapter.dataSource = list.toMutableList()
        showPopupWindow()
    }

    inner class BoxAlbumItem : BaseBinder<Album>(R.layout.box_item_window_album) {
        override fun onBindViewHolder(viewHolder: KtViewHolder, itemData: Album) {
            viewHolder.containerView.findViewById<TextView>(R.id.albumName).text =
                itemData.albumName
            viewHolder.containerView.findViewById<ImageView>(R.id.imgPlay).visibility =
                if (itemData.id == currentId && itemData.albumType == currentType) View.VISIBLE
                else View.GONE
            // The callback runs before dismiss, so the listener sees the pick while the popup is
            // still open.
            viewHolder.itemView.onDebouncedClick {
                onAlbumSelect?.invoke(itemData)
                dismiss()
            }
        }
    }
}
