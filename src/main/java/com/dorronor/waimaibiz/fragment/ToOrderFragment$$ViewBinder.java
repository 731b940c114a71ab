/*
 * Connects a ToOrderFragment to its inflated views. bind stores the list, refresh layout and
 * no-data container in the fragment's fields and sends refresh-button clicks to its onClick. The
 * InnerUnbinder it returns remembers the button so that unbind can remove that listener and null
 * the fields, and it permits only one unbind.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ToOrderFragment$$ViewBinder<T extends ToOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before any lookup so the button view can be kept on it; createUnbinder is protected so
    // a subclass can return an extended unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
    target.llNoData = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    unbinder.btRefreshView = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    // The anonymous listener keeps a reference to target, so the fragment stays reachable from the
    // button until unbind clears the listener.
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

  protected static class InnerUnbinder<T extends ToOrderFragment> implements Unbinder {
    private T target;

    View btRefreshView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Uses target before clearing it so unbind(T) receives the fragment; once target is null,
      // another unbind() throws rather than clearing twice.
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
