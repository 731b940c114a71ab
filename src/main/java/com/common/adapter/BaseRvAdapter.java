/*
 * Owns the row list and sizes the RecyclerView by it. onCreateViewHolder inflates the subclass's
 * layout for each view type into a BaseViewHolder, and binding rows is left to subclasses.
 */
package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T: subclasses name the row layout per view type and bind
 * the rows; the item click listener is the owner's, set before the rows bind.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context context;
    /**
     * getData hands out this list itself, so callers change it in place and then call the
     * adapter's notify methods themselves.
     */
    private final List<T> data = new ArrayList<>();
    /**
     * Null until setListener is called, so binding code has to check it before use.
     */
    private OnItemClickListener<T> listener;

    public BaseRvAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    public OnItemClickListener<T> getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    protected abstract int getLayoutResourceId(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutResourceId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
