/*
 * setPhones must run before the first show, because onCreate, which hides the rider button and
 * divider when the rider phone is empty, runs once at that first show. Each button opens the
 * dialer through ACTION_DIAL with the number filled in, rather than placing the call.
 */
package com.dorronor.waimaibiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/** Dials the rider or the customer; the rider row is hidden while no rider phone is set. */
public class CallPhoneDialog extends Dialog {
    Button btRider;
    View vDivider;
    Button btCallCustomer;
    Button btCancle;
    private String riderPhone;
    private String customerPhone;

    public CallPhoneDialog(Context context, int themeResId) {
        // The theme argument is not used: every instance takes R.style.custom_dialog2.
        super(context, R.style.custom_dialog2);
    }

    public CallPhoneDialog(Context context) {
        this(context, 0);
    }

    public void setPhones(String riderPhone, String customerPhone) {
        this.riderPhone = riderPhone;
        this.customerPhone = customerPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone_layout);
        // Set after setContentView so the dialog spans the screen width and wraps its content's
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        if (TextUtils.isEmpty(riderPhone)) {
            btRider.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_rider:
                dial(riderPhone);
                break;
            case R.id.bt_call_customer:
                dial(customerPhone);
                break;
        }
        // Any click passed here dismisses the dialog, the cancel button included.
        dismiss();
    }

    private void dial(String phone) {
        // The number is appended to "tel:" as given; a null number becomes "tel:null".
        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
