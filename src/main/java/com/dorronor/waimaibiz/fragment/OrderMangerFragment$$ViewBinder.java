/*
 * Wires OrderMangerFragment's views for ButterKnife. bind finds each required view by id and
 * stores it in the fragment's matching field. The five order-category rows, the title-back view
 * and the second right-hand text also get debounced listeners that forward to the fragment's
 * onClick. The count labels, read dot, pager, title and first right-hand text are bound as fields
 * only. InnerUnbinder remembers the seven clickable views so unbind can detach their listeners and
 * clear every field the bind step set.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.longcheng.waimaibiz.R;

public class OrderMangerFragment$$ViewBinder<T extends OrderMangerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and castView casts to the field's
    // type; the quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both; a missing view throws here.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, com.dorronor.waimaibiz.R.id.ll_receive_order, "field 'llReceiveOrder'");
    // The raw View is also kept on the unbinder so its listener can be removed without going
    // through the fragment's field.
    unbinder.viewReceiveOrder = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, com.dorronor.waimaibiz.R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.viewSendOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, com.dorronor.waimaibiz.R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.viewTakeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, com.dorronor.waimaibiz.R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.viewReminderOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, com.dorronor.waimaibiz.R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.viewBackOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field; the fragment attaches its adapter and page listener later.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, com.dorronor.waimaibiz.R.id.view_page, "field 'viewPage'");
    // The title_back view is stored in the field ivScan, so the fragment sets the scan icon on it,
    // and its clicks reach onClick under the title_back id.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_tv gets no listener here, so taps on it do not reach onClick.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.dorronor.waimaibiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.viewRightSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five count labels are fields only; their text is set from posted count events, not from
    // clicks.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvReceiveNum = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvSendOrderNum = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvTakeOrderNum = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvReminderOrderNum = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.tvBackOrderNum = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.iv_read_point, "field 'ivReadPoint'");
    target.ivReadPoint = finder.castView(view, com.dorronor.waimaibiz.R.id.iv_read_point, "field 'ivReadPoint'");
    // The fragment keeps this in its bind field and calls unbind on it in onDestroyView.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbind, along with the clickable views whose listeners it must
   * remove.
   */
  protected static class InnerUnbinder<T extends OrderMangerFragment> implements Unbinder {
    private T target;

    View viewReceiveOrder;

    View viewSendOrder;

    View viewTakeOrder;

    View viewReminderOrder;

    View viewBackOrder;

    View viewTitleBack;

    View viewRightSecond;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so calling unbind again throws instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared before its field is nulled; removing it drops the anonymous
     * listener that captured the fragment, so the view no longer refers back to it.
     */
    protected void unbind(T target) {
      target.titleName = null;
      viewReceiveOrder.setOnClickListener(null);
      target.llReceiveOrder = null;
      viewSendOrder.setOnClickListener(null);
      target.llSendOrder = null;
      viewTakeOrder.setOnClickListener(null);
      target.llTakeOrder = null;
      viewReminderOrder.setOnClickListener(null);
      target.llReminderOrder = null;
      viewBackOrder.setOnClickListener(null);
      target.llBackOrder = null;
      target.viewPage = null;
      viewTitleBack.setOnClickListener(null);
      target.ivScan = null;
      target.rightTv = null;
      viewRightSecond.setOnClickListener(null);
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;
    }
  }
}
