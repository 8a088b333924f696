/*
 * Lists Condition items as chips that look selected when their Condition is in selectedCondition,
 * a list that is filled and edited outside this adapter. A tap records clickedPos, schedules a
 * redraw of every row, then reports the position through ItemClick. Because notifyDataSetChanged
 * only schedules the rebind, changes the callback makes to selectedCondition show up in the
 * redrawn rows.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.AdapterConditionListItemBinding
import com.fennolor.photoclicking.model.Condition

class ConditionListAdapter(
    private val context: Context,
    private val list: ArrayList<Condition>,
    private val selectedCondition: ArrayList<Condition>,
    private val itemClick: ItemClick,
) : RecyclerView.Adapter<ConditionListAdapter.ViewHolder>() {

    interface ItemClick {
        fun itemClick(pos: Int)
    }

    interface Fav {
        fun fav(pos: Int)
    }

    inner class ViewHolder(itemView: AdapterConditionListItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    /**
     * Index of the last tapped row, starting at 0; the selection styling is decided by
     * selectedCondition, not by this value.
     */
    var clickedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterConditionListItemBinding.inflate(LayoutInflater.from(context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txt.text = list[position].name
        holder.binding.ll.setOnClickListener {
            clickedPos = position
            notifyDataSetChanged()
            itemClick.itemClick(position)
        }
        // Selected rows get a green fill, the selected icon and black text; other rows get a green
        // border, a plain circle and green text. ArrayList.contains tests with equals, so each
        // selected Condition must compare equal to its entry in list.
        holder.binding.ll.background = if (selectedCondition.contains(list[position])) {
            context.resources.getDrawable(R.drawable.rounded_fill_green)
        } else {
            context.resources.getDrawable(R.drawable.rounded_border_green)
        }
        holder.binding.img.background = if (selectedCondition.contains(list[position])) {
            context.resources.getDrawable(R.drawable.ic_selected)
        } else {
            context.resources.getDrawable(R.drawable.ic_circle)
        }
        holder.binding.txt.setTextColor(
            if (selectedCondition.contains(list[position])) {
                context.resources.getColor(R.color.black)
            } else {
                context.resources.getColor(R.color.green)
            }
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
