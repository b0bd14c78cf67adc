/*
 * Binds a promo layout to typed fields for its sticker image and two text views. inflate adds the
 * layout's views straight into a caller's parent and then binds that parent, so the parent itself
 * becomes the root. bind alone can wrap a view that already holds these children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivePromoBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView promoSticker;
    public final MaterialTextView balance;
    public final MaterialTextView subtitle;

    private ActivePromoBinding(View rootView, AppCompatImageView promoSticker, MaterialTextView balance, MaterialTextView subtitle) {
        this.rootView = rootView;
        this.promoSticker = promoSticker;
        this.balance = balance;
        this.subtitle = subtitle;
    }

    /**
     * Checks the three views in order and stops at the first one missing. id keeps the last ID
     * tried, so if the sticker is found but tvBalance is not, the message names tvBalance and
     * tvSubtitle is never looked up. A view found with another class fails its cast with
     * ClassCastException.
     */
    public static ActivePromoBinding bind(View rootView) {
        int id;
        id = ViewIds.ivPromoSticker;
        AppCompatImageView promoSticker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (promoSticker != null) {
            id = ViewIds.tvBalance;
            MaterialTextView balance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (balance != null) {
                id = ViewIds.tvSubtitle;
                MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    return new ActivePromoBinding(rootView, promoSticker, balance, subtitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivePromoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_active_promo, parent);
        return ActivePromoBinding.bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
