/*
 * A RecyclerView adapter that lists social post formats by name, box size and preview image. A tap
 * anywhere on a row reports its position through ItemClick.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.AdapterSocialListItemBinding
import com.fennolor.photoclicking.model.Social

class SocialListAdapter (private val context: Context, private val list: ArrayList<Social>, private val itemClick: ItemClick)
    : RecyclerView.Adapter<SocialListAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterSocialListItemBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The size reads width first, so boxWidth 1080 and boxHeight 1920 show as "1080 X 1920".
        holder.binding.txtSize.text = "${list[position].boxWidth} X ${list[position].boxHeight}"
        holder.binding.txtName.text = list[position].name

        // The preview image loads asynchronously and shows a grey placeholder until it arrives.
        Glide
            .with(context)
            .load(list[position].image)
            .placeholder(R.color.grey)
            .into(holder.binding.img)


        holder.binding.root.setOnClickListener {
            itemClick.itemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: AdapterSocialListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

    interface ItemClick {
        fun itemClick(pos: Int)
    }

}
