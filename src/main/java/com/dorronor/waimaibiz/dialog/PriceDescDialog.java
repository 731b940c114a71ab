/*
 * Builds a full-width dialog of price rows. Callers queue name and amount pairs with addLine
 * before showing it, and onCreate turns each pair into a horizontal row of two TextViews added to
 * the vertical container.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

/** Lists price lines (name on the left, amount on the right) in ll_container_vertical; iv_close closes. */
public class PriceDescDialog extends Dialog {
    LinearLayout llContainerVertical;
    /**
     * Each entry is {name, price}, in the order addLine received them.
     */
    private final List<String[]> lines = new ArrayList<>();

    public PriceDescDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    public PriceDescDialog(Context context) {
        this(context, 0);
    }

    public void addLine(String name, String price) {
        lines.add(new String[]{name, price});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_desc_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Rows are made only here, so lines added after the first show do not appear.
        for (String[] line : lines) {
            LinearLayout row = new LinearLayout(getContext());
            TextView name = new TextView(getContext());
            name.setText(line[0]);
            // Width 0 with weight 1 lets the name take all the room the price leaves, which pushes
            // the price to the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView price = new TextView(getContext());
            price.setText(line[1]);
            row.addView(price);
            llContainerVertical.addView(row);
        }
    }

    public void onViewClicked() {
        dismiss();
    }
}
