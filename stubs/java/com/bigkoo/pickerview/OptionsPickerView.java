/*
 * Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo.pickerview), which is not served:
 * a dialog with one wheel over android.widget.NumberPicker. Only the members this app calls.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> {
    private final NumberPicker picker;
    private final AlertDialog dialog;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        picker = new NumberPicker(context);
        // 确定 hands the wheel's position to the listener; the dialog closes on either button.
        dialog = new AlertDialog.Builder(context).setView(picker)
                .setPositiveButton("确定", (d, which) -> {
                    // The second and third indices are always 0 here, while the library reports
                    // each wheel's position.
                    if (listener != null) listener.onOptionsSelect(picker.getValue(), 0, 0);
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** The wheel shows each item's toString(). */
    public void setPicker(ArrayList<T> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    /** There is one wheel, so only the first flag counts. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        setCyclic(cyclic1);
    }

    public void setSelectOptions(int option1) {
        picker.setValue(option1);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
