/*
 * Lets a RecyclerView reorder rows by vertical drag and hands each move to a listener, such as
 * CateInfoListAdapter in AdaptersTest. ItemTouchHelper asks getMovementFlags first, then calls
 * onMove once for each neighbour the row passes.
 */
package com.dorronor.waimaibiz.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical drag without swipe; each step of a drag hands the two adapter positions to the
 * listener. A drag starts only through ItemTouchHelper.startDrag, not on any long press.
 */
public class ItemTouchCallBack extends ItemTouchHelper.Callback {
    private final OnItemTouchListener listener;

    public ItemTouchCallBack(OnItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener's answer is returned; true tells ItemTouchHelper that the item moved, and
        // the drag continues from the new position.
        return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    public interface OnItemTouchListener {
        boolean onMove(int fromPosition, int toPosition);
    }
}
