/*
 * Binds a ConstraintLayout screen holding a back-title toolbar, a loading layout, five
 * MethodObtainView option rows and a warning text. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. There is no
 * inflate method here, so the caller must supply an already inflated root view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.MethodObtainView;

public final class DeliveryMethodsBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Nested binding built from the included view with id actionBar, not a plain view reference.
     */
    public final ToolbarBackTitleBinding actionBar;
    /**
     * Comes from the child with id clLoading, wrapped by EmptyLayoutBinding; the field name and
     * the id differ.
     */
    public final EmptyLayoutBinding loading;
    public final MethodObtainView moDelivery;
    public final MethodObtainView moDeliveryHour;
    public final MethodObtainView moPartnerDelivery;
    public final MethodObtainView moPartnerPickup;
    public final MethodObtainView moPickup;
    public final MaterialTextView tvWarning;

    private DeliveryMethodsBinding(
            ConstraintLayout root,
            ToolbarBackTitleBinding actionBar,
            EmptyLayoutBinding loading,
            MethodObtainView moDelivery,
            MethodObtainView moDeliveryHour,
            MethodObtainView moPartnerDelivery,
            MethodObtainView moPartnerPickup,
            MethodObtainView moPickup,
            MaterialTextView tvWarning
    ) {
        this.root = root;
        this.actionBar = actionBar;
        this.loading = loading;
        this.moDelivery = moDelivery;
        this.moDeliveryHour = moDeliveryHour;
        this.moPartnerDelivery = moPartnerDelivery;
        this.moPartnerPickup = moPartnerPickup;
        this.moPickup = moPickup;
        this.tvWarning = tvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DeliveryMethodsBinding bind(View view) {
        // id is set before each lookup, so when a lookup fails it still holds the id that was
        // missing and the error message can name it.
        int id;
        
        id = ViewIds.actionBar;
        View _actionBar = ViewBindings.findChildViewById(view, id);
        if (_actionBar != null) {
            // The included view is wrapped as soon as it is found, before any later child is
            // checked.
            ToolbarBackTitleBinding actionBar = ToolbarBackTitleBinding.bind(_actionBar);
            id = ViewIds.clLoading;
            View _loading = ViewBindings.findChildViewById(view, id);
            if (_loading != null) {
                EmptyLayoutBinding loading = EmptyLayoutBinding.bind(_loading);
                id = ViewIds.moDelivery;
                MethodObtainView moDelivery = ViewBindings.findChildViewById(view, id);
                if (moDelivery != null) {
                    id = ViewIds.moDeliveryHour;
                    MethodObtainView moDeliveryHour = ViewBindings.findChildViewById(view, id);
                    if (moDeliveryHour != null) {
                        id = ViewIds.moPartnerDelivery;
                        MethodObtainView moPartnerDelivery = ViewBindings.findChildViewById(view, id);
                        if (moPartnerDelivery != null) {
                            id = ViewIds.moPartnerPickup;
                            MethodObtainView moPartnerPickup = ViewBindings.findChildViewById(view, id);
                            if (moPartnerPickup != null) {
                                id = ViewIds.moPickup;
                                MethodObtainView moPickup = ViewBindings.findChildViewById(view, id);
                                if (moPickup != null) {
                                    id = ViewIds.tvWarning;
                                    MaterialTextView tvWarning = ViewBindings.findChildViewById(view, id);
                                    if (tvWarning != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // the root cast throws ClassCastException if the given
                                        // view is not a ConstraintLayout.
                                        return new DeliveryMethodsBinding((ConstraintLayout) view, actionBar, loading, moDelivery, moDeliveryHour, moPartnerDelivery, moPartnerPickup, moPickup, tvWarning);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if actionBar, clLoading and moDelivery exist but moDeliveryHour does not, id
        // equals ViewIds.moDeliveryHour here and the message ends with that resource's full name.
        // getResourceName itself throws if the id is unknown to the resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
