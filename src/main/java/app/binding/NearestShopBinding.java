/*
 * Binds a ConstraintLayout item holding three MaterialTextView children and a ShopServicesView,
 * and exposes each as a public final field. inflate builds LayoutIds.item_nearest_shop unattached,
 * optionally adds it to parent, then calls bind; bind also accepts a view inflated elsewhere. bind
 * looks up the four ids in a fixed order and returns a binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.brinera.map.ShopServicesView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NearestShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView tvAddress;

    @NonNull
    public final MaterialTextView tvShopType;

    @NonNull
    public final MaterialTextView tvWorkTime;

    @NonNull
    public final ShopServicesView shopServices;

    /**
     * The three MaterialTextView parameters share a type, so swapping arguments here or in bind
     * compiles but wires the wrong views to the fields.
     */
    private NearestShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvShopType,
            @NonNull MaterialTextView tvWorkTime, @NonNull ShopServicesView shopServices) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvShopType = tvShopType;
        this.tvWorkTime = tvWorkTime;
        this.shopServices = shopServices;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearestShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root instead of parent, which bind
        // needs so it can cast it to ConstraintLayout.
        View root = inflater.inflate(LayoutIds.item_nearest_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearestShopBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        // Lookups run tvAddress, tvShopType, tvWorkTime, vShopServices. If the first two are found
        // and tvWorkTime is absent, the exception names tvWorkTime and vShopServices is never
        // searched.
        missingId: {
            id = ViewIds.tvAddress;
            MaterialTextView tvAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = ViewIds.tvShopType;
            MaterialTextView tvShopType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShopType == null) {
                break missingId;
            }

            id = ViewIds.tvWorkTime;
            MaterialTextView tvWorkTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTime == null) {
                break missingId;
            }

            id = ViewIds.vShopServices;
            // If the view with this id is not a ShopServicesView, the cast throws
            // ClassCastException rather than the NullPointerException below.
            ShopServicesView shopServices = (ShopServicesView) ViewBindings.findChildViewById(rootView, id);
            if (shopServices == null) {
                break missingId;
            }

            return new NearestShopBinding((ConstraintLayout) rootView, tvAddress, tvShopType,
                    tvWorkTime, shopServices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
