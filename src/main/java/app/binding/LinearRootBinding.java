/*
 * Wraps a view whose root is a LinearLayout, with no child references. It offers only bind from an
 * existing view, not inflate.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    /**
     * The root view of this binding instance.
     */
    private final LinearLayout rootView;

    private LinearRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new LinearRootBinding((LinearLayout) rootView);
    }

}
