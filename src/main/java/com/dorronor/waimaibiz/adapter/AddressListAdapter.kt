/*
 * Shows an editable list of addresses in which every entry is either a read-only row or an
 * editable row, chosen by its isEdit flag, and a button row is always last. Tapping the button
 * appends a blank editable entry. Typed contact and house text is written straight into the entry.
 * Save, select-address and delete on saved entries are passed to the caller through the three
 * callbacks, while deleting an entry with no addr_id only removes it locally. The constructor adds
 * one blank editable entry, so a new list starts with one edit row above the button.
 */
package com.dorronor.waimaibiz.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.waimaibiz.R
import com.dorronor.waimaibiz.model.AddressInfoBean

class AddressListAdapter(context: Context) : BaseRvAdapter<AddressInfoBean>(context) {

    /**
     * View type ids for the three row kinds; they only need to differ from each other.
     */
    private val VIEW_TYPE_NOMAL = 0x12
    private val VIEW_TYPE_EDIT = 0x13
    private val VIEW_TYPE_BTN = 0x14

    init {
        addEditItem()
    }

    // One extra row at the end holds the "add" button
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * The last position is always the button, so every other position indexes data directly. For
     * example, with 2 entries itemCount is 3, position 2 is the button, and positions 0 and 1 read
     * data.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            VIEW_TYPE_BTN
        } else {
            if (data[position].isEdit) VIEW_TYPE_EDIT else VIEW_TYPE_NOMAL
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_BTN) {
            // The new blank entry is appended to data, so after the full refresh it appears just
            // above the button.
            holder.itemView.setOnClickListener {
                addEditItem()
                notifyDataSetChanged()
            }
            return
        }
        val item = data[position]
        if (viewType == VIEW_TYPE_EDIT) {
            holder.getView<View>(R.id.iv_save).setOnClickListener {
                // The item already holds whatever was typed into the two fields, because the
                // watchers below update it on every change.
                onItemSave?.invoke(position, item)
            }
            holder.getView<View>(R.id.iv_delete).setOnClickListener {
                // Unsaved items are only removed locally
                if (item.addr_id.isNullOrEmpty()) {
                    data.remove(item)
                    notifyDataSetChanged()
                } else {
                    onItemDelete?.invoke(position, item)
                }
            }
            val etAddressName: EditText = holder.getView(R.id.et_address_name)
            // A recycled row first drops the watcher of the entry it showed before, so that entry
            // keeps its own text.
            (etAddressName.tag as? TextWatcher)?.let { etAddressName.removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so loading the entry's own text
            // does not write back into it.
            etAddressName.setText(item.contact)
            // Typed text is written straight into item, so onItemSave receives the current contact
            // and house. The tag keeps the watcher for the next bind.
            etAddressName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.contact = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { etAddressName.tag = it })
            val tvAddressAddress: TextView = holder.getView(R.id.tv_address_detail)
            // The adapter itself never writes addr; this row shows whatever item holds when it is
            // bound.
            tvAddressAddress.text = item.addr
            tvAddressAddress.setOnClickListener {
                onSelectAddress?.invoke(position, item)
            }
            val etHouseNum: EditText = holder.getView(R.id.et_house_num)
            (etHouseNum.tag as? TextWatcher)?.let { etHouseNum.removeTextChangedListener(it) }
            // This follows the same remove, set, add and tag order as the contact field, for the
            // same reason.
            etHouseNum.setText(item.house)
            etHouseNum.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    item.house = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { etHouseNum.tag = it })

        } else {
            holder.getView<View>(R.id.iv_edit).setOnClickListener {
                // Only the flag changes here; getItemViewType reads it, so the rebind switches
                // this row to the edit layout in place.
                item.isEdit = true
                notifyItemChanged(position)
            }
            holder.getView<View>(R.id.iv_delete).setOnClickListener {
                // A read-only row belongs to an entry that is shown as saved, so deletion is
                // always left to the caller.
                onItemDelete?.invoke(position, item)
            }
            val tvAddressName: TextView = holder.getView(R.id.tv_address_name)
            tvAddressName.text = item.contact
            val tvAddressAddress: TextView = holder.getView(R.id.tv_address_detail)
            // The address and house number are joined with no separator.
            tvAddressAddress.text = item.addr + item.house

        }
    }

    /**
     * Appends after all existing entries and does not notify; callers other than init must refresh
     * the list themselves.
     */
    fun addEditItem() {
        val bean = AddressInfoBean()
        bean.isEdit = true
        data.add(bean)
    }

    /**
     * Any type other than the button or edit type, which here means VIEW_TYPE_NOMAL, uses the
     * read-only layout.
     */
    override fun getLayoutResourceId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_BTN -> R.layout.item_btn_layout
            VIEW_TYPE_EDIT -> R.layout.item_edit_address_edit_layout
            else -> R.layout.item_edit_address_layout
        }
    }

    /**
     * Each callback is optional; while one is null, the matching tap does nothing.
     */
    var onItemSave: ((position: Int, item: AddressInfoBean) -> Unit)? = null
    var onItemDelete: ((position: Int, item: AddressInfoBean) -> Unit)? = null
    var onSelectAddress: ((position: Int, item: AddressInfoBean) -> Unit)? = null

}
