/*
 * Stand-in for SimpleMultiStateView of the MultiStateView library (me.xdj.view), which is not
 * served: a plain FrameLayout holding its content; the app uses no other state.
 */
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SimpleMultiStateView extends FrameLayout {
    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
