/*
 * Connects a TakeOrderFragment to its inflated views. bind casts the list, refresh layout and
 * no-data container into the fragment's fields, and passes refresh-button clicks to the fragment's
 * onClick. The returned InnerUnbinder keeps the button so that unbind can detach its listener and
 * clear the fields, and it allows only one unbind.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class TakeOrderFragment$$ViewBinder<T extends TakeOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the button view can be stored on it during binding; subclasses may override
    // createUnbinder to extend the clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    unbinder.btRefreshView = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    // The listener holds target, so the button keeps the fragment reachable until unbind removes
    // the listener.
    unbinder.btRefreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TakeOrderFragment> implements Unbinder {
    private T target;

    View btRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Called while target is still set so unbind(T) gets the fragment; target is nulled
      // afterwards, so a repeat call throws.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      btRefreshView.setOnClickListener(null);
    }
  }
}
