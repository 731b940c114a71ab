/*
 * Connects the tip-setting dialog's title, delivery amount, tip input and negative and positive
 * views to its fields. Taps on the negative and positive views go to the dialog's onViewClicked
 * with the tapped view. bind stores each required view on the target and records the two clickable
 * views in the returned unbinder. One unbind call removes both listeners and nulls all five
 * fields. Calling it again throws.
 */
package com.dorronor.waimaibiz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class SetTipDialog$$ViewBinder<T extends SetTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the negative and positive views can be recorded on it as their listeners
    // are attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once with the quoted description if the id is missing. castView
    // does the same if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'");
    target.tvDeliveryAmount = finder.castView(view, R.id.tv_delivery_amount, "field 'tvDeliveryAmount'");
    view = finder.findRequiredView(source, R.id.et_add_tip, "field 'etAddTip'");
    target.etAddTip = finder.castView(view, R.id.et_add_tip, "field 'etAddTip'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = finder.castView(view, R.id.tv_negative, "field 'tvNegative'");
    // Held by the unbinder so its listener can be removed even after target.tvNegative is nulled.
    unbinder.negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = finder.castView(view, R.id.tv_positive, "field 'tvPositive'");
    unbinder.positiveView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending on
    // the main thread, so a quick double tap on positive reaches onViewClicked once.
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
  protected static class InnerUnbinder<T extends SetTipDialog> implements Unbinder {
    private T target;

    View negativeView;

    View positiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target serves as the bound flag. It is nulled after the first unbind, so a repeat call
      // throws here instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the negative and positive views had listeners, so only they need
     * setOnClickListener(null). The other three fields are just nulled.
     */
    protected void unbind(T target) {
      target.title = null;
      target.tvDeliveryAmount = null;
      target.etAddTip = null;
      negativeView.setOnClickListener(null);
      target.tvNegative = null;
      positiveView.setOnClickListener(null);
      target.tvPositive = null;
    }
  }
}
