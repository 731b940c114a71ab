/*
 * Keeps an inflated row's binding next to its root view so that bind code can cast and fill it.
 */
package com.dorronor.waimaibiz.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingHolder(viewDataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewDataBinding.root) {
    var dataBinding: ViewDataBinding = viewDataBinding
}
