/*
 * Robolectric tests that put each list adapter into a real RecyclerView, lay it out and click or
 * drag its rows, then check the data, the selection and the listener calls. setUp gives each test
 * a fresh activity holding the RecyclerView. holder forces a layout before every lookup so the
 * rows reflect the latest changes, and calls collects what the listeners report, in order.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.adapter.BaseViewHolder;
import com.dorronor.waimaibiz.adapter.AddressAdapter;
import com.dorronor.waimaibiz.adapter.AddressListAdapter;
import com.dorronor.waimaibiz.adapter.CateInfoListAdapter;
import com.dorronor.waimaibiz.adapter.CateListAdapter;
import com.dorronor.waimaibiz.model.AddressInfoBean;
import com.dorronor.waimaibiz.model.CateInfoBean;
import com.dorronor.waimaibiz.model.GoodsManagerItemsBean;
import com.dorronor.waimaibiz.utils.ItemTouchCallBack;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list adapters in a RecyclerView, driven through their rows. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private RecyclerView rv;
    /**
     * JUnit makes a new instance per test, so this list starts empty in each one.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Set as the content view, the RecyclerView is attached to a window, as it would be on a
        // real screen.
        activity.setContentView(rv);
    }

    private RecyclerView.ViewHolder holder(int position) {
        // Measure and layout come first: view holders exist only for laid-out rows, and a pending
        // notify is applied only by the next layout.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private View row(int position) {
        return holder(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Street "人民路" and house "1号", which AddressAdapter joins into one detail line.
     */
    private static AddressInfoBean address(String id) {
        AddressInfoBean bean = new AddressInfoBean();
        bean.addr_id = id;
        bean.contact = "李四";
        bean.addr = "人民路";
        bean.house = "1号";
        return bean;
    }

    @Test
    public void addressListEditsAddsSavesAndDeletes() {
        AddressListAdapter adapter = new AddressListAdapter(rv.getContext());
        AddressInfoBean saved = address("7");
        // Inserted at 0, ahead of the blank edit entry the adapter already holds.
        adapter.getData().add(0, saved);
        List<AddressInfoBean> deleted = new ArrayList<>();
        // The listeners are Kotlin function types, hence the Unit.INSTANCE returns.
        adapter.setOnItemSave((p, item) -> {
            calls.add(item.contact + "/" + item.house);
            return Unit.INSTANCE;
        });
        adapter.setOnItemDelete((p, item) -> {
            deleted.add(item);
            return Unit.INSTANCE;
        });
        rv.setAdapter(adapter);
        // rows: the saved address, the blank edit entry, the add button

        View edit = row(1);
        ((EditText) edit.findViewById(R.id.et_address_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_house_num)).setText("2号");
        // The typed text reaches the item before save, so the listener sees 张三/2号.
        edit.findViewById(R.id.iv_save).performClick();
        assertEquals(List.of("张三/2号"), calls);

        // Tapping the add row appends a new edit entry, which takes position 2 and pushes the add
        // row down.
        row(2).performClick();
        assertEquals(3, adapter.getData().size());
        assertNotNull(row(2).findViewById(R.id.et_address_name));

        // The new, unsaved entry is only dropped from the data; the delete listener is not told.
        row(2).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, adapter.getData().size());
        assertTrue(deleted.isEmpty());
        // The saved entry, addr_id "7", goes to the delete listener instead, and row 0 still holds
        // it afterwards.
        row(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of(saved), deleted);

        row(0).findViewById(R.id.iv_edit).performClick();
        // Edit turns the saved row into an edit row filled with its current contact.
        assertEquals("李四", text(row(0), R.id.et_address_name));

        // The edit row of 李四, recycled for the other entry, writes only into that entry.
        BaseViewHolder recycled = (BaseViewHolder) holder(0);
        // Binding the recycled holder to position 1 must move its text listeners to that entry; if
        // they still pointed at 李四, the typing below would overwrite that entry.
        adapter.onBindViewHolder(recycled, 1);
        ((EditText) recycled.getView(R.id.et_address_name)).setText("王五");
        ((EditText) recycled.getView(R.id.et_house_num)).setText("3号");
        assertEquals("李四/1号", saved.contact + "/" + saved.house);
        assertEquals("王五/3号", adapter.getData().get(1).contact + "/" + adapter.getData().get(1).house);
    }

    @Test
    public void cateInfoListEditsAndDragReordersIds() {
        CateInfoListAdapter adapter = new CateInfoListAdapter(rv.getContext());
        for (String id : new String[]{"1", "2", "3"}) {
            CateInfoBean cate = new CateInfoBean();
            cate.cate_id = id;
            cate.title = "分类" + id;
            adapter.getData().add(cate);
        }
        adapter.setListener((p, item) -> calls.add(item.cate_id));
        // The adapter is the OnItemTouchListener, so moves reported to the callback reorder its
        // data.
        ItemTouchCallBack callBack = new ItemTouchCallBack(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callBack);
        helper.attachToRecyclerView(rv);
        adapter.setTouchHelper(helper);
        rv.setAdapter(adapter);
        row(1).findViewById(R.id.iv_edit).performClick();
        assertEquals(List.of("2"), calls);

        adapter.setCurrentShowType(CateInfoListAdapter.SHOW_TYPE_SORT);
        // notifyDataSetChanged rebinds the rows so they pick up the sort type.
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_sort).getVisibility());
        // a drag of the first row down two places, one step at a time
        callBack.onMove(rv, holder(0), holder(1));
        // Each step swaps neighbours: 1,2,3 becomes 2,1,3, and then, with cate 1 now at position
        // 1, 2,3,1.
        assertEquals(List.of("2", "1", "3"), adapter.getCateIds());
        callBack.onMove(rv, holder(1), holder(2));
        assertEquals(List.of("2", "3", "1"), adapter.getCateIds());
    }

    @Test
    public void cateListCallsItsListenerOnlyOnAChange() {
        CateListAdapter adapter = new CateListAdapter(rv.getContext());
        for (String title : new String[]{"热菜", "凉菜"}) {
            GoodsManagerItemsBean item = new GoodsManagerItemsBean();
            item.title = title;
            adapter.getData().add(item);
        }
        adapter.setListener((p, item) -> calls.add(item.title));
        rv.setAdapter(adapter);
        // The first row starts selected without any tap.
        assertTrue(row(0).isSelected());
        row(0).performClick();
        // Tapping the row that is already selected calls no listener.
        assertTrue(calls.isEmpty());
        row(1).performClick();
        row(1).performClick();
        // Two taps on row 1 give one call, because only the first tap changes the selection.
        assertEquals(List.of("凉菜"), calls);
        assertSame(adapter.getData().get(1), adapter.getSelectedItem());
        // Selecting row 1 clears row 0's selected state.
        assertFalse(row(0).isSelected());
    }

    @Test
    public void addressAdapterBindsTheItemAndReportsActions() {
        AddressAdapter adapter = new AddressAdapter();
        AddressInfoBean bean = address("7");
        // AddressAdapter is made without a context and filled through addData, not getData.
        adapter.addData(List.of(bean));
        adapter.setOnItemClickListener((p, item) -> {
            calls.add(item);
            return Unit.INSTANCE;
        });
        adapter.setOnItemActionClickListener((p, item, type) -> {
            calls.add(type);
            return Unit.INSTANCE;
        });
        rv.setAdapter(adapter);
        View row = row(0);
        // The detail line joins addr and house with nothing between them.
        assertEquals("人民路1号", text(row, R.id.tv_address_detail));
        row.performClick();
        row.findViewById(R.id.tv_edit).performClick();
        row.findViewById(R.id.tv_delete).performClick();
        // A row click reports the item; the edit and delete buttons report their action types, in
        // tap order.
        assertEquals(List.of(bean, AddressAdapter.ACTION_TYPE_EDIT, AddressAdapter.ACTION_TYPE_DELETE), calls);
    }
}
