/*
 * Binds each User to a customer row with name, contact details, available credit and purchased
 * credit, and opens the phone dialer when the call icon is tapped. The list is held by reference
 * and read again on every bind, so a caller that changes it must notify the adapter before the
 * rows reflect it.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.databinding.AdapterCustomerListItemBinding
import com.fennolor.photoclicking.model.User

class AgentCustomerListAdapter(
    private val context: Context,
    private val list: ArrayList<User>,
) : RecyclerView.Adapter<AgentCustomerListAdapter.ViewHolder>() {

    interface ItemClick {
        fun itemClick(pos: Int)
    }

    interface Fav {
        fun fav(pos: Int)
    }

    inner class ViewHolder(itemView: AdapterCustomerListItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCustomerListItemBinding.inflate(LayoutInflater.from(context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtName.text = list[position].username
        // Phone and email share one text view, phone first, joined by a single space.
        holder.binding.txtNoEmail.text = list[position].phone + " " + list[position].email
        holder.binding.txtAvailCredit.text = list[position].credit
        // The paid-credit card is hidden on the same null-or-empty test that picks the purchase
        // text below, so a hidden card always goes with the fallback to available credit.
        holder.binding.cardPaidCredit.visibility =
            if (list[position].totalCredit.isNullOrEmpty()) GONE else VISIBLE
        // Falls back to the available credit when no total credit is known
        if (!list[position].totalCredit.isNullOrEmpty()) {
            holder.binding.txtPurchaseCredit.text = list[position].totalCredit
        } else {
            holder.binding.txtPurchaseCredit.text = list[position].credit
        }
        // The listener reads list[position] when tapped, not when bound, so it dials whichever
        // user holds that index at tap time.
        holder.binding.imgCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + list[position].phone)
            )
            context.startActivity(intent)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }
}
