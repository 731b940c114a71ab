/*
 * Parent class of ToOrderFragment, adding no members to Fragment.
 */
package com.dorronor.waimaibiz.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
