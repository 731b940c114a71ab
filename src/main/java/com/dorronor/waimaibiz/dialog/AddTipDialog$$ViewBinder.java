/*
 * Connects the tip dialog's layout views to its fields and sends taps on the confirm and cancel
 * views to the dialog's onViewClicked. bind looks up each required view in the source, casts it
 * and stores it on the target. It also records the two clickable views in the returned unbinder so
 * their listeners can be removed later. Calling unbind on that unbinder clears every field and
 * listener, and a second call throws.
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

public class AddTipDialog$$ViewBinder<T extends AddTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder must exist before any listener is set, because each clickable view is recorded
    // on it as it is bound. createUnbinder is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once if the id is absent from the source, and the quoted text
    // names the field in that error. castView fails the same way when the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // Kept so unbind can detach the listener from the exact view it was set on, even after the
    // target field is nulled.
    unbinder.confirmView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous tap is still pending on
    // the main thread, so a fast double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel id comes from a different R class than the other ids here.
    // AddTipDialog.onViewClicked switches on that same constant, so the two must stay in step or
    // cancel taps fall through the switch.
    view = finder.findRequiredView(source, com.longcheng.waimaibiz.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, com.longcheng.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Releases the views and click listeners set in bind().
   */
  protected static class InnerUnbinder<T extends AddTipDialog> implements Unbinder {
    private T target;

    View confirmView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the "still bound" flag. After the first unbind it is null, so a repeated
      // unbind fails here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Undoes bind for the fields and both listeners. A subclass that overrides this should call
     * super so the listeners are still removed.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.etMsg = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.tvPrice = null;
    }
  }
}
