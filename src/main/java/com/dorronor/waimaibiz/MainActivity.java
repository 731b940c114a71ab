/*
 * Builds all three tab fragments in one transaction, each added hidden under the tag tab0, tab1 or
 * tab2, then lets showTab reveal one. The tags let a recreated activity reuse the fragments the
 * system restored instead of adding duplicates. current holds the shown index and is the only tab
 * state; getTab hands out the fragment at an index.
 */
package com.dorronor.waimaibiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.LoginActivity;
import com.dorronor.waimaibiz.fragment.OrderListFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;

/**
 * The launcher. Without a stored session it opens the login screen; else it hosts the order
 * management, order list and shop tabs, switched by hide and show.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tab_order_manager, R.id.tab_order_list, R.id.tab_shop};
    private final Fragment[] tabs = new Fragment[3];
    /**
     * Stays -1 until the first showTab, so that call hides nothing and deselects no button.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadToken also sets HttpRequestUtil.token, so the tabs' requests carry it. finish plus
        // return skips the layout entirely.
        if (LoginActivity.loadToken(this) == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        int shown = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After a recreation the restored tabs are found again by tag; the one left shown stays shown.
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (tabs[i] == null) {
                tabs[i] = i == 0 ? new OrderMangerFragment() : i == 1 ? new OrderListFragment() : new ShopManagerFragment();
                transaction.add(R.id.fl_container, tabs[i], "tab" + i).hide(tabs[i]);
            } else if (!tabs[i].isHidden()) {
                shown = i;
            }
        }
        // commitNow applies the adds at once, so the fragments are attached and hidden before
        // showTab runs its own transaction.
        transaction.commitNow();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(shown);
    }

    public void showTab(int index) {
        // Tapping the shown tab again does nothing. From tab 0, tapping the shop tab hides tab 0,
        // clears its button, shows tab 2, selects tab_shop and sets current to 2.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
            findViewById(TAB_IDS[current]).setSelected(false);
        }
        transaction.show(tabs[index]).commitNow();
        findViewById(TAB_IDS[index]).setSelected(true);
        current = index;
    }

    public Fragment getTab(int index) {
        return tabs[index];
    }
}
