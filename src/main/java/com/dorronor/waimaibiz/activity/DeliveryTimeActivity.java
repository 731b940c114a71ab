/*
 * Shows only the title bar, through showPlainScreen.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.app.Activity;
import android.content.Intent;

import com.dorronor.waimaibiz.R;

/** The plain screen of this slice: its title and a back. */
public class DeliveryTimeActivity extends BaseActivity {
    /** Started for a result, so the caller reloads when it returns RESULT_OK. */
    public static void startActivity(Activity activity) {
        // Request code 1 is also what BusinessHoursActivity.startActivity uses, so the caller's
        // onActivityResult sees 1 from either screen.
        activity.startActivityForResult(new Intent(activity, DeliveryTimeActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPlainScreen(R.string.配送时间);
    }
}
