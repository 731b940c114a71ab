/*
 * Lists categories in one of two modes. In edit mode each row shows an edit icon that reports the
 * tap through listener. In sort mode each row shows a drag handle: a long press starts a drag
 * through touchHelper, and ItemTouchCallBack reports each move to onMove, which reorders data.
 * getCateIds then returns the ids in the order the user arranged.
 */
package com.dorronor.waimaibiz.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.waimaibiz.R
import com.dorronor.waimaibiz.model.CateInfoBean
import com.dorronor.waimaibiz.utils.ItemTouchCallBack
import java.util.Collections

class CateInfoListAdapter(context: Context) : BaseRvAdapter<CateInfoBean>(context),
    ItemTouchCallBack.OnItemTouchListener {
    companion object {
        const val SHOW_TYPE_EDIT = 0x12
        const val SHOW_TYPE_SORT = 0x13
    }

    /**
     * Read only in onBindViewHolder, so after changing the mode the caller must refresh the list
     * before the icons switch.
     */
    var currentShowType = SHOW_TYPE_EDIT

    /**
     * Must be set by the caller. While it is null, a long press on the handle is still consumed,
     * but no drag starts.
     */
    var touchHelper: ItemTouchHelper? = null
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<View>(R.id.iv_edit).visibility =
            if (currentShowType == SHOW_TYPE_EDIT) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_sort).visibility =
            if (currentShowType == SHOW_TYPE_SORT) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_edit).setOnClickListener {
            listener?.onItemClick(position, item)
        }
        holder.getView<View>(R.id.iv_sort).setOnLongClickListener {
            touchHelper?.startDrag(holder)
            // Returning true consumes the long press, so no other long-click handling runs.
            return@setOnLongClickListener true
        }
    }

    /**
     * Each reported move swaps the two entries and animates the change. For example, [A, B, C]
     * with onMove(0, 1) becomes [B, A, C].
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * The ids follow the current order of data, including any swaps made by dragging.
     */
    fun getCateIds(): List<String> = data.map { it.cate_id }.toList()

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.list_item_classification_layout2
    }


}
