/*
 * Shows Style names as cards and highlights only the row at clickedPos, with colours picked by two
 * theme flags fixed at construction. A tap moves clickedPos, rebinds every row so the old
 * highlight clears, then reports the position through ItemClick. clickedPos starts at 0, so the
 * first item is highlighted before any tap.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.HomeCatListBinding
import com.fennolor.photoclicking.model.Style

class HomeCatListAdapter(
    private val context: Context,
    private val list: ArrayList<Style>,
    private val itemClick: ItemClick,
    private val is4K: Boolean,
    private val isEditorial: Boolean
) : RecyclerView.Adapter<HomeCatListAdapter.ViewHolder>() {

    interface ItemClick {
        fun itemClick(pos: Int)
    }

    interface Fav {
        fun fav(pos: Int)
    }

    inner class ViewHolder(itemView: HomeCatListBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    var clickedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HomeCatListBinding.inflate(LayoutInflater.from(context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txt.text = list[position].name
        // isEditorial is checked before is4K, so when both are true the violet editorial colours
        // apply.
        if (isEditorial) {
            // The highlighted card is violet with black text, and the others are black with white
            // text; the 4K branch follows the same pattern with pink.
            holder.binding.card.setCardBackgroundColor(context.resources.getColor(if (clickedPos == position) R.color.violet else R.color.black))
            holder.binding.txt.setTextColor(context.resources.getColor(if (clickedPos == position) R.color.black else R.color.white))
        } else {
            if (is4K) {
                holder.binding.card.setCardBackgroundColor(context.resources.getColor(if (clickedPos == position) R.color.pink else R.color.black))
                holder.binding.txt.setTextColor(context.resources.getColor(if (clickedPos == position) R.color.black else R.color.white))
            } else {
                // In the plain theme only the card colour changes, gray when highlighted and white
                // otherwise. The text colour is never set here and keeps the layout's value.
                holder.binding.card.setCardBackgroundColor(context.resources.getColor(if (clickedPos == position) R.color.gray else R.color.white))
            }
        }
        holder.binding.card.setOnClickListener {
            clickedPos = position
            // A full rebind is needed because the previously highlighted row must also be redrawn,
            // and only clickedPos records which row that was.
            notifyDataSetChanged()
            itemClick.itemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
