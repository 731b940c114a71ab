/*
 * Keeps the showing progress dialog in a static field so any code can close it; dismiss also works
 * when none is showing, and it nulls the field.
 */
package com.dorronor.waimaibiz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress dialog at a time; a new one replaces the one still showing. */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismiss();
        dialog = ProgressDialog.show(context, null, "加载中…");
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
