/*
 * A RecyclerView adapter that renders account statement entries. Each entry shows either a credit
 * panel or a debit panel, depending on its type. Debit entries are styled further by status: a
 * successful transfer gets one background and white text, and every other status gets an orange
 * background, black text and a payment-request message. The list is display-only, with no click
 * handling.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.StatementListItemBinding
import com.fennolor.photoclicking.model.Statement

class StatementListAdapter (private val context: Context, private val list: ArrayList<Statement>)
    : RecyclerView.Adapter<StatementListAdapter.ViewHolder>()  {


    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = StatementListItemBinding.inflate(LayoutInflater.from(context))

        return ViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The type is compared exactly, so a type other than "credit" or "debit", including a
        // different letter case, hides both panels.
        holder.binding.llCredit.visibility = if(list[position].type=="credit") View.VISIBLE else View.GONE
        holder.binding.llDebit.visibility = if(list[position].type=="debit") View.VISIBLE else View.GONE

        holder.binding.txtDate.text = list[position].date
        // The date goes into both panels, since only one of them is visible.
        holder.binding.txtDate1.text = list[position].date
        // For example, numUsers 5 shows as "5 Users".
        holder.binding.txtUser.text = "${list[position].numUsers} Users"
        // totalDebit goes to txtAmount and creditEarning to txtAmount1. Both are set on every row,
        // whichever panel is showing.
        holder.binding.txtAmount.text = list[position].totalDebit.toString()
        holder.binding.txtAmount1.text = list[position].creditEarning.toString()

        if(list[position].type=="debit") {
            // Any status other than exactly "success" takes the request branch below. Each branch
            // sets the background, the message and all three text colours, so a recycled row never
            // keeps styling from an entry it showed before.
            if(list[position].status=="success")
            {
                holder.binding.llDebit.setBackground(context.resources.getDrawable(R.drawable.rounded_payment_success))
                holder.binding.txtMsg.text = "Payment Transfer Success"
                holder.binding.txtMsg.setTextColor(context.resources.getColor(R.color.white))
                holder.binding.txtDate1.setTextColor(context.resources.getColor(R.color.white))
                holder.binding.txtAmount.setTextColor(context.resources.getColor(R.color.white))
            }
            else
            {
                holder.binding.llDebit.setBackground(context.resources.getDrawable(R.drawable.rounded_orange))
                holder.binding.txtMsg.text = "Request For Payment"
                holder.binding.txtMsg.setTextColor(context.resources.getColor(R.color.black))
                holder.binding.txtDate1.setTextColor(context.resources.getColor(R.color.black))
                holder.binding.txtAmount.setTextColor(context.resources.getColor(R.color.black))
            }
        }

        // installEarning is filled in for every entry, whatever its type.
        holder.binding.txtEarning.text = list[position].installEarning.toString()

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(binding: StatementListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }
}
