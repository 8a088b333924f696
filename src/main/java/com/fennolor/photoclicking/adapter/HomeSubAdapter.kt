/*
 * Shows Category thumbnails for one home section, identified by mainPos, and reports each tap as
 * the pair of mainPos and the item position. isSeeAll decides whether every item is counted or
 * only the first six. seeAll flips that flag and notifies the adapter, so the list grows or
 * shrinks.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.HomeSubListBinding
import com.fennolor.photoclicking.model.Category
import kotlin.math.min

class HomeSubAdapter(
    private val context: Context,
    private val mainPos: Int,
    var isSeeAll: Boolean,
    private val list: List<Category>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<HomeSubAdapter.ViewHolder>() {

    interface ItemClick {
        fun itemClick(mainPos: Int, pos: Int)
    }

    inner class ViewHolder(itemView: HomeSubListBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(HomeSubListBinding.inflate(LayoutInflater.from(context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The grey colour resource is shown while the thumbnail loads.
        Glide.with(context).load(list[position].thumb).placeholder(R.color.grey).into(holder.binding.image)
        holder.itemView.setOnClickListener {
            itemClick.itemClick(mainPos, position)
        }
    }

    // Shows at most six items unless expanded
    override fun getItemCount(): Int {
        // Example: 10 categories give 10 when expanded and 6 when collapsed; 4 give 4 either way.
        return if (isSeeAll) list.size else min(list.size, 6)
    }

    fun seeAll() {
        // isSeeAll is a public var, but setting it directly skips the notify below, so the shown
        // count stays stale until the next rebind.
        isSeeAll = !isSeeAll
        notifyDataSetChanged()
    }
}
