/*
 * buildIntent is how callers open this screen: it sets the isTangShi flag. onCreate picks the 堂食商品
 * title when the flag is true and 外卖商品 otherwise, so an intent lacking the flag shows the latter.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorronor.waimaibiz.R;

/** The plain screen of this slice for the delivery or the dine-in goods. */
public class GoodsManagerActivity extends BaseActivity {

    public static Intent buildIntent(Context context, boolean isTangShi) {
        return new Intent(context, GoodsManagerActivity.class).putExtra("isTangShi", isTangShi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPlainScreen(getIntent().getBooleanExtra("isTangShi", false) ? R.string.堂食商品 : R.string.外卖商品);
    }
}
