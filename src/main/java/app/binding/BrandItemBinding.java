/*
 * Wraps a list item whose root view is itself a BrandLayoutView. inflate creates the view from
 * LayoutIds.item_caldefen_brands and passes it to bind, which checks it for null and casts it
 * without looking up any children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.BrandLayoutView;

public final class BrandItemBinding implements ViewBinding {
    private final BrandLayoutView rootView;

    /**
     * Same object as the root, exposed under a second name so callers can use either.
     */
    public final BrandLayoutView brandLayout;

    private BrandItemBinding(
        BrandLayoutView rootView,
        BrandLayoutView brandLayout
    ) {
        this.rootView = rootView;
        this.brandLayout = brandLayout;
    }

    @Override
    public BrandLayoutView getRoot() {
        return this.rootView;
    }

    public static BrandItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
            // Passing false makes inflate return the item view itself. It is added to parent only
            // when attachToParent is true, and that case needs a non-null parent.
            android.view.View root = inflater.inflate(LayoutIds.item_caldefen_brands, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    public static BrandItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        BrandLayoutView brandLayout = (BrandLayoutView)rootView;

            return new BrandItemBinding((BrandLayoutView) rootView, brandLayout);
    }

}
