/*
 * Binds the special-banner products-block item: a FrameLayout root wrapping one
 * ProductsBlockLayoutView. inflate builds the view from
 * LayoutIds.item_special_banner_products_block, optionally attaches it, and hands it to bind. bind
 * finds the banner view or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import ru.caldefen.presentation.view.brinera.ProductsBlockLayoutView;

public final class ProductsBannerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ProductsBlockLayoutView bannerView;

    private ProductsBannerBinding(
        FrameLayout rootView,
        ProductsBlockLayoutView bannerView
    ) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ProductsBannerBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
            // Passing false keeps the inflater from attaching, so the returned root is the
            // FrameLayout itself. The explicit addView attaches it only when asked and needs a
            // non-null parent.
            android.view.View root = inflater.inflate(LayoutIds.item_special_banner_products_block, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    public static ProductsBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.bannerView;
            // The banner must be a descendant of the root and not the root itself, since
            // findChildViewById searches only below rootView.
            ProductsBlockLayoutView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            return new ProductsBannerBinding(
                    (FrameLayout) rootView,
                    bannerView
            );
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


}
