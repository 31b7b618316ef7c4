/*
 * addFiles adds files up to maxCount, and each picture's delete button removes its own file. Both
 * changes redraw the whole grid with notifyDataSetChanged. Cell i shows uploadList[i], and the
 * cell at index uploadList.size is the add tile.
 */
package com.android.sdk.mediaselector.picture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.mediaselector.R
import com.android.sdk.mediaselector.databinding.TroyAddItemBinding
import com.bumptech.glide.Glide
import java.io.File

/**
 * The chosen pictures, each with a delete button, followed by an add tile while fewer than
 * [maxCount] are chosen.
 */
class GridImageAdapter(private val context: Context, val maxCount: Int) : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    /**
     * Callers read the chosen files from here, in grid order.
     */
    val uploadList = ArrayList<File>()

    private var onAddClickListener: (() -> Unit)? = null

    class ViewHolder(val binding: TroyAddItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called when the add tile is clicked.
     */
    fun setOnItemClickListener(listener: () -> Unit) {
        onAddClickListener = listener
    }

    fun addFiles(files: List<File>) {
        // Keeps only the files that fit: with maxCount 9 and 7 chosen, only the first 2 of 5 new
        // files are added.
        uploadList.addAll(files.take(maxCount - uploadList.size))
        notifyDataSetChanged()
    }

    /**
     * Adds one cell for the add tile while there is room: 3 of 9 chosen gives 4 cells, while 9 of
     * 9 gives 9.
     */
    override fun getItemCount(): Int = if (uploadList.size < maxCount) uploadList.size + 1 else uploadList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(TroyAddItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (position == uploadList.size) {
            // Cancels any picture load left over from a recycled holder, so it cannot later
            // overwrite the add icon.
            Glide.with(binding.fiv).clear(binding.fiv)
            binding.fiv.setImageResource(R.drawable.picture_add)
            binding.ivDel.visibility = View.GONE
            binding.fiv.setOnClickListener { onAddClickListener?.invoke() }
        } else {
            Glide.with(binding.fiv).load(uploadList[position]).centerCrop().into(binding.fiv)
            binding.ivDel.visibility = View.VISIBLE
            // Drops the add tile's click listener when this holder is reused for a picture.
            binding.fiv.setOnClickListener(null)
            binding.ivDel.setOnClickListener {
                // Reads the position when the click happens, because earlier deletes shift the
                // positions. The range check ignores a holder that is no longer bound, which
                // reports -1.
                val index = holder.bindingAdapterPosition
                if (index in uploadList.indices) {
                    uploadList.removeAt(index)
                    notifyDataSetChanged()
                }
            }
        }
    }

}
