/*
 * Binds a grid product item whose FrameLayout root also serves as the container field, so root and
 * container are the same object. Its single required child is a ProductViewGridNew. inflate
 * creates the layout detached, attaches it when asked, then binds it.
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

import ru.caldefen.presentation.view.product.ProductViewGridNew;

public final class ProductGridItemBinding implements ViewBinding {
    private final FrameLayout root;
    public final ProductViewGridNew productView;
    /**
     * Same instance as root; see the constructor call in bind.
     */
    public final FrameLayout container;

    private ProductGridItemBinding(
            FrameLayout root,
            ProductViewGridNew productView,
            FrameLayout container
    ) {
        this.root = root;
        this.productView = productView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ProductGridItemBinding bind(View view) {
        int id;
        
        id = ViewIds.productView;
            ProductViewGridNew productView = ViewBindings.findChildViewById(view, id);
            if (productView != null) {
                // The root view is cast twice, once for root and once for container; a root of any
                // other class throws ClassCastException.
                return new ProductGridItemBinding((FrameLayout) view, productView, (FrameLayout) view);
            }
        // Reached only when productView is missing, so the message always names that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_grid_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
