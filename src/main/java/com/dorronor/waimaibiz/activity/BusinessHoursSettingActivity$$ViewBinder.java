/*
 * Connects a BusinessHoursSettingActivity to its layout: bind looks up each required view in
 * source, casts five of them into the activity's fields, and wires four clickable rows to the
 * activity's onViewClicked through debouncing listeners. The clickable views are kept in an
 * InnerUnbinder, which bind returns; calling its unbind later clears the activity's fields and
 * removes those listeners. Bind must run after the layout is set, because every lookup is
 * required, and unbind may run only once.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.longcheng.waimaibiz.R;

public class BusinessHoursSettingActivity$$ViewBinder<T extends BusinessHoursSettingActivity>
    implements ViewBinder<T> {
  /**
   * Each lookup is required, so binding stops at the first id the layout lacks; a layout missing
   * any of these nine views cannot be bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // R here is imported from com.longcheng.waimaibiz, while the other ids name
    // com.dorronor.waimaibiz.R. The ids in onViewClicked's switch must come from the same class for
    // the case to match.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_time_set, "field 'tvTimeSet'");
    target.tvTimeSet = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_time_set, "field 'tvTimeSet'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder
        .castView(view, com.dorronor.waimaibiz.R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder
        .castView(view, com.dorronor.waimaibiz.R.id.multi_state_view, "field 'multiStateView'");
    // The click targets get no activity field; each is saved on the unbinder so unbind can detach
    // its listener, and all four pass the clicked view on so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_time_set, "method 'onViewClicked'");
    unbinder.timeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_delivery_time, "method 'onViewClicked'");
    unbinder.deliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.ll_order_time, "method 'onViewClicked'");
    unbinder.orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BusinessHoursSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View timeSetView;

    View deliveryTimeView;

    View orderTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second unbind throw instead of touching cleared
     * views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the five view fields on the activity and sets each stored click view's listener to
     * null, so those views stop holding listeners that capture the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvTimeSet = null;
      target.tvDeliveryTime = null;
      target.tvOrderTime = null;
      target.multiStateView = null;

      titleBackView.setOnClickListener(null);
      timeSetView.setOnClickListener(null);
      deliveryTimeView.setOnClickListener(null);
      orderTimeView.setOnClickListener(null);
    }
  }
}
