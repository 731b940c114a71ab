/*
 * Base of the app's screens. showPlainScreen replaces the content view with activity_plain, so a
 * subclass calls it once in onCreate instead of setting its own layout.
 */
package com.dorronor.waimaibiz.activity;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.waimaibiz.R;

public class BaseActivity extends AppCompatActivity {

    /** Shows the plain screen: the title bar with this title and a back that closes it. */
    protected void showPlainScreen(int titleRes) {
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(com.longcheng.waimaibiz.R.id.title_name)).setText(titleRes);
        findViewById(com.longcheng.waimaibiz.R.id.title_back).setOnClickListener(v -> finish());
    }
}
