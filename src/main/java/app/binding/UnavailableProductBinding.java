/*
 * Creates or wraps a single UnavailableProductViewNew that is itself the whole layout; inflate
 * builds it from a layout resource and passes it to bind, which checks it is non-null and casts
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ru.caldefen.presentation.view.UnavailableProductViewNew;

public final class UnavailableProductBinding implements ViewBinding {
    private final UnavailableProductViewNew root;
    public final UnavailableProductViewNew productView;

    private UnavailableProductBinding(
            @NonNull UnavailableProductViewNew root,
            @NonNull UnavailableProductViewNew productView
    ) {
        this.root = root;
        this.productView = productView;
    }

    @NonNull
    public static UnavailableProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params; the view is attached below on request,
        // which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_cart_unavailable_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnavailableProductBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class fails here with ClassCastException; the same object then fills
        // both fields.
        UnavailableProductViewNew productView = (UnavailableProductViewNew) rootView;
        return new UnavailableProductBinding(productView, productView);
    }

    @NonNull
    @Override
    public UnavailableProductViewNew getRoot() {
        return root;
    }
}
