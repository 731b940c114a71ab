/*
 * Lets the user create a new product category or edit an existing one, with the mode picked by an
 * int extra that getAddNewIntent or getModifyIntent sets. onCreate binds the views, then
 * processIntentData reads that mode and, in edit mode, fills the form from the ClassifyModel it
 * was passed. The three display-setting labels act as a radio group: the selected label is
 * disabled, and getDisplaySetting later reads those enabled flags back to decide the show_type
 * sent to the server. Start and end times are picked from a shared list of quarter-hour strings,
 * with the end choices limited to times after the start. Saving validates the form, builds a JSON
 * string and posts it, and finishes with RESULT_OK when the server's error field is "0".
 */
package com.dorronor.waimaibiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.SettingTimeModel;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Package-visible view fields are filled by AddOrModifyClassify$$ViewBinder; they are null before
 * ButterKnife.bind runs in onCreate and after unbinding.
 */
public class AddOrModifyClassify extends AppCompatActivity {
    /**
     * 数据显示类型名称，添加一个分类
     */
    public static final int ACTIVITY_DISPLAY_TYPE_ADD_NEW = 18;
    /**
     * 数据显示类型名称，修改一个分类
     */
    public static final int ACTIVITY_DISPLAY_TYPE_MODIFY = 19;
    /**
     * 显示设置参数，不显示该分类
     */
    private static final int DISPLAY_SETTING_NO_DISPLAY = -1;
    /**
     * 显示设置参数，每天的这一段时间显示该分类的内容
     */
    private static final int DISPLAY_SETTING_CUSTOM_DISPLAY = 1;
    /**
     * 显示设置参数，每天的每时每刻都显示分类
     */
    private static final int DISPLAY_SETTING_ALL_DAY = 0;
    /**
     * Back arrow; tapping it finishes the activity without saving.
     */
    ImageView titleBack;
    TextView rightTv;
    /**
     * 启动Activity时Intent中int类型数据的键
     */
    private static final String INTENT_DATA_TYPE = "display_type";
    /**
     * 启动Activity时Intent中data类型的键
     */
    private static final String INTENT_DATA_DATA = "display_data";
    /**
     * 设置开始时间和设置结束时间共用的时间数据源，这个时间是从00：00到23：45，每隔15分钟就是一个时间点
     */
    private ArrayList<String> timeStrings;
    /**
     * 后台需要的，如果是修改分类，就从这个参数中拿到修改分类的ID
     */
    private String cate_id;
    /**
     * 用户保存数据的按钮被点击，需要取出里面的数据上传到服务器
     */
    Button bt_save;
    /**
     * 显示常量，表示这个界面是添加分类还是修改分类
     */
    private int displayType;
    /**
     * 输入分类名称和排序的控件
     */
    EditText etClassfyName;
    EditText etSortNum;
    /**
     * 头部标题显示的控件
     */
    TextView titleName;
    /**
     * 当点击开始时间控件时的时间选择控件
     */
    private OptionsPickerView<String> startTimePicker;
    /**
     * 显示设置控件,选择显示设置的控件，有三个可以点击的设置
     */
    TextView tvCustomDisplay;
    TextView tvNoDisplay;
    TextView tvAllDisplay;
    /**
     * 当显示设置选择为，自定义显示时，控制自定义显示内部控件的容器，当显示设置不是自定义显示时，这个容器是隐藏的状态
     */
    ConstraintLayout constraintLayout;
    /**
     * 可以点击选择开始时间的控件，这个控件只有在当显示设置选择为自定义显示时才显示可以选择
     */
    TextView tvStartTime;
    /**
     * 选择结束时间的控件，这个控件只有在当显示设置选择为自定义显示时才显示可以选择
     */
    TextView tvEndTime;
    TextView textView17;

