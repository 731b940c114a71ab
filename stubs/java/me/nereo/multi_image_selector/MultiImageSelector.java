/* Stand-in for nereo's multi-image-selector: starts MultiImageSelectorActivity for a result. */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    /** The chosen paths, an ArrayList<String> extra of the result. */
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_COUNT = "max_select_count";
    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** Lets several images be chosen (the only mode here). */
    public MultiImageSelector multi() {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(EXTRA_COUNT, count), requestCode);
    }
}
