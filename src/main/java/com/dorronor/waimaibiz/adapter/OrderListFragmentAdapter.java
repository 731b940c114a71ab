/*
 * titles needs at least as many entries as the fragment list, since getPageTitle indexes it by
 * page position. A shorter array throws ArrayIndexOutOfBoundsException.
 */
package com.dorronor.waimaibiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pages the given fragments; page i is titled titles[i]. */
public class OrderListFragmentAdapter extends OrderFragmentAdapter {
    private final CharSequence[] titles;

    public OrderListFragmentAdapter(FragmentManager fm, CharSequence[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
