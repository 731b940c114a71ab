/*
 * Connects the phone dialog's buttons and divider to its fields. Taps on the rider, call-customer
 * and cancel buttons are routed to the dialog's onViewClicked, which receives the tapped view.
 * bind stores each required view on the target and records the three clickable views in the
 * returned unbinder. A single unbind call later removes those listeners and nulls every field.
 * Calling unbind again throws because the target reference is cleared.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view is recorded on it as it is bound,
    // for later listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names both the field and the click method. A missing bt_rider view
    // makes findRequiredView fail with that text.
    view = finder.findRequiredView(source, R.id.bt_rider, "field 'btRider' and method 'onViewClicked'");
    target.btRider = finder.castView(view, R.id.bt_rider, "field 'btRider'");
    unbinder.riderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is stored as a plain View without castView, so any view type with this id is
    // accepted. No listener is attached to it.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.bt_call_customer, "field 'btCallCustomer' and method 'onViewClicked'");
    target.btCallCustomer = finder.castView(view, R.id.bt_call_customer, "field 'btCallCustomer'");
    unbinder.callCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
    // Held by the unbinder so unbind can clear this view's listener independently of the target
    // field.
    unbinder.cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Releases the views and click listeners set in bind().
   */
  protected static class InnerUnbinder<T extends CallPhoneDialog> implements Unbinder {
    private T target;

    View riderView;

    View callCustomerView;

    View cancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Throwing here stops a second call from
      // dereferencing views that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared through the unbinder's own view reference before the matching
     * target field is nulled.
     */
    protected void unbind(T target) {
      riderView.setOnClickListener(null);
      target.btRider = null;
      target.vDivider = null;
      callCustomerView.setOnClickListener(null);
      target.btCallCustomer = null;
      cancleView.setOnClickListener(null);
      target.btCancle = null;
    }
  }
}
