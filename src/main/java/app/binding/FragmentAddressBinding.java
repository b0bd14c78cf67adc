/*
 * Binds an already inflated address screen with a LinearLayout root: a toolbar, an address list,
 * an error text, an included delivery-variants block and a continue button. bind finds the five
 * children in a fixed order, stops at the first one that is missing and throws with its resource
 * name. The toolbar and the delivery-variants block are held as plain views during the lookups.
 * They are wrapped in their own bindings only in the return statement, after every lookup has
 * succeeded.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

/**
 * Holds references that are fixed once bind returns. There is no inflate method, so callers must
 * pass a view that is already inflated.
 */
public final class FragmentAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBackTitleBinding actionBar;

    @NonNull
    public final RecyclerView rvAddress;

    @NonNull
    public final MaterialTextView tvErrorText;

    @NonNull
    public final PartnerDeliveryVariantsBinding includePartnerDeliveryVariants;

    @NonNull
    public final MaterialButton btnContinue;

    private FragmentAddressBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarBackTitleBinding actionBar, @NonNull RecyclerView rvAddress,
            @NonNull MaterialTextView tvErrorText,
            @NonNull PartnerDeliveryVariantsBinding includePartnerDeliveryVariants,
            @NonNull MaterialButton btnContinue) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.rvAddress = rvAddress;
        this.tvErrorText = tvErrorText;
        this.includePartnerDeliveryVariants = includePartnerDeliveryVariants;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.actionBar;
            // Kept as a plain View; it becomes a ToolbarBackTitleBinding only when the constructor
            // arguments are evaluated.
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ViewIds.rvAddress;
            RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            id = ViewIds.tvErrorText;
            MaterialTextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = ViewIds.includePartnerDeliveryVariants;
            View includePartnerDeliveryVariants = ViewBindings.findChildViewById(rootView, id);
            if (includePartnerDeliveryVariants == null) {
                break missingId;
            }

            id = ViewIds.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The nested binds run after all five outer lookups. A view missing inside the toolbar
            // or the delivery-variants layout is therefore detected only once the outer views are
            // all present, and any such failure comes from those classes' bind methods, not from
            // the message below.
            return new FragmentAddressBinding((LinearLayout) rootView,
                    ToolbarBackTitleBinding.bind(actionBar), rvAddress, tvErrorText,
                    PartnerDeliveryVariantsBinding.bind(includePartnerDeliveryVariants), btnContinue);
        }
        // Reached only through a break. Example: with only the continue button missing, id holds
        // ViewIds.btnContinue and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
