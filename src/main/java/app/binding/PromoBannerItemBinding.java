/*
 * Binds a promo banner item whose root is itself a BannerPromoLayoutView, so getRoot and the
 * banner field give the same view. inflate creates it detached from parent, optionally adds it,
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import ru.caldefen.presentation.view.banners.BannerPromoLayoutView;

public final class PromoBannerItemBinding implements ViewBinding {
    private final BannerPromoLayoutView rootView;

    public final BannerPromoLayoutView banner;

    private PromoBannerItemBinding(BannerPromoLayoutView rootView, BannerPromoLayoutView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    public BannerPromoLayoutView getRoot() {
        return rootView;
    }

    public static PromoBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_caldefen_promo_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoBannerItemBinding bind(View rootView) {
        // A null root is rejected by name before the cast below. That cast throws
        // ClassCastException when the root is not a BannerPromoLayoutView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        BannerPromoLayoutView banner = (BannerPromoLayoutView) rootView;

        return new PromoBannerItemBinding((BannerPromoLayoutView) rootView, banner);
    }
}
