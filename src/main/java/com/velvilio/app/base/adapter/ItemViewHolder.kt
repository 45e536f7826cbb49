package com.velvilio.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds the binding of one row of a RecyclerAdapter.
 */
class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
