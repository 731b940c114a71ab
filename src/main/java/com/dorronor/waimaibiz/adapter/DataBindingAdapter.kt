/*
 * Base adapter that inflates each row with DataBindingUtil from the layout a subclass picks per
 * view type and wraps it in a DataBindingHolder. It owns the item list mData, which subclasses
 * read in onBindViewHolder. addData and clear change the list without notifying RecyclerView, so
 * callers must request the refresh.
 */
package com.dorronor.waimaibiz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingAdapter<T> : RecyclerView.Adapter<DataBindingHolder>() {
    var onItemClickListener: ((position: Int, item: T) -> Unit)? = null
    var onItemActionClickListener: ((position: Int, item: T, actionType: Int) -> Unit)? = null
    protected val mData = ArrayList<T>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false
        )
        return DataBindingHolder(viewDataBinding)
    }

    protected abstract fun getLayoutId(viewType: Int): Int


    /**
     * Appends rather than replaces, and a null or empty list leaves mData unchanged.
     */
    open fun addData(data: List<T>?) {
        data?.takeIf { it.isNotEmpty() }?.let {
            mData.addAll(it)
        }
    }

    fun clear() {
        mData.clear()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
