/*
 * Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which is not served:
 * a dialog over android.widget.TimePicker in 24-hour mode. Only the members this app calls.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    /** Only hours and minutes are offered. */
    public enum Type {
        HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final TimePicker picker;
    private final AlertDialog dialog;
    private final Calendar calendar = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        picker = new TimePicker(context);
        picker.setIs24HourView(true);
        // The Current* accessors work back to API 21, the app's minSdk.
        // 确定 hands the set date with the chosen hour and minute to the listener.
        dialog = new AlertDialog.Builder(context).setView(picker)
                .setPositiveButton("确定", (d, which) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
                    calendar.set(Calendar.MINUTE, picker.getCurrentMinute());
                    calendar.set(Calendar.SECOND, 0);
                    if (listener != null) listener.onTimeSelect(calendar.getTime());
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void setTime(Date date) {
        calendar.setTime(date);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    /** TimePicker's wheels always wrap, so this changes nothing. */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
