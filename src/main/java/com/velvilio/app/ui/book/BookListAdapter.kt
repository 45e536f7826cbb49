package com.velvilio.app.ui.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain two-line list: lines gives each item's two texts, a tap hands the item to onClick.
 */
class BookListAdapter<T>(
    private val lines: (T) -> Pair<String?, String?>,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<BookListAdapter.Holder>() {

    private val items = ArrayList<T>()

    fun setItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val (first, second) = lines(item)
        holder.text1.text = first
        holder.text2.text = second
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text1: TextView = view.findViewById(android.R.id.text1)!!
        val text2: TextView = view.findViewById(android.R.id.text2)!!
    }
}
