/*
 * Checks the order screens against the server's seeded orders. Tab 0's manager holds five pages in
 * a ViewPager plus badge counters; tab 1 holds three pages behind a TabLayout. Pages load
 * asynchronously, so waitForOrders polls until a page's adapter lists exactly the expected ids in
 * order. Orders added with post between tab switches show which pages reload on show, on the
 * refresh button, or on refreshNewOrder. The activity is destroyed after each test.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.waimaibiz.fragment.CancelFragment;
import com.dorronor.waimaibiz.fragment.CompletedFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.dorronor.waimaibiz.fragment.SendOrderFragment;
import com.dorronor.waimaibiz.fragment.TakeOrderFragment;
import com.dorronor.waimaibiz.fragment.ToOrderFragment;
import com.dorronor.waimaibiz.model.OrderBean;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class OrdersTest extends ServerTestBase {
    private ActivityController<MainActivity> controller;

    /** Destroyed so the pages leave the shared EventBus before the next test. */
    @After
    public void destroyActivity() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /** The order numbers a page lists, or null before its first answer. */
    private static List<String> orders(Fragment page) {
        // Null while the view or its adapter does not exist yet. Every adapter item is cast to
        // OrderBean.
        ListView list = page.getView() == null ? null : view(page, R.id.list_view);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        ListAdapter adapter = list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((OrderBean) adapter.getItem(i)).order_id);
        }
        return ids;
    }

    private static void waitForOrders(Fragment page, String... ids) throws InterruptedException {
        // Equality is exact and ordered, so the expected ids also fix the listing order. With no
        // ids it waits for a loaded empty list, which is not the same as null.
        waitFor(() -> List.of(ids).equals(orders(page)));
    }

    private static void click(Fragment fragment, int id) {
        view(fragment, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    @Test
    public void pageListsItsOrdersAndBadgesShowCounts() throws Exception {
        login();
        OrderMangerFragment manager = (OrderMangerFragment) start().getTab(0);
        List<Fragment> pages = manager.getmFragmentList();
        assertTrue(pages.get(1) instanceof SendOrderFragment);
        assertTrue(pages.get(2) instanceof TakeOrderFragment);
        // Seeded data gives each of the five pages its own ids; 1001 appears on both page 0 and
        // page 3.
        waitForOrders(pages.get(0), "1001", "1002");
        waitForOrders(pages.get(1), "1003");
        waitForOrders(pages.get(2), "1004");
        waitForOrders(pages.get(3), "1001", "1005");
        waitForOrders(pages.get(4), "1007");

        ListView list = view(pages.get(1), R.id.list_view);
        // Builds row 0 straight from the adapter to check the id, the amount formatting and the
        // state text.
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("1003", ((TextView) item.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("¥18.00", ((TextView) item.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("accepted", ((TextView) item.findViewById(R.id.tv_state)).getText().toString());

        // Each badge equals its page's list size: 2, 1, 1, 2 and 1 for pages 0 to 4.
        assertEquals("2", text(manager, R.id.tv_receive_num));
        assertEquals("1", text(manager, R.id.tv_send_order_num));
        assertEquals("1", text(manager, R.id.tv_take_order_num));
        assertEquals("2", text(manager, R.id.tv_reminder_order_num));
        assertEquals("1", text(manager, R.id.tv_back_order_num));
        assertEquals(View.VISIBLE, view(manager, R.id.iv_read_point).getVisibility());

        // Tapping a header row moves the pager to its page, 2 here, and the selected state moves
        // with it.
        click(manager, R.id.ll_take_order);
        assertEquals(2, manager.getViewPage().getCurrentItem());
        assertTrue(view(manager, R.id.ll_take_order).isSelected());
        assertFalse(view(manager, R.id.ll_receive_order).isSelected());
    }

    @Test
    public void emptyKindShowsNoDataAndRefreshReloads() throws Exception {
        login();
        // Posting an existing id changes that order; 1007 was the only refund, so page 4 becomes
        // empty and its badge reads "0".
        post("biz/waimai/order/add", "{\"order_id\":\"1007\",\"state\":\"completed\"}");
        OrderMangerFragment manager = (OrderMangerFragment) start().getTab(0);
        Fragment refunds = manager.getmFragmentList().get(4);
        waitForOrders(refunds);
        assertEquals(View.VISIBLE, view(refunds, R.id.ll_no_data).getVisibility());
        assertEquals("0", text(manager, R.id.tv_back_order_num));
        // No earlier answer may overwrite the badges after the reload.
        for (Fragment page : manager.getmFragmentList()) {
            waitFor(() -> orders(page) != null);
        }

        // The new refund appears only after the page's refresh button reloads it, and the badge
        // follows to "1".
        post("biz/waimai/order/add", "{\"order_id\":\"2001\",\"state\":\"refund\"}");
        click(refunds, R.id.bt_refresh);
        waitForOrders(refunds, "2001");
        assertEquals(View.GONE, view(refunds, R.id.ll_no_data).getVisibility());
        assertEquals("1", text(manager, R.id.tv_back_order_num));
    }

    @Test
    public void showingManagerAgainReloadsCurrentPageAndNewOrdersReloadPageZero() throws Exception {
        login();
        MainActivity activity = start();
        OrderMangerFragment manager = (OrderMangerFragment) activity.getTab(0);
        List<Fragment> pages = manager.getmFragmentList();
        waitForOrders(pages.get(0), "1001", "1002");
        // Page 3 is selected first so it is the current page when the manager is shown again.
        click(manager, R.id.ll_reminder_order);
        waitForOrders(pages.get(3), "1001", "1005");

        activity.showTab(1);
        post("biz/waimai/order/add", "{\"order_id\":\"2002\",\"dateline\":\"2024-01-01 08:00\",\"cui\":\"1\"}");
        // Showing the manager again reloads the current page, and the order added while tab 1 was
        // shown now appears there.
        activity.showTab(0);
        waitForOrders(pages.get(3), "1001", "1005", "2002");
        // Only the current page listens to "3".
        assertEquals(List.of("1001", "1002"), orders(pages.get(0)));

        // refreshNewOrder reloads page 0 regardless of which page is current.
        manager.refreshNewOrder();
        waitForOrders(pages.get(0), "1001", "1002", "2002");
    }

    @Test
    public void orderListTabsListInProgressCompletedAndCancelled() throws Exception {
        login();
        MainActivity activity = start();
        activity.showTab(1);
        Fragment orderList = activity.getTab(1);
        ViewPager pager = view(orderList, R.id.viewPager);
        TabLayout tabs = view(orderList, R.id.tableLayout);
        // The tabs are added after layout, so wait for all three.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("进行中", tabs.getTabAt(0).getText().toString());
        assertEquals("已完成", tabs.getTabAt(1).getText().toString());
        assertEquals("已取消", tabs.getTabAt(2).getText().toString());

        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof ToOrderFragment);
        assertTrue(adapter.getItem(1) instanceof CompletedFragment);
        assertTrue(adapter.getItem(2) instanceof CancelFragment);
        // In-progress lists every seeded order except completed 1008 and cancelled 1006.
        waitForOrders(adapter.getItem(0), "1001", "1002", "1003", "1004", "1005", "1007");
        waitForOrders(adapter.getItem(1), "1008");
        waitForOrders(adapter.getItem(2), "1006");

        // Showing the list again reloads the selected tab.
        tabs.getTabAt(2).select();
        activity.showTab(0);
        post("biz/waimai/order/add", "{\"order_id\":\"2003\",\"dateline\":\"2024-01-01 08:00\",\"state\":\"cancelled\"}");
        activity.showTab(1);
        // Selected tab 2 was reloaded on showing the list, so the cancelled order added meanwhile
        // appears.
        waitForOrders(adapter.getItem(2), "1006", "2003");
    }

    @Test
    public void titleBarsOpenTheirScreens() throws Exception {
        login();
        MainActivity activity = start();
        // Each row holds the tab index, the view id as text and the expected activity class-name
        // suffix, so the rows fit one String array.
        String[][] clicks = {{"0", "" + R.id.title_back, "ScanOrderActivity"}, {"0", "" + R.id.right_second_tv, "AdvanceOrderActivity"},
                {"1", "" + R.id.tv_filter, "FilterActivity"}, {"1", "" + R.id.tv_order_num, "OrderSearchActivity"}};
        for (String[] c : clicks) {
            // The tab is shown first so its fragment's title bar receives the click.
            activity.showTab(Integer.parseInt(c[0]));
            click(activity.getTab(Integer.parseInt(c[0])), Integer.parseInt(c[1]));
            assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(c[2]));
        }
    }
}
