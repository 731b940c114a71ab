/* Stand-in for dou361 DialogUI's DialogUIItemListener: taps on a sheet's items and its bottom button. */
package com.dou361.dialogui.listener;

public interface DialogUIItemListener {
    void onItemClick(CharSequence text, int position);

    void onBottomBtnClick();
}
