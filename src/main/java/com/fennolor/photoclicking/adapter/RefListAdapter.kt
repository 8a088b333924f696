/*
 * A RecyclerView adapter that shows reference image thumbnails, each with a delete icon.
 * Thumbnails load through Glide. A tap on the delete icon or on the image goes to the matching
 * ItemClick callback with the row's position, and the caller works out which RefImage it is from
 * its own list.
 */
package com.fennolor.photoclicking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.HomeSubListBinding
import com.fennolor.photoclicking.model.RefImage

class RefListAdapter (private val context: Context, private val list: ArrayList<RefImage>, private val itemClick: ItemClick)
    : RecyclerView.Adapter<RefListAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = HomeSubListBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {


        // Glide fills the image view asynchronously and shows a dark grey placeholder until the
        // thumb loads.
        Glide
            .with(context)
            .load(list[position].thumb)
            .placeholder(R.color.dark_gray)
            .into(holder.binding.image)

        // The delete icon is made visible on every row.
        holder.binding.imgDelete.visibility = View.VISIBLE

        // The position is captured at bind time; the SuppressLint annotation silences the lint
        // check on this. When the caller removes an item, it has to notify the adapter so that the
        // remaining rows are rebound with their new positions.
        holder.binding.imgDelete.setOnClickListener {
            itemClick.deleteClick(position)
        }

        // A tap on the image, unlike a tap on the delete icon, goes to itemClick.
        holder.binding.image.setOnClickListener {
            itemClick.itemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: HomeSubListBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

    interface ItemClick {
        fun deleteClick(pos: Int)
        fun itemClick(pos: Int)
    }

}
