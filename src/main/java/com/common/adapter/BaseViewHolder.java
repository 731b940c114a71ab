/*
 * getView searches the row on each call without caching. An absent id gives null, and a wrong V
 * fails at the caller.
 */
package com.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with this id, typed as the caller expects. */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
