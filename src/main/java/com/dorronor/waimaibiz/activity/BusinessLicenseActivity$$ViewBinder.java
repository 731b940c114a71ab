/*
 * Binds a BusinessLicenseActivity's views: bind looks up seven required views, stores six of them
 * in the activity's fields and attaches debouncing click listeners to three, each forwarding to
 * the activity's onClick. The listener views go into the returned InnerUnbinder, whose one allowed
 * unbind nulls the fields and detaches the listeners.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.longcheng.waimaibiz.R;

public class BusinessLicenseActivity$$ViewBinder<T extends BusinessLicenseActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_business_num, "field 'etBusinessNum'");
    target.etBusinessNum = finder.castView(view, com.dorronor.waimaibiz.R.id.et_business_num, "field 'etBusinessNum'");
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, com.dorronor.waimaibiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    // This view is both a field and a click target, so it is cast into fLAddMyPhoto and also kept
    // on the unbinder; bt_keep below follows the same pattern.
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, com.dorronor.waimaibiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    unbinder.addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, com.dorronor.waimaibiz.R.id.bt_keep, "field 'btKeep'");
    unbinder.keepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.et_id_company, "field 'etIdCompany'");
    target.etIdCompany = finder.castView(view, com.dorronor.waimaibiz.R.id.et_id_company, "field 'etIdCompany'");
    // title_back gets no field; only its view is kept so unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BusinessLicenseActivity> implements Unbinder {
    private T target;

    View addPhotoView;

    View keepView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so calling unbind again throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the six view fields and sets the three stored click views' listeners to null, so those
     * views stop holding listeners that capture the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etBusinessNum = null;
      target.ivMyPhoto = null;
      target.fLAddMyPhoto = null;
      target.btKeep = null;
      target.etIdCompany = null;

      addPhotoView.setOnClickListener(null);
      keepView.setOnClickListener(null);
      titleBackView.setOnClickListener(null);
    }
  }
}
