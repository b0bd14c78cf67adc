/*
 * Binds the promo icon, an image with a counter text, to a parent view that acts as its root.
 * inflate requires a parent, inflates LayoutIds.promo_icon_layout into it, then binds against that
 * parent. bind also accepts any view that already holds both children and throws for the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PromoIconBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever parent or view the caller supplied.
     */
    private final View rootView;

    /**
     * Иконка с акцией
     */
    public final AppCompatImageView ivPromo;

    /**
     * Каунтер акций
     */
    public final MaterialTextView tvPromoIconCounter;

    private PromoIconBinding(
        View rootView,
        AppCompatImageView ivPromo,
        MaterialTextView tvPromoIconCounter
    ) {
        this.rootView = rootView;
        this.ivPromo = ivPromo;
        this.tvPromoIconCounter = tvPromoIconCounter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    // Inflates the layout directly into the parent, which then serves as the root.
    public static PromoIconBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

            // This overload, given a non-null root, attaches the inflated views to parent rather
            // than returning a detached view.
            inflater.inflate(LayoutIds.promo_icon_layout, parent);
            // The lookups search every child of parent, so views with the same IDs that parent
            // already held could be matched instead of the new ones.
            return bind(parent);
    }

    public static PromoIconBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.ivPromo;
            AppCompatImageView ivPromo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPromo == null) {
                break missingId;
            }

            id = ViewIds.tvPromoIconCounter;
            MaterialTextView tvPromoIconCounter = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPromoIconCounter == null) {
                break missingId;
            }

            return new PromoIconBinding(
                    (View) rootView,
                    ivPromo,
                    tvPromoIconCounter
            );
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
