/*
 * Connects a ShopManagerFragment to its inflated views. bind fetches each view by id. It casts the
 * text views, image tiles, refresh layout and Group into the fragment's fields. Every clickable
 * tile, including the three with no field, gets a listener that calls the fragment's single
 * onViewClicked, which tells them apart by view id. The returned InnerUnbinder holds each
 * clickable view so that unbind can remove all twelve listeners and null every field the bind step
 * filled. unbind can run only once.
 */
package com.dorronor.waimaibiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.waimaibiz.R;

public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTurnover = finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'"), R.id.tv_turnover, "field 'tvTurnover'");
    target.tvOrderCount = finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    // This id backs both a field and a click method, so the view is looked up once, kept on the
    // unbinder for later listener removal, and then cast into the field. The description string
    // names both uses in any lookup or cast failure.
    unbinder.waimaiView = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = finder.castView(unbinder.waimaiView, R.id.iv_waimai, "field 'ivWaimai'");
    // The anonymous listener captures target, so until unbind clears it this tile keeps the
    // fragment reachable. Every tile below forwards to the same onViewClicked, where the view id
    // picks the action.
    unbinder.waimaiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.tangshiView = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = finder.castView(unbinder.tangshiView, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.tangshiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.timeView = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = finder.castView(unbinder.timeView, R.id.iv_time, "field 'ivTime'");
    unbinder.timeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.activityView = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(unbinder.activityView, R.id.iv_activity, "field 'ivActivity'");
    unbinder.activityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.evaluationView = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = finder.castView(unbinder.evaluationView, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.evaluationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.deliveryView = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = finder.castView(unbinder.deliveryView, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.deliveryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.duizhangView = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = finder.castView(unbinder.duizhangView, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.duizhangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.historyView = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = finder.castView(unbinder.historyView, R.id.iv_history, "field 'ivHistory'");
    unbinder.historyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.shopSettingView = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = finder.castView(unbinder.shopSettingView, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.shopSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These two are fields only, with no click handler, so only their casts are needed and the
    // unbinder stores nothing for them.
    target.srlRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'"), R.id.srl_refresh, "field 'srlRefresh'");
    target.groupTangShi = finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'"), R.id.group_tang_shi, "field 'groupTangShi'");
    // The last three ids have a click method but no field on the fragment. The view is only kept
    // on the unbinder so its listener can be removed later, and no cast is done.
    unbinder.yOrderView = finder.findRequiredView(source, R.id.iv_yOrder, "method 'onViewClicked'");
    unbinder.yOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.yBillsView = finder.findRequiredView(source, R.id.iv_yBills, "method 'onViewClicked'");
    unbinder.yBillsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.yGoodsView = finder.findRequiredView(source, R.id.iv_yGoods, "method 'onViewClicked'");
    unbinder.yGoodsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subtype whose unbind(T) clears
   * additional bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment and the twelve clickable views whose listeners must be detached. target
   * doubles as a flag: non-null means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    /**
     * Each stored view has a listener that points back at target. Keeping the view here lets
     * unbind reach it after the fragment's own field has been nulled, or for ids with no field at
     * all.
     */
    View waimaiView;

    View tangshiView;

    View timeView;

    View activityView;

    View evaluationView;

    View deliveryView;

    View duizhangView;

    View historyView;

    View shopSettingView;

    View yOrderView;

    View yBillsView;

    View yGoodsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a repeated unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each tile the listener is removed before its field is nulled. Removing the listener
     * breaks the view's link to the fragment; nulling the field drops the fragment's link to the
     * view.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      waimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      tangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      timeView.setOnClickListener(null);
      target.ivTime = null;
      activityView.setOnClickListener(null);
      target.ivActivity = null;
      evaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      deliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      duizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      historyView.setOnClickListener(null);
      target.ivHistory = null;
      shopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      target.srlRefresh = null;
      target.groupTangShi = null;
      yOrderView.setOnClickListener(null);
      yBillsView.setOnClickListener(null);
      yGoodsView.setOnClickListener(null);
    }
  }
}
