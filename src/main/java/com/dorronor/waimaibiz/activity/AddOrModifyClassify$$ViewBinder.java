/*
 * Connects the views of an AddOrModifyClassify screen to its fields and click handling, following
 * ButterKnife's ViewBinder contract. bind looks up each view by id in the given source and casts
 * it into the matching target field. For the eight tappable views it also keeps the view in an
 * InnerUnbinder and installs a debounced listener that forwards to target.onViewClicked. The
 * returned unbinder later detaches those listeners and clears every bound field, so it has to be
 * the one produced by the same bind call.
 */
package com.dorronor.waimaibiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.longcheng.waimaibiz.R;

/**
 * The type bound lets bind write straight into the activity's package-visible view fields and call
 * its onViewClicked.
 */
public class AddOrModifyClassify$$ViewBinder<T extends AddOrModifyClassify> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded as soon as it is found;
        // unbinding later needs these exact view references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string goes into the error message, so every listed id must exist in the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        unbinder.titleBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run a re-enable posted after the first one, so a fast double tap reaches onViewClicked
        // once; the handler then branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
        unbinder.rightTvView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are only cast into their fields; nothing is kept in the
        // unbinder for them, because unbinding just nulls the field.
        target.etClassfyName = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id
                .et_classfy_name, "field 'etClassfyName'"), com.dorronor.waimaibiz.R.id.et_classfy_name, "field 'etClassfyName'");
        target.etSortNum = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id
                .et_sort_num, "field 'etSortNum'"), com.dorronor.waimaibiz.R.id.et_sort_num, "field 'etSortNum'");
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_custom_display, "field 'tvCustomDisplay' and method 'onViewClicked'");
        target.tvCustomDisplay = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_custom_display, "field 'tvCustomDisplay'");

        unbinder.customDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_no_display, "field 'tvNoDisplay' and method 'onViewClicked'");
        target.tvNoDisplay = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_no_display, "field 'tvNoDisplay'");
        unbinder.noDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_all_display, "field 'tvAllDisplay' and method 'onViewClicked'");
        target.tvAllDisplay = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_all_display, "field 'tvAllDisplay'");
        unbinder.allDisplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_start_time, "field 'tvStartTime'");
        unbinder.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = finder.castView(view, com.dorronor.waimaibiz.R.id.tv_end_time, "field 'tvEndTime'");
        unbinder.endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
        target.bt_save = finder.castView(view, com.dorronor.waimaibiz.R.id.bt_save, "field 'bt_save'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView17 = finder.castView(finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.textView17, "field 'textView17'"), com.dorronor.waimaibiz.R.id.textView17,
                "field 'textView17'");
        target.constraintLayout = finder.castView
                (finder.findRequiredView(source, com.dorronor.waimaibiz.R.id.constraintLayout, "field 'constraintLayout'"),
                        com.dorronor.waimaibiz.R.id.constraintLayout, "field 'constraintLayout'");
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"),
                R.id.title_name, "field 'titleName'");
        // The caller holds this unbinder, and its unbind may run only once.
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply its own InnerUnbinder subclass with extra
     * view slots.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus each view that received a listener; the other bound fields are reached
     * through the target alone.
     */
    protected static class InnerUnbinder<T extends AddOrModifyClassify> implements Unbinder {
        private T target;
        View customDisplayView;
        View startTimeView;
        View allDisplayView;
        View endTimeView;
        View rightTvView;
        View titleBackView;
        View noDisplayView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is nulled after the first unbind, so a second
            // call throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind for one target: all eight listeners set in bind are cleared and all
         * thirteen bound fields are nulled, so the activity keeps no view references after
         * unbinding.
         */
        protected void unbind(T target) {

            titleBackView.setOnClickListener(null);
            target.titleBack = null;

            rightTvView.setOnClickListener(null);
            target.rightTv = null;

            target.etClassfyName = null;
            target.etSortNum = null;
            customDisplayView.setOnClickListener(null);
            target.tvCustomDisplay = null;

            noDisplayView.setOnClickListener(null);
            target.tvNoDisplay = null;

            allDisplayView.setOnClickListener(null);
            target.tvAllDisplay = null;
            startTimeView.setOnClickListener(null);
            target.tvStartTime = null;
            endTimeView.setOnClickListener(null);
            target.tvEndTime = null;
            saveView.setOnClickListener(null);
            target.bt_save = null;
            target.textView17 = null;
            target.constraintLayout = null;
            target.titleName = null;
        }
    }
}
