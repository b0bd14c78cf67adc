/*
 * Binds a LinearLayout root holding one required MaterialButton; bind is the only factory, so the
 * view must already be inflated. A missing button throws NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.caldefen.R;

public final class PartnerDeliveryVariantsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton partnerDeliveryButton;

    private PartnerDeliveryVariantsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton partnerDeliveryButton) {
        this.rootView = rootView;
        this.partnerDeliveryButton = partnerDeliveryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerDeliveryVariantsBinding bind(@NonNull View rootView) {
        int id = R.id.partnerDeliveryButton;
        MaterialButton partnerDeliveryButton = ViewBindings.findChildViewById(rootView, id);
        if (partnerDeliveryButton == null) {
            // getResourceName turns the numeric ID into its package:type/name form for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the button is found, so a root of the wrong type throws
        // ClassCastException only when the child exists.
        return new PartnerDeliveryVariantsBinding((LinearLayout) rootView, partnerDeliveryButton);
    }
}
