package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout: {@code view_quantity_type_toggle}.
 */
public final class QuantityTypeToggleBinding implements ViewBinding {
    /**
     * root and container hold the same object, which is set from the one cast in bind.
     */
    private final RelativeLayout root;
    public final View buttonView;
    public final RelativeLayout container;
    public final MaterialTextView quantityText;
    public final MaterialTextView weightText;
    public final View maskView;

    private QuantityTypeToggleBinding(
            RelativeLayout rootView,
            View buttonView,
            RelativeLayout container,
            MaterialTextView quantityText,
            MaterialTextView weightText,
            View maskView
    ) {
        // Stores references to the mapped views in this binding instance.
        this.root = rootView;
        this.buttonView = buttonView;
        this.container = container;
        this.quantityText = quantityText;
        this.weightText = weightText;
        this.maskView = maskView;
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@code QuantityTypeToggleBinding} with all views mapped.
     * @throws NullPointerException if any required view is missing.
     */
    public static QuantityTypeToggleBinding bind(View rootView) {
        // Maps views dynamically using their resource ID.
        int viewId = ViewIds.button;
        View buttonView = ViewBindings.findChildViewById(rootView, viewId);
        if (buttonView != null) {
            // The root is stored both as root and as container, so both fields always refer to the
            // same RelativeLayout. The cast runs after the first lookup has succeeded, so a root
            // of the wrong type throws ClassCastException only when the button view exists.
            RelativeLayout container = (RelativeLayout) rootView;
            viewId = ViewIds.tvQuantity;
            MaterialTextView quantityText = ViewBindings.findChildViewById(rootView, viewId);
            if (quantityText != null) {
                viewId = ViewIds.tvWeight;
                MaterialTextView weightText = ViewBindings.findChildViewById(rootView, viewId);
                if (weightText != null) {
                    viewId = ViewIds.vMask;
                    View maskView = ViewBindings.findChildViewById(rootView, viewId);

                    if (maskView != null) {
                        // Returns a new binding instance with all mapped views.
                        return new QuantityTypeToggleBinding(
                                container,  // Root layout.
                                buttonView, // Button view.
                                container,  // Container (same as root in this case).
                                quantityText, // Quantity text view.
                                weightText,   // Weight text view.
                                maskView);    // Mask view.
                    }
                }
            }
        }

        // Throws an exception if mapping fails.
        String missingId = rootView
                .getResources()
                .getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates the {@code QuantityTypeToggleBinding} layout and optionally attaches it to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view group.
     * @param attachToParent If true, attaches the inflated view to the parent.
     * @return The bound view binding instance.
     */
    public static QuantityTypeToggleBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is inflated detached and then added manually below when requested, so bind
        // always receives the layout root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.view_quantity_type_toggle, parent, false);

        if (attachToParent) {
            // The view is attached before bind. If bind throws, the view remains in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Retrieves the root view of the QuantityTypeToggle layout.
     *
     * @return The root {@link RelativeLayout}.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
