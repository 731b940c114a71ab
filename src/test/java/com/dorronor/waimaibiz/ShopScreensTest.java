/*
 * Logs in before each test, builds each screen against the local server and pumps the main looper
 * until the server's answers are shown. The dashboard is a ShopManagerFragment added to a
 * HistoryOrderActivity host. The settings, bulletin, business-hours and category screens are
 * driven by clicks, and what they saved is read back from the server through data(). Some tests
 * restart the server or change the static token, relying on ServerTestBase to give each test a
 * fresh server.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.BackendServer;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.mode.ClassifyModel;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.waimaibiz.activity.AddOrModifyClassify;
import com.dorronor.waimaibiz.activity.BulletinManagerActivity;
import com.dorronor.waimaibiz.activity.BusinessHoursSettingActivity;
import com.dorronor.waimaibiz.activity.HistoryOrderActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.ShopSettingActivity;
import com.dorronor.waimaibiz.fragment.ShopManagerFragment;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.BussTimeMode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The shop dashboard, shop settings with the bulletin, business hours and category add/modify. */
public class ShopScreensTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void dashboardShowsTodaysFiguresAndOpensItsScreens() throws Exception {
        View view = dashboard().getView();
        // The seed shop has dine-in, so that group is visible. Values from the shop info reply are
        // also kept: the dine-in link in ValueStoreUtil memory, and the bill and product urls in
        // Api's static fields.
        assertEquals(View.VISIBLE, view.findViewById(R.id.group_tang_shi).getVisibility());
        assertEquals("http://127.0.0.1/dinein", ValueStoreUtil.getInstance().getValueInMemory("tangShiInstructionLink"));
        assertEquals("http://127.0.0.1/qiang/bills", Api.yxBillsUrl);
        assertEquals("http://127.0.0.1/qiang/product", Api.yxGoodsUrl);

        // The order icon opens the web screen with the order url from the same reply; the intent
        // is read from the application shadow.
        click(view.findViewById(R.id.iv_yOrder));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/qiang/order", web.getStringExtra("url"));
        click(view.findViewById(R.id.iv_time));
        assertEquals(BusinessHoursSettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dashboardHidesDineInForAShopWithout() throws Exception {
        // The temporary seed differs from the default one only in have_dinein. The replace is a
        // plain text match, so the seed file must contain exactly that key, spacing and value.
        Path seed = Files.createTempFile("shop", ".json");
        Files.writeString(seed, Files.readString(Path.of("stubs/backend-data.json"))
                .replace("\"have_dinein\": \"1\"", "\"have_dinein\": \"0\""));
        // The server started in @Before is replaced; because the new one is stored in the same
        // field, @After stops it. The port changes, so baseUrl has to be pointed at the new server
        // and login run again against it.
        server.stop();
        server = BackendServer.start(0, seed.toString());
        HttpRequestUtil.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        login();
        assertEquals(View.GONE, dashboard().getView().findViewById(R.id.group_tang_shi).getVisibility());
    }

    @Test
    public void shopSettingsShowPushAndRoundTripTheBulletin() throws Exception {
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        // The push label fills in asynchronously, so the wait lets the settings screen finish
        // loading before the bulletin row is clicked.
        waitFor(() -> "已开启".equals(text(settings, R.id.tv_push)));
        click(settings.findViewById(R.id.ll_bulletin));
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(BulletinManagerActivity.class.getName(), open.getComponent().getClassName());
        // The bulletin screen receives the current bulletin as the "info" extra.
        assertEquals("欢迎光临", open.getStringExtra("info"));

        BulletinManagerActivity bulletin = Robolectric.buildActivity(BulletinManagerActivity.class, open).setup().get();
        TextView edit = bulletin.findViewById(R.id.et_bulletin);
        assertEquals("欢迎光临", edit.getText().toString());
        // Text that is only a space is rejected with a toast, and the screen stays open.
        edit.setText(" ");
        click(bulletin.findViewById(R.id.bt_save));
        waitFor(() -> "公告不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bulletin.isFinishing());
        edit.setText("周末八折");
        click(bulletin.findViewById(R.id.bt_save));
        // A valid save finishes with RESULT_OK and the new text in the result's "info" extra, and
        // the server's shop info then holds that text.
        waitFor(bulletin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bulletin).getResultCode());
        assertEquals("周末八折", shadowOf(bulletin).getResultIntent().getStringExtra("info"));
        assertEquals("周末八折", data("biz/shop/info/info").get("info").getAsString());

        // Passing the result back to settings must update its copy, so the next time the bulletin
        // opens it gets the new text.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, shadowOf(bulletin).getResultIntent());
        click(settings.findViewById(R.id.ll_bulletin));
        assertEquals("周末八折", shadowOf(settings).getNextStartedActivity().getStringExtra("info"));
    }

    @Test
    public void businessHoursShowTheLabelsAndUpdateBookingDays() throws Exception {
        BusinessHoursSettingActivity hours = Robolectric.buildActivity(BusinessHoursSettingActivity.class).setup().get();
        // Waiting on the booking-days label makes sure the time info reply has been shown before
        // the other labels are read.
        waitFor(() -> "3天".equals(text(hours, R.id.tv_order_time)));
        // One trailing comma is dropped; a text without one is shown as it is.
        assertEquals("周一,周二,周三,周四,周五", text(hours, R.id.tv_time_set));
        assertEquals("09:00-13:00,17:00-21:00", text(hours, R.id.tv_delivery_time));
        // Calling showBussTime directly with a model shows that both labels are replaced with the
        // model's strings.
        hours.showBussTime(new Gson().fromJson("{\"yuyue_day\":\"2\",\"week_str\":\"周六\",\"ps_str\":\"全天\"}", BussTimeMode.class));
        assertEquals("周六", text(hours, R.id.tv_time_set));
        assertEquals("全天", text(hours, R.id.tv_delivery_time));

        AlertDialog picker = openDayPicker(hours);
        // The wheel is the first child of the dialog's custom container. With yuyue_day 2 just
        // shown, it starts at 1, so its value is days minus one: 0 to 6 covers 1 to 7 days, and
        // setting 4 saves 5.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(1, wheel.getValue());
        assertEquals(6, wheel.getMaxValue());
        wheel.setValue(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "5天".equals(text(hours, R.id.tv_order_time)));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", data("biz/shop/time/info").get("yuyue_day").getAsString());

        // Another error leaves the label and toasts the server's message.
        HttpRequestUtil.token = "expired";
        openDayPicker(hours).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5天", text(hours, R.id.tv_order_time));
        login();
        // Once logged in again, a direct post asking for 8 days is refused with error "1" and a
        // range message.
        JsonObject answer = post("biz/shop/shop/update_yuyue_day", "{\"yuyue_day\":\"8\"}");
        assertEquals("1", answer.get("error").getAsString());
        assertEquals("预订天数须为1到7天", answer.get("message").getAsString());
    }

    @Test
    public void addCategoryFollowsEachDisplayRule() throws Exception {
        AddOrModifyClassify add = Robolectric.buildActivity(AddOrModifyClassify.class,
                AddOrModifyClassify.getAddNewIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView name = add.findViewById(R.id.et_classfy_name);
        // Saving with no name, then with a name but no sort number, both toast the fill-in
        // message. The toast is reset in between so the second check cannot pass on the first
        // toast.
        click(add.findViewById(R.id.bt_save));
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        name.setText("午餐");
        ShadowToast.reset();
        click(add.findViewById(R.id.bt_save));
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_sort_num)).setText("3");
        // Custom display shows the time-range layout, and saving without a chosen time toasts the
        // time message.
        click(add.findViewById(R.id.tv_custom_display));
        assertEquals(View.VISIBLE, add.findViewById(R.id.constraintLayout).getVisibility());
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // Choosing all-day display disables that option and hides the range. The save then goes
        // through, finishes with RESULT_OK and is stored with show_type "0".
        click(add.findViewById(R.id.tv_all_display));
        assertFalse(add.findViewById(R.id.tv_all_display).isEnabled());
        assertEquals(View.GONE, add.findViewById(R.id.constraintLayout).getVisibility());
        click(add.findViewById(R.id.bt_save));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Index 2 is where the server's list is expected to hold the new category.
        JsonObject saved = data("biz/waimai/product/cate/items").getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("午餐", saved.get("title").getAsString());
        assertEquals("3", saved.get("orderby").getAsString());
        assertEquals("0", saved.get("show_type").getAsString());
    }

