/*
 * A RecyclerView adapter that shows a list of menu categories. Each row splits the category name
 * into a main label and a sub label. A tap hands the row's position back to the caller through
 * OnItemClickListener, and the caller then looks the item up in listMain itself.
 */
package com.fennolor.photoclicking.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.databinding.AdapterMenuCatListItemBinding
import com.fennolor.photoclicking.model.Category

class MenuCategoryAdapter (private val context: Activity, var listMain: ArrayList<Category>, private val listener: OnItemClickListener)
    : RecyclerView.Adapter<MenuCategoryAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterMenuCatListItemBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val category = listMain[position]

        // The name is split on single spaces. For example, "Paneer Tikka Masala" shows "Paneer" in
        // txtCat and "Tikka" in txtSub, and the words after the second are not shown.
        val words: List<String>? = category.name?.split(" ")
        if(words!=null && words.size>1)
        {
            holder.binding.txtCat.text = words[0]
            holder.binding.txtSub.text = words[1]
        }
        else
        {
            // For a one-word or null name, the whole name (or an empty string) goes in txtCat.
            // txtSub is cleared so that a recycled row does not keep an old sub label.
            holder.binding.txtCat.text = category.name ?: ""
            holder.binding.txtSub.text = ""
        }



        // The listener gets the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return listMain.size
    }

    inner class ViewHolder(binding: AdapterMenuCatListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

}
