/*
 * A RecyclerView adapter that lists purchasable packages by name and amount. A tap records the
 * tapped package as selectedPackage, asks RecyclerView to rebind every row and then passes the
 * Package itself to the caller's listener.
 */
package com.fennolor.photoclicking.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.databinding.AdapterMyAiPurchaseListItemBinding
import com.fennolor.photoclicking.model.Package

class MyAiPurchaseAdapter (private val context: Activity, var listMain: ArrayList<Package>, private val listener: OnItemClickListener, private var selectedPackage: Package )
    : RecyclerView.Adapter<MyAiPurchaseAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterMyAiPurchaseListItemBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The name and amount are taken from the Package as they are, with no currency prefix
        // added.
        holder.binding.txtName.text = listMain[position].name
        holder.binding.txtAmount.text = listMain[position].amount

        holder.itemView.setOnClickListener {
            // The selection is stored before the rebind and before the callback, so it already
            // holds the new package when they run.
            selectedPackage = listMain[position]

            // This call rebinds every visible row, not just the tapped one.
            notifyDataSetChanged()

            listener.onItemClick(listMain[position])
        }
    }

    override fun getItemCount(): Int {
        return listMain.size
    }

    inner class ViewHolder(binding: AdapterMyAiPurchaseListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

    interface OnItemClickListener {
        fun onItemClick(p: Package)
    }
}