    @Test
    public void modifyCategoryIsPrefilledAndSavedToUpdate() throws Exception {
        // The category at index 1 comes from the server and is passed into the modify intent. The
        // screen must be prefilled from it: name, sort number "2", custom display (shown as its
        // disabled option) and both times.
        ClassifyModel breakfast = new Gson().fromJson(
                data("biz/waimai/product/cate/items").getAsJsonArray("items").get(1), ClassifyModel.class);
        AddOrModifyClassify modify = Robolectric.buildActivity(AddOrModifyClassify.class,
                AddOrModifyClassify.getModifyIntent(RuntimeEnvironment.getApplication(), breakfast)).setup().get();
        assertEquals("早餐", text(modify, R.id.et_classfy_name));
        assertEquals("2", text(modify, R.id.et_sort_num));
        assertFalse(modify.findViewById(R.id.tv_custom_display).isEnabled());
        assertEquals("07:00", text(modify, R.id.tv_start_time));
        assertEquals("10:00", text(modify, R.id.tv_end_time));

        ((TextView) modify.findViewById(R.id.et_classfy_name)).setText("早点");
        click(modify.findViewById(R.id.bt_save));
        waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        JsonObject saved = data("biz/waimai/product/cate/items").getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("早点", saved.get("title").getAsString());
        assertEquals("1", saved.get("show_type").getAsString());
        assertEquals("07:00", saved.getAsJsonObject("settime").get("stime").getAsString());
    }

    /** The dashboard in a host screen, once today's figures from the server are shown. */
    private ShopManagerFragment dashboard() throws Exception {
        // The activity only hosts the fragment; commitNow attaches it at once, so getView is ready
        // when it returns.
        HistoryOrderActivity host = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        ShopManagerFragment fragment = new ShopManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JsonObject today = data("biz/shop/shop/info");
        // Waits until the turnover shown equals the server's own today_amount, then checks the
        // order count and that the seed has 5 orders today.
        waitFor(() -> today.get("today_amount").getAsString().equals(text(fragment.getView(), R.id.tv_turnover)));
        assertEquals(today.get("today_order").getAsString(), text(fragment.getView(), R.id.tv_order_count));
        assertEquals("5", today.get("today_order").getAsString());
        return fragment;
    }

    private AlertDialog openDayPicker(Activity hours) {
        click(hours.findViewById(R.id.ll_order_time));
        // The click opens the day picker, which becomes the latest dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private JsonObject data(String path) throws Exception {
        // Posts an empty JSON body with the stored token and returns only the reply's "data"
        // object.
        return post(path, "{}").getAsJsonObject("data");
    }

    /** A click, then the main looper runs so the debounced views take the next one. */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
