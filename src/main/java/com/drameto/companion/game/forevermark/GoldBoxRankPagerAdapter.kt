/*
 * Shows one pager page for each inner list in data. Each page is a vertical RecyclerView without a
 * scrollbar, backed by a new GoldBox2V2RankRvAdapter filled with that list.
 */
package com.drameto.companion.game.forevermark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gxqz.yeban.R
import com.drameto.companion.game.forevermark.bean.BoxV2LuckyRank

class GoldBoxRankPagerAdapter(
    private var context: Context,
    private var data: ArrayList<ArrayList<BoxV2LuckyRank>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the adapter of the page bound most recently, and every bind overwrites it.
     */
    @JvmField
    var innerAdapter: GoldBox2V2RankRvAdapter? = null

    class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvPager: RecyclerView = itemView.findViewById(R.id.rvpager)!!
        val tvTips: TextView = itemView.findViewById(R.id.tv_tips)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PagerViewHolder
        // Only the second page, index 1, makes the tips text visible.
        if (1 == position) {
            viewHolder.tvTips.visibility = View.VISIBLE
        }
        // A new inner adapter is built on every bind, so binding a page again replaces its list
        // contents with the current data[position].
        this.innerAdapter = GoldBox2V2RankRvAdapter()
        innerAdapter?.setNewData(data[position])
        val rv = viewHolder.rvPager
        rv.isVerticalScrollBarEnabled = false
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = innerAdapter
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rvpager, parent, false)
        return PagerViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One page per list: an empty data list gives no pages, and two lists give the two ranking
        // tabs.
        return data.size
    }
}
