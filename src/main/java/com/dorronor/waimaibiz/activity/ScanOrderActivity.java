/*
 * showPlainScreen gives this screen its layout, title string and back button; nothing else is set
 * up.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;

import com.dorronor.waimaibiz.R;

/** The plain screen of this slice: its title and a back. */
public class ScanOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPlainScreen(R.string.扫码验单);
    }
}
