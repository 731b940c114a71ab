/*
 * Shows a full-width dialog of categories in a RecyclerView backed by CateListAdapter and reports
 * the one picked. The caller sets the items and the confirm listener, then shows the dialog.
 * onCreate copies the items into the adapter, and onViewClicked reads the adapter's selected item
 * when confirm is tapped.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.CateListAdapter;
import com.dorronor.waimaibiz.model.GoodsManagerItemsBean;

import java.util.List;

/** Offers the categories in rv_list; confirm hands the selected GoodsManagerItemsBean to the listener. */
public class ClassifyDialog extends Dialog {
    TextView tvCancle;
    TextView tvConfirm;
    RecyclerView rvList;
    private CateListAdapter adapter;
    /**
     * Read only in onCreate, so setItems has to come before the first show; a later call does not
     * change the rows.
     */
    private List<GoodsManagerItemsBean> items;
    private OnButtonClickListener positiveListener;

    public ClassifyDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    public ClassifyDialog(Context context) {
        this(context, 0);
    }

    public void setItems(List<GoodsManagerItemsBean> items) {
        this.items = items;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface OnButtonClickListener {
        void onClick(View t, Object o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify_layout);
        // Called after setContentView, so the window spans the screen width and takes its height
        // from the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        adapter = new CateListAdapter(getContext());
        adapter.getData().addAll(items);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm && positiveListener != null) {
            // The adapter's selection starts on the first row, as AdaptersTest checks, so
            // confirming without a tap hands over the first item.
            positiveListener.onClick(view, adapter.getSelectedItem());
        }
        // Every click, confirm or not, closes the dialog; confirm without a listener only closes
        // it.
        dismiss();
    }
}
