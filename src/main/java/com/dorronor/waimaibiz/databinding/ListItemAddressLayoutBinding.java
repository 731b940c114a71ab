/*
 * bind wraps an already inflated row. The constructor finds the four TextViews once, and setItem
 * stores the item and writes its texts immediately. tvEdit and tvDelete get no text here.
 */
package com.dorronor.waimaibiz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.AddressInfoBean;

/**
 * What the data binding compiler would generate for list_item_address_layout (written by hand):
 * a field per view with an id, and the variable item, shown as
 * tv_address_name = @{item.contact}, tv_address_detail = @{item.addr + item.house}.
 */
public class ListItemAddressLayoutBinding extends ViewDataBinding {
    public final TextView tvAddressName;
    public final TextView tvAddressDetail;
    public final TextView tvEdit;
    public final TextView tvDelete;
    private AddressInfoBean mItem;

    /**
     * Private, so bind is the only way to get an instance. The view must already hold the row
     * layout, or the fields are null.
     */
    private ListItemAddressLayoutBinding(View root) {
        super(root);
        tvAddressName = root.findViewById(R.id.tv_address_name);
        tvAddressDetail = root.findViewById(R.id.tv_address_detail);
        tvEdit = root.findViewById(R.id.tv_edit);
        tvDelete = root.findViewById(R.id.tv_delete);
    }

    public static ListItemAddressLayoutBinding bind(View view) {
        return new ListItemAddressLayoutBinding(view);
    }

    public AddressInfoBean getItem() {
        return mItem;
    }

    public void setItem(AddressInfoBean item) {
        mItem = item;
        // A null item clears both texts. Otherwise the detail line is addr followed directly by
        // house, with no separator.
        tvAddressName.setText(item == null ? null : item.contact);
        tvAddressDetail.setText(item == null ? null : item.addr + item.house);
    }
}
