/*
 * Binds Member items to list rows, filling each row with the member's nickname and avatar image.
 * The base RecyclerAdapter supplies the inflater, context and getItem used here, and calls these
 * overrides to create, bind and wire up rows.
 */
package com.velvilio.app.ui.main.my

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.velvilio.app.base.adapter.ItemViewHolder
import com.velvilio.app.base.adapter.RecyclerAdapter
import com.velvilio.app.data.entities.user.Member
import com.velvilio.app.databinding.ItemMemberRecordBinding
import com.velvilio.app.help.ImageLoader
import com.velvilio.app.ui.widget.image.CoverImageView

class MemberRecordAdapter(context: Context) :
    RecyclerAdapter<Member, ItemMemberRecordBinding>(context) {


    override fun getViewBinding(parent: ViewGroup): ItemMemberRecordBinding {
        return ItemMemberRecordBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemMemberRecordBinding,
        item: Member,
        payloads: MutableList<Any>
    ) {
        Log.e("MemberRecord"," convert 11111")
        with(binding) {
            Log.e("MemberRecord"," convert 22222")
            nickname.text = item.nikeName
            // The default cover drawable is shown both while the image loads and when the URL
            // fails to load.
            ImageLoader.load(context, item.headImgUrl)
                .placeholder(CoverImageView.defaultDrawable)
                .error(CoverImageView.defaultDrawable)
                .into(headerImg)
        }
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemMemberRecordBinding) {
        holder.itemView.setOnClickListener {
            // layoutPosition is read at click time, so the lookup follows the row's current
            // position rather than the one it had when bound.
            getItem(holder.layoutPosition)
        }
    }

}
