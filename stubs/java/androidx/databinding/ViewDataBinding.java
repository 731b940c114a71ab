// Stands in for androidx.databinding.ViewDataBinding (data binding runtime, not served): the base of
// the generated binding classes, holding the layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Takes only the root; the library's constructor also takes a binding component and field
     * count.
     */
    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
