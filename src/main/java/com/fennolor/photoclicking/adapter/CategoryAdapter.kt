/*
 * Shows Category items as cards with the name spread over two text views and a Glide-loaded
 * thumbnail, and reports taps by position to the listener given at construction. listMain is a
 * public var that a caller may replace, after which the adapter must be notified before the rows
 * change.
 */
package com.fennolor.photoclicking.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.AdapterCategoryListItemBinding
import com.fennolor.photoclicking.model.Category

class CategoryAdapter(
    private val context: Activity,
    var listMain: ArrayList<Category>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    inner class ViewHolder(itemView: AdapterCategoryListItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCategoryListItemBinding.inflate(LayoutInflater.from(context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = listMain[position]

        // Only row 0 shows topView; every other row uses GONE, so the view takes no space there.
        holder.binding.topView.visibility = if (position == 0) VISIBLE else GONE

        // Name is shown split over two lines: first word and second word
        val splitList = list.name?.split(" ")
        // Example: "Wedding Photos Extra" gives txtCat "Wedding" and txtSub "Photos", and later
        // words are dropped. A single word splits into one item and a null name gives null, so
        // both fall to the else branch.
        if (!splitList.isNullOrEmpty() && splitList.size > 1) {
            holder.binding.txtCat.text = splitList[0]
            holder.binding.txtSub.text = splitList[1]
        } else {
            holder.binding.txtCat.text = list.name ?: ""
            holder.binding.txtSub.text = ""
        }

        // ic_user is shown while the thumbnail loads.
        Glide.with(context).load(list.thumb).placeholder(R.drawable.ic_user).into(holder.binding.img)

        holder.itemView.setOnClickListener {
            // The position captured at bind time is passed, and the listener is expected to index
            // listMain with it.
            listener.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return listMain.size
    }
}