    /**
     * 得到添加一个分类的intent
     *
     * @return 启动这个Activity的Intent
     */
    public static Intent getAddNewIntent(Context context) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        // Only the mode is passed, so processIntentData leaves cate_id null and saving goes to the
        // create endpoint.
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_ADD_NEW);
        return intent;
    }

    /**
     * 得到修改一个分类的intent
     *
     * @param context 用于启动intent
     * @param data    点击的分类对应的数据模型，用于填写到修改栏中
     * @return 启动这个Activity的Intent
     */
    public static Intent getModifyIntent(Context context, ClassifyModel data) {
        Intent intent = new Intent(context, AddOrModifyClassify.class);
        intent.putExtra(INTENT_DATA_TYPE, ACTIVITY_DISPLAY_TYPE_MODIFY);
        // The ClassifyModel travels as a Serializable extra and is read back with
        // getSerializableExtra in processIntentData.
        intent.putExtra(INTENT_DATA_DATA, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every view by id in
        // the inflated content.
        this.setContentView(R.layout.activity_add_or_modify_classify);
        ButterKnife.bind(this);
        processIntentData(); //根据启动参数填充头部标题
    }

    /**
     * 根据启动参数填充头部标题，如果是修改分类，填充分类的数据
     */
    private void processIntentData() {
        // A missing extra yields -1, which matches neither mode constant, so it falls through to
        // the error toast and leaves the form empty.
        displayType = getIntent().getIntExtra(INTENT_DATA_TYPE, -1);
        if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
            titleName.setText(R.string.添加分类);
        } else if (displayType == ACTIVITY_DISPLAY_TYPE_MODIFY) {
            titleName.setText(R.string.修改分类);
            ClassifyModel data = (ClassifyModel) getIntent().getSerializableExtra(INTENT_DATA_DATA);
            displayWithData(data);
            // cate_id is kept only in edit mode, and getParams adds it to the update request.
            cate_id = data.getCate_id();
        } else {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 如果界面是显示用于修改分类的，就填充分类的名称和排序在文本编辑控件中，还有将显示设置设置成当前的样子，如果是显示设置为自定义显示
     * 还需要将开始时间，结束时间设置成对应的样子
     *
     * @param data 每个分类对应的模型数据
     */
    private void displayWithData(ClassifyModel data) {
        if (data == null) {
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        etClassfyName.setText(data.getTitle());
        etSortNum.setText(data.getOrderby());
        int displaySetting;
        try {
            // show_type arrives as a string; a non-integer value shows the error toast and returns
            // before the display setting or times are applied, leaving only the name and sort
            // fields filled.
            displaySetting = Integer.parseInt(data.getShow_type());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.程序出错啦, Toast.LENGTH_SHORT).show();
            return;
        }
        // A throwaway View with the matching id lets processTextViewState run as if that label had
        // been tapped; for example, show_type "1" gets tv_custom_display and makes the time
        // container visible.
        View view = new View(this);
        switch (displaySetting) {
            case DISPLAY_SETTING_NO_DISPLAY:
                view.setId(R.id.tv_no_display);
                break;
            case DISPLAY_SETTING_CUSTOM_DISPLAY:
                view.setId(R.id.tv_custom_display);
                break;
            case DISPLAY_SETTING_ALL_DAY:
                view.setId(R.id.tv_all_display);
                break;
            // Any other integer, such as 2, falls back to all-day display.
            default:
                view.setId(R.id.tv_all_display);
                break;
        }
        processTextViewState(view);
        // Times are copied only for custom display, the one mode that shows the time container and
        // the only case in which getParams sends stime and ltime.
        if (displaySetting == DISPLAY_SETTING_CUSTOM_DISPLAY) {
            SettingTimeModel settime = data.getSettime();
            tvStartTime.setText(settime.getStime());
            tvEndTime.setText(settime.getLtime());
        }
    }


    /**
     * Single click entry point for every view the binder wires up; it dispatches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.longcheng.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_custom_display:
            case R.id.tv_no_display:
            case R.id.tv_all_display:
                processTextViewState(view);
                break;
            case R.id.tv_start_time:
                OptionsPickerView<String> startTimePicker = getStartTimePicker();
                // The picker preselects the current start time when it is in the quarter-hour
                // list; for example, "09:30" is index 38 (9*4+2), while empty or unlisted text
                // falls back to 0, the entry "00:00".
                int currentTime = 0;
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    currentTime = timeStrings.indexOf(tvStartTime.getText().toString());
                    if (currentTime == -1) {
                        currentTime = 0;
                    }
                }
                startTimePicker.setSelectOptions(currentTime);
                startTimePicker.show();
                break;
            case R.id.tv_end_time:
                // End choices are derived from the start time, so the start has to be set first.
                if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    OptionsPickerView endTimePicker = getEndTimePicker(tvStartTime.getText().toString());
                    // 没有可选的结束时间时已经提示过，不再显示选择控件
                    if (endTimePicker != null) {
                        endTimePicker.show();
                    }
                }
                break;
            // In add mode the request goes to the create path with no id; any other mode posts to
            // the update path with cate_id.
            case R.id.bt_save:
                if (displayType == ACTIVITY_DISPLAY_TYPE_ADD_NEW) {
                    requestToCreate("biz/waimai/product/cate/create", null);
                } else {
                    requestToCreate("biz/waimai/product/cate/update", cate_id);
                }
                break;
        }
    }

    /**
     * 用于请求服务器，添加或修改分类
     *
     * @param url       请求串
     * @param cate_id   如果是添加分类，该值为null，否则为修改的分类
     */
    private void requestToCreate(String url, final String cate_id) {
        // Validation runs before the progress dialog is shown, so an incomplete form only produces
        // the toast from getParams.
        String params = getParams(cate_id);
        if (params == null) return;
        ProgressDialogUtil.showProgressDialog(this);
        // Both callbacks dismiss the progress dialog; only a response whose error field equals "0"
        // counts as success.
        HttpRequestUtil.httpRequestWithGenericity(url, params, new HttpRequestCallbackWithGenericity<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ProgressDialogUtil.dismiss();
                // Putting the literal first keeps a null error field on the failure branch; a null
                // cate_id marks a create request, which picks the add wording over the modify
                // wording.
                if ("0".equals(data.getError())) {
                    String result = cate_id == null ? getString(R.string.添加成功) : getString(R.string.修改成功);
                    ToastUtil.show(AddOrModifyClassify.this, result);
                    // Reports success to the launching screen through RESULT_OK; the Intent
                    // carries no extras.
                    AddOrModifyClassify.this.setResult(RESULT_OK, new Intent());
                    AddOrModifyClassify.this.finish();
                } else {
                    String result = cate_id == null ? getString(R.string.添加失败) : getString(R.string.修改失败);
                    Toast.makeText(AddOrModifyClassify.this, result, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorType, String message) {
                // A transport failure only closes the dialog; errorType and message are not shown,
                // and the form keeps what was entered.
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 当点击保存按钮时，验证填写所有的内容是否完整，填写完整生产要发定到服务器的字符串，填写不完整将提示填写，同时返回null表示错误
     *
     * @param cate_id 如果是修改分类，填写要修改分类的ID，如果是添加新分类，该值为null
     * @return 用于上传服务器的字符串，参数不完整返回null，json生产失败返回""，其他正常
     */
    private String getParams(String cate_id) {
        // Name and sort text are required in every mode and are sent as strings, with no numeric
        // check on the sort value.
        if (TextUtils.isEmpty(etClassfyName.getText().toString()) || TextUtils.isEmpty(etSortNum.getText().toString())) {
            Toast.makeText(this, R.string.请将内容填写完整, Toast.LENGTH_SHORT).show();
            return null;
        }
        // Both time fields are required only when custom display is selected.
        if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY && (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString()))) {
            Toast.makeText(this, R.string.请选择时间, Toast.LENGTH_SHORT).show();
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", etClassfyName.getText().toString());
            jsonObject.put("order_by", etSortNum.getText().toString());
            jsonObject.put("parent_id", "0");
            // show_type goes out as text: "-1", "0" or "1", so custom display sends "1".
            jsonObject.put("show_type", "" + getDisplaySetting());
            if (getDisplaySetting() == DISPLAY_SETTING_CUSTOM_DISPLAY) {
                jsonObject.put("stime", tvStartTime.getText().toString());
                jsonObject.put("ltime", tvEndTime.getText().toString());
            }
            if (cate_id != null) {
                jsonObject.put("cate_id", cate_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * 返回显示设置的设置，例如是，自定义显示还是，所有时间显示等
     *
     * @return 显示设置
     */
    private int getDisplaySetting() {
        // Reads the choice back from the enabled flags, since processTextViewState disables only
        // the chosen label. All-day disabled gives 0. All-day enabled with no-display disabled
        // gives -1. If both are enabled, custom display is chosen or no label has been picked yet;
        // either case yields 1, so a fresh add form with no choice asks for times on save.
        if (tvAllDisplay.isEnabled()) {
            if (tvNoDisplay.isEnabled()) {
                return DISPLAY_SETTING_CUSTOM_DISPLAY;
            } else {
                return DISPLAY_SETTING_NO_DISPLAY;
            }
        }
        return DISPLAY_SETTING_ALL_DAY;
    }

    /**
     * 自动时间设置对话框
     *
     * @param textView 设置时间后，能够在控件中看到所设置的时间
     */
    private void showPickTimeDialog(final TextView textView) {
        // Builds a new hour-and-minute picker on each call, starting at the current time; the
        // chosen Date is shown as HH:mm text and also stored as the view's tag.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(date -> {
            textView.setText(fomatDate(date));
            textView.setTag(date);
        });
        timePickerView.show();
    }

    /**
     * 用于生产開始時間設置的控件
     *
     * @return 開始時間設置的控件
     */
    private OptionsPickerView<String> getStartTimePicker() {
        // The time list is built lazily and shared with getEndTimePicker, so both pickers index
        // the same 96 entries.
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        // The start picker is created once and reused; only its preselected position changes
        // between opens.
        if (startTimePicker != null) return startTimePicker;
        startTimePicker = new OptionsPickerView<>(this);
        startTimePicker.setPicker(timeStrings);
        startTimePicker.setCyclic(false);
        startTimePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvStartTime.setText(timeStrings.get(options1));
                String endTime = tvEndTime.getText().toString();
                // Keeps the end after the start: picking "10:00" (index 40) while the end shows
                // "09:45" (index 39) or "10:00" clears the end field.
                if (!TextUtils.isEmpty(endTime) && options1 >= timeStrings.indexOf(endTime)) {
                    tvEndTime.setText("");
                }
            }
        });
        startTimePicker.setTitle("开始时间设置");
        return startTimePicker;
    }

    /**
     * 用于生产截止時間設置的控件
     *
     * @return 截止時間設置的控件，没有可选时间时返回null
     */
    private OptionsPickerView getEndTimePicker(String startTime) {
        if (timeStrings == null) {
            timeStrings = getTimeStrings();
        }
        ArrayList<String> temp = null;
        if (!TextUtils.isEmpty(startTime)) {
            // End choices are the entries strictly after the start; for example, start "10:00" at
            // index 40 yields indices 41 to 95, "10:15" through "23:45".
            int startTimePosition = timeStrings.indexOf(startTime);
            if (startTimePosition == timeStrings.size()) {
                Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                temp = new ArrayList<>(timeStrings.subList(startTimePosition + 1, timeStrings.size()));
            }
        }
        // A start of "23:45" leaves an empty list, so the user sees the toast and no picker is
        // built.
        if (temp == null || temp.isEmpty()) {
            Toast.makeText(this, "没有时间可以选择", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Rebuilt on every open because its list depends on the current start time; options1
        // indexes finalTemp, not timeStrings, so 0 here means the first time after the start.
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(temp);
        optionsPickerView.setCyclic(false);
        optionsPickerView.setTitle("结束时间设置");
        final ArrayList<String> finalTemp = temp;
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvEndTime.setText(finalTemp.get(options1));
            }
        });
        return optionsPickerView;
    }

    /**
     * 用于格式化日期的方法，格式化后的样式是HH:mm
     *
     * @param date 要格式化的日期对象
     * @return 格式化完成的String
     */
    private String fomatDate(Date date) {
        // A new SimpleDateFormat per call uses the default locale and time zone, so 14:05 local
        // time formats as "14:05".
        return new SimpleDateFormat("HH:mm").format(date);
    }

    /**
     * 当点击显示设置控件时，需要随之变化界面的样子就是所选择的显示设置，除了改变界面上显示设置的文字样子，如果是选择成自定义显示，开始时间
     * 结束时间控件需要显示出来，其他的属性隐藏
     *
     * @param view 被点击的控件
     */
    private void processTextViewState(View view) {
        // All three labels are re-enabled first so that only the chosen one ends up disabled,
        // which is the state getDisplaySetting reads; an id that matches no case leaves all three
        // enabled and the container's visibility unchanged.
        tvAllDisplay.setEnabled(true);
        tvCustomDisplay.setEnabled(true);
        tvNoDisplay.setEnabled(true);
        switch (view.getId()) {
            case R.id.tv_all_display:
                tvAllDisplay.setEnabled(false);
                // Hiding the time container does not clear the chosen times; getParams simply
                // skips them unless custom display is active.
                constraintLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_custom_display:
                tvCustomDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no_display:
                tvNoDisplay.setEnabled(false);
                constraintLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 生产00:00至23:45，每隔15分钟的字符串数组
     *
     * @return 生产好每隔15分钟的字符串数组
     */
    private ArrayList<String> getTimeStrings() {
        ArrayList<String> temp = new ArrayList<>();
        // 24 hours times 4 quarters gives 96 entries, from "00:00" at index 0 to "23:45" at index
        // 95; an entry's index is hour*4 + minute/15.
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 60; j += 15) {
                temp.add(String.format("%02d:%02d", i, j));
            }
        }
        return temp;
    }

}
