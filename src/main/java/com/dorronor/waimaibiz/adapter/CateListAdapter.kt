/*
 * Keeps a single selected category. selectIndex marks the highlighted row and starts at the first
 * row. Tapping a different row notifies listener and redraws the list so that only that row is
 * highlighted. getSelectedItem returns the highlighted entry, or null when the index is past the
 * end of data.
 */
package com.dorronor.waimaibiz.adapter

import android.content.Context
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import android.widget.TextView
import com.dorronor.waimaibiz.R
import com.dorronor.waimaibiz.model.GoodsManagerItemsBean

class CateListAdapter(context: Context) : BaseRvAdapter<GoodsManagerItemsBean>(context) {
    /**
     * Starts at 0, so the first row is highlighted before any tap and listener is not called for
     * it.
     */
    private var selectIndex = 0
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.itemView.isSelected = selectIndex == position
        holder.itemView.setOnClickListener {
            listener?.let {
                // Only notify when the selection actually changes
                if (selectIndex != position) it.onItemClick(position, item)
            }
            selectIndex = position
            // A full refresh is needed so that the previously highlighted row also rebinds and
            // loses its selected state.
            notifyDataSetChanged()
        }
    }

    fun getSelectedItem(): GoodsManagerItemsBean? {
        // An empty list gives size 0 and index 0, so the check fails and null is returned.
        return if (data.size > selectIndex) data[selectIndex] else null
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.list_item_classification_layout
    }


}
