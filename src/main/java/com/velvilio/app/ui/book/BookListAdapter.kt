/*
 * Adapts any item type to the platform's two-line list row. RecyclerAdapter asks getViewBinding
 * for each row, convert fills both texts from lines, and registerListener attaches one click
 * listener per holder.
 */
package com.velvilio.app.ui.book

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.velvilio.app.base.adapter.ItemViewHolder
import com.velvilio.app.base.adapter.RecyclerAdapter

/**
 * A plain two-line list: lines gives each item's two texts, a tap hands the item to onClick.
 */
class BookListAdapter<T>(
    context: Context,
    private val lines: (T) -> Pair<String?, String?>,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerAdapter<T, ViewBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        val row = inflater.inflate(android.R.layout.simple_list_item_2, parent, false)
        // The platform layout has no generated binding class, so a lambda wraps the row as the
        // ViewBinding root.
        return ViewBinding { row }
    }

    override fun convert(holder: ItemViewHolder, binding: ViewBinding, item: T, payloads: MutableList<Any>) {
        val (first, second) = lines(item)
        binding.root.findViewById<TextView>(android.R.id.text1)!!.text = first
        binding.root.findViewById<TextView>(android.R.id.text2)!!.text = second
    }

    override fun registerListener(holder: ItemViewHolder, binding: ViewBinding) {
        binding.root.setOnClickListener {
            // The position is read at click time, so it reflects any moves since binding; a null
            // item is skipped.
            getItem(holder.bindingAdapterPosition)?.let { onClick?.invoke(it) }
        }
    }
}
