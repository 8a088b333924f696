/*
 * A RecyclerView adapter that lists credit packages and highlights one selected package. Binding
 * compares each row's Package with selectedPackage to pick its colours. A tap replaces the
 * selection, rebinds every row so the old highlight goes away and the new one appears, and then
 * reports the tapped Package to the listener.
 */
package com.fennolor.photoclicking.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.AdapterPurchaseListItemBinding
import com.fennolor.photoclicking.model.Package

class PurchaseAdapter (private val context: Activity, var listMain: ArrayList<Package>, private val listener: OnItemClickListener, private var selectedPackage: Package )
    : RecyclerView.Adapter<PurchaseAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterPurchaseListItemBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.txtCredit.text = listMain[position].credit
        // The amount is prefixed with the rupee sign, so an amount of "99" shows as "₹99".
        holder.binding.txtAmount.text = "\u20B9" + listMain[position].amount

        // Selection is tested with ==, which is Package.equals. The selected row gets white text
        // on a blue card, and every other row gets black text on a light grey card. All four
        // colours are set on each bind because recycled holders keep whatever colours they were
        // last given.
        holder.binding.txtAmount.setTextColor(context.resources.getColor(if(selectedPackage==listMain[position]) R.color.white else R.color.black))
        holder.binding.txtCredit.setTextColor(context.resources.getColor(if(selectedPackage==listMain[position]) R.color.white else R.color.black))
        holder.binding.txt.setTextColor(context.resources.getColor(if(selectedPackage==listMain[position]) R.color.white else R.color.black))
        holder.binding.cardMain.setCardBackgroundColor(context.resources.getColor(if(selectedPackage==listMain[position]) R.color.blue else R.color.light_gray))

        holder.itemView.setOnClickListener {
            selectedPackage = listMain[position]

            // A full rebind is needed here because the row that held the old highlight can be
            // anywhere in the list.
            notifyDataSetChanged()

            listener.onItemClick(listMain[position])
        }
    }

    override fun getItemCount(): Int {
        return listMain.size
    }

    inner class ViewHolder(binding: AdapterPurchaseListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

    interface OnItemClickListener {
        fun onItemClick(p: Package)
    }
}
