/*
 * Exercises the app's dialogs on a bare Activity with no server. Each dialog is shown and clicked
 * through helpers that idle the main looper. Results are read from toasts, intents the activity
 * started, the dialog's showing state, and the handed list that positive listeners append to.
 * needsInput applies one pattern to the three text-input dialogs; the other tests cover dialing,
 * category choice and a price breakdown.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.waimaibiz.dialog.AddTipDialog;
import com.dorronor.waimaibiz.dialog.CallPhoneDialog;
import com.dorronor.waimaibiz.dialog.ClassifyDialog;
import com.dorronor.waimaibiz.dialog.EditDialog;
import com.dorronor.waimaibiz.dialog.PriceDescDialog;
import com.dorronor.waimaibiz.dialog.SetTipDialog;
import com.dorronor.waimaibiz.model.GoodsManagerItemsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each dialog's confirm, its empty-input rule and its way out. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A plain Activity is enough as the dialogs' context and is rebuilt before every test.
     */
    private Activity activity;
    /**
     * Filled by positive listeners; needsInput clears it after each dialog so the next check
     * starts empty.
     */
    private final List<Object> handed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling after show lets posted setup run; returning the dialog allows click(show(d), id)
     * chaining.
     */
    private <D extends Dialog> D show(D dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    // ButterKnife ignores clicks until its debounce reset runs on the main looper.
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Empty input gives the toast and keeps the dialog; "3" goes to the positive listener and closes it.
    private void needsInput(Dialog dialog, int input, int confirm, String toast) {
        // Reset so a toast left by an earlier dialog cannot satisfy the assertion.
        ShadowToast.reset();
        click(show(dialog), confirm);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(input)).setText("3");
        click(dialog, confirm);
        // List.of("3") shows the listener ran exactly once and got the typed text as a String.
        assertEquals(List.of("3"), handed);
        assertFalse(dialog.isShowing());
        handed.clear();
    }

    @Test
    public void inputDialogsNeedTheirTextAndHandItOver() {
        AddTipDialog addTip = new AddTipDialog(activity);
        addTip.setPositiveListener((v, o) -> handed.add(o));
        needsInput(addTip, R.id.et_msg, R.id.tv_confirm, "请输入小费");
        SetTipDialog setTip = new SetTipDialog(activity);
        // Set before show; the amount must appear unchanged in its own view.
        setTip.setDeliveryAmount("¥5.00");
        setTip.setPositiveListener((v, o) -> handed.add(o));
        needsInput(setTip, R.id.et_add_tip, R.id.tv_positive, "请输入小费");
        assertEquals("¥5.00", ((TextView) setTip.findViewById(R.id.tv_delivery_amount)).getText().toString());
        EditDialog edit = new EditDialog(activity);
        edit.setPositiveListener((v, o) -> handed.add(o));
        needsInput(edit, R.id.et_msg, R.id.tv_confirm, "请输入说明");
    }

    @Test
    public void callPhoneDialsTheRiderOrTheCustomer() {
        CallPhoneDialog dialog = new CallPhoneDialog(activity);
        // First argument is the rider's number, second the customer's.
        dialog.setPhones("13800000001", "13900000002");
        click(show(dialog), R.id.bt_rider);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        assertFalse(dialog.isShowing());

        CallPhoneDialog noRider = new CallPhoneDialog(activity);
        // A null rider number hides the rider button, while the customer button still dials.
        noRider.setPhones(null, "13900000002");
        show(noRider);
        assertEquals(View.GONE, noRider.findViewById(R.id.bt_rider).getVisibility());
        click(noRider, R.id.bt_call_customer);
        assertEquals("tel:13900000002", shadowOf(activity).getNextStartedActivity().getDataString());

        // A dialog with no numbers can still be cancelled; null shows cancel started nothing,
        // since each getNextStartedActivity call already consumed the earlier intents.
        click(show(new CallPhoneDialog(activity)), R.id.bt_cancle);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void classifyHandsOverTheSelectedCategory() {
        List<GoodsManagerItemsBean> items = new ArrayList<>();
        for (String title : new String[]{"热菜", "凉菜"}) {
            GoodsManagerItemsBean item = new GoodsManagerItemsBean();
            item.title = title;
            items.add(item);
        }
        ClassifyDialog dialog = new ClassifyDialog(activity);
        dialog.setItems(items);
        dialog.setPositiveListener((v, o) -> handed.add(o));
        show(dialog);
        RecyclerView rv = dialog.findViewById(R.id.rv_list);
        // RecyclerView creates its rows only on layout, so without this getChildAt(1) would return
        // null.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(960, EXACTLY));
        rv.layout(0, 0, 1080, 960);
        // Tapping row 1 selects the second bean; confirm then hands over that bean object itself.
        rv.getChildAt(1).performClick();
        click(dialog, R.id.tv_confirm);
        assertEquals(List.of(items.get(1)), handed);
        assertFalse(dialog.isShowing());

        ClassifyDialog other = new ClassifyDialog(activity);
        other.setItems(items);
        other.setPositiveListener((v, o) -> handed.add(o));
        click(show(other), R.id.tv_cancle);
        // Still one entry, the one from the first dialog, so cancel never calls the positive
        // listener.
        assertEquals(1, handed.size());
        assertFalse(other.isShowing());
    }

    @Test
    public void priceDescListsItsLinesAndCloses() {
        PriceDescDialog dialog = new PriceDescDialog(activity);
        dialog.addLine("配送费", "¥5.00");
        dialog.addLine("小费", "¥2.00");
        show(dialog);
        ViewGroup lines = dialog.findViewById(R.id.ll_container_vertical);
        assertEquals(2, lines.getChildCount());
        // Each line is a row whose second child holds the amount; index 1 holding ¥2.00 shows
        // addLine order is kept.
        assertEquals("¥2.00", ((TextView) ((ViewGroup) lines.getChildAt(1)).getChildAt(1)).getText().toString());
        click(dialog, R.id.iv_close);
        assertFalse(dialog.isShowing());
    }
}
