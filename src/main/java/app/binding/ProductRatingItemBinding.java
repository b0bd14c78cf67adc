/*
 * Binds a review list item: a FrameLayout root with one required ProductRatingDetailsItemView
 * child. inflate creates the layout unattached, adds it to the parent when attachToParent is true,
 * then bind checks for the child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.di2.ViewIds;
import app.di2.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.productrating.ProductRatingDetailsItemView;

public final class ProductRatingItemBinding implements ViewBinding {
    private final FrameLayout root;
    public final ProductRatingDetailsItemView productItem;

    private ProductRatingItemBinding(
            FrameLayout root,
            ProductRatingDetailsItemView productItem
    ) {
        this.root = root;
        this.productItem = productItem;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ProductRatingItemBinding bind(View view) {
        int id;
        
        id = ViewIds.productItem;
            // A null here means the layout lacks productItem, and bind throws with that resource
            // name instead of returning.
            ProductRatingDetailsItemView productItem = ViewBindings.findChildViewById(view, id);
            if (productItem != null) {
                return new ProductRatingItemBinding((FrameLayout) view, productItem);
            }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductRatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is dereferenced only when attachToParent is true, so a null parent works as long
        // as that flag is false.
        View root = inflater.inflate(LayoutIds.item_all_product_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
