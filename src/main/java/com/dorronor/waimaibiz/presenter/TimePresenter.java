/*
 * Fetches the shop's booking and opening-hours settings and hands them to an IBussTimeView. fetch
 * shows the loading state, sends an empty JSON body to biz/shop/time/info and answers on one of
 * three paths.
 */
package com.dorronor.waimaibiz.presenter;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.dorronor.waimaibiz.model.BussTimeMode;
import com.dorronor.waimaibiz.model.IBussTimeView;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;

/** Loads the shop's time settings from biz/shop/time/info for an IBussTimeView. */
public class TimePresenter {
    /**
     * Held for the presenter's lifetime; every answer goes to this view.
     */
    private final IBussTimeView view;

    public TimePresenter(IBussTimeView view) {
        this.view = view;
    }

    /**
     * Shows the loading state, then hands an error "0" answer to showBussTime. Any other answer
     * or a failed request only closes the loading dialog, so the screen keeps what it showed.
     */
    public void fetch() {
        view.showLoading();
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/time/info", "{}", new HttpRequestCallbackWithGenericity<BaseResponse<BussTimeMode>>() {
            @Override
            public void onSuccess(BaseResponse<BussTimeMode> response) {
                if ("0".equals(response.getError())) {
                    // Unlike the other two paths, this one does not call
                    // ProgressDialogUtil.dismiss.
                    view.showBussTime(response.data);
                } else {
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
