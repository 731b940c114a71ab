/*
 * Asks for a tip amount next to the shown delivery amount and reports the choice. The caller sets
 * the delivery amount and the two listeners before showing it; onCreate fills the amount text, and
 * onViewClicked routes the cancel and confirm taps.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

public class SetTipDialog extends Dialog {
    TextView title;
    TextView tvDeliveryAmount;
    EditText etAddTip;
    TextView tvNegative;
    TextView tvPositive;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;
    /**
     * Copied into tv_delivery_amount only in onCreate, so it must be set before the first show.
     */
    private String deliveryAmount;

    public SetTipDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    public SetTipDialog(Context context) {
        this(context, 0);
    }

    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public interface OnButtonClickListener {
        /**
         * o is null for cancel and the typed tip text for confirm.
         */
        void onClick(View t, Object o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_tip_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        tvDeliveryAmount.setText(deliveryAmount);
    }

    public void onViewClicked(View view) {
        // Any other view id falls through the switch: no listener runs and the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_negative:
                if (negativeListener != null) {
                    negativeListener.onClick(view, null);
                }
                dismiss();
                break;
            case R.id.tv_positive:
                // The tip goes to the listener as raw text, not a number; only an empty field is
                // refused, so a single space passes.
                String tip = etAddTip.getText().toString();
                if (TextUtils.isEmpty(tip)) {
                    Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
                    // Returning before dismiss keeps the dialog open so a tip can still be typed.
                    return;
                }
                if (positiveListener != null) {
                    positiveListener.onClick(view, tip);
                }
                dismiss();
                break;
        }
    }
}
