/*
 * Lists SubStyle sections, each with a title, a favourite icon, and a nested HomeSubAdapter
 * showing its parentStyle categories. Taps on nested images go straight to the shared
 * HomeSubAdapter.ItemClick, with this row's index as mainPos. The favourite icon reports the same
 * index through Fav. A see-all card toggles the nested adapter between six items and all items,
 * and that toggle lives only in the nested adapter.
 */
package com.fennolor.photoclicking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennolor.photoclicking.R
import com.fennolor.photoclicking.databinding.HomeMainListBinding
import com.fennolor.photoclicking.model.SubStyle

class HomeMainAdapter(
    private val context: Context,
    private val list: ArrayList<SubStyle>,
    private val savedList: ArrayList<String>,
    private val itemClick: HomeSubAdapter.ItemClick,
    private val fav: HomeMainAdapter.Fav,
    private val is4K: Boolean,
    private val isEditorial: Boolean
) : RecyclerView.Adapter<HomeMainAdapter.ViewHolder>() {

    interface Fav {
        fun fav(pos: Int)
    }

    inner class ViewHolder(itemView: HomeMainListBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HomeMainListBinding.inflate(LayoutInflater.from(context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtTitle.text = list[position].name + " " + ">"
        // The icon depends on whether savedList holds styleId as a string, e.g. styleId 12 matches
        // "12". A saved style shows ic_unfavourite.
        holder.binding.imgFav.setImageDrawable(
            context.resources.getDrawable(
                if (savedList.contains("${list[position].styleId}"))
                    R.drawable.ic_unfavourite
                else
                    R.drawable.ic_favourite
            )
        )
        // A new HomeSubAdapter is built on every bind with isSeeAll true, so a section that is
        // rebound starts expanded again.
        val homeSubAdapter = HomeSubAdapter(context, position, true, list[position].parentStyle, itemClick)
        holder.binding.rvHomeSub.adapter = homeSubAdapter

        holder.binding.txtTitle.setTextColor(context.resources.getColor(if (is4K || isEditorial) R.color.white else R.color.black))
        holder.binding.txtSeeAll.setTextColor(context.resources.getColor(if (is4K || isEditorial) R.color.black else R.color.white))
        // Editorial takes precedence over 4K: violet, then pink, otherwise orange.
        holder.binding.cardSeeAll.setCardBackgroundColor(context.resources.getColor(if(isEditorial) R.color.violet else if (is4K)  R.color.pink else R.color.orange ))

        holder.binding.txtSeeAll.text = if (homeSubAdapter.isSeeAll) "View Less" else "View More"
        // The card appears only when a section has more than six categories, matching
        // HomeSubAdapter's six-item cap. INVISIBLE still reserves the card's layout space.
        holder.binding.cardSeeAll.visibility = if (list[position].parentStyle.size > 6) VISIBLE else INVISIBLE
        holder.binding.cardSeeAll.setOnClickListener {
            // seeAll flips isSeeAll and notifies the nested list, so the label is re-read from it
            // instead of being flipped separately.
            homeSubAdapter.seeAll()
            holder.binding.txtSeeAll.text = if (homeSubAdapter.isSeeAll) "View Less" else "View More"
        }
        holder.binding.imgFav.setOnClickListener {
            // The icon is not changed here; it updates only after the caller edits savedList and
            // this row is rebound.
            fav.fav(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
