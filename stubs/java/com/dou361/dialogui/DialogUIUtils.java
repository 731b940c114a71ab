/* Stand-in for dou361 DialogUI's DialogUIUtils: the sheet as a plain dialog. */
package com.dou361.dialogui;

import android.app.AlertDialog;
import android.content.Context;

import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {
    /** Lists the items' titles over a bottomTxt button; a tap on either calls the listener and closes. */
    public static AlertDialog showSheet(Context context, List<TieBean> items, String bottomTxt, int gravity,
                                        boolean cancelable, boolean outsideTouchable, DialogUIItemListener listener) {
        CharSequence[] titles = new CharSequence[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(titles, (d, which) -> listener.onItemClick(titles[which], which))
                .setNegativeButton(bottomTxt, (d, which) -> listener.onBottomBtnClick())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }
}
