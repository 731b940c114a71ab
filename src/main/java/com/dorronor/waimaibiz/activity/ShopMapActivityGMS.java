/*
 * titleName is used right after ButterKnife.bind(this) and relies on that call to set it. The bind
 * runs after setContentView so the views exist. onViewClicked just finishes the screen.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;

/** The plain screen of this slice for the map on devices with Google services. */
public class ShopMapActivityGMS extends BaseActivity {
    ImageView titleBack;
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ButterKnife.bind(this);
        titleName.setText(R.string.查看路线);
    }

    public void onViewClicked() {
        finish();
    }
}
