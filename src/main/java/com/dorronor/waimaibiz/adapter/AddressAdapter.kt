/*
 * Binds each address entry into its data-binding row and sends taps to the listeners inherited
 * from DataBindingAdapter. A tap on the whole row goes to onItemClickListener, while the edit and
 * delete labels share onItemActionClickListener, tagged with ACTION_TYPE_EDIT or
 * ACTION_TYPE_DELETE so that one callback can tell them apart.
 */
package com.dorronor.waimaibiz.adapter

import com.dorronor.waimaibiz.R
import com.dorronor.waimaibiz.databinding.ListItemAddressLayoutBinding
import com.dorronor.waimaibiz.model.AddressInfoBean

class AddressAdapter : DataBindingAdapter<AddressInfoBean>() {

    companion object {
        const val ACTION_TYPE_EDIT = 0x12
        const val ACTION_TYPE_DELETE = 0x13
    }

    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        val itemData = mData[position]
        val dataBinding = holder.dataBinding
        // A row whose binding is any other type is left unfilled and gets no listeners.
        if (dataBinding is ListItemAddressLayoutBinding) {
            dataBinding.item = itemData
            dataBinding.root.setOnClickListener {
                onItemClickListener?.invoke(position, itemData)
            }
            dataBinding.tvEdit.setOnClickListener {
                onItemActionClickListener?.invoke(position, itemData, ACTION_TYPE_EDIT)
            }
            dataBinding.tvDelete.setOnClickListener {
                onItemActionClickListener?.invoke(position, itemData, ACTION_TYPE_DELETE)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.list_item_address_layout
}
