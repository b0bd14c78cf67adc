/*
 * Wraps an already inflated layout whose root is a ConstraintLayout, finds its one required
 * ImageButton child and exposes both; bind throws rather than return a binding without the button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackButtonBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageButton btnBack;

    private BackButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageButton btnBack
    ) {
        this.root = root;
        this.btnBack = btnBack;
    }

    @NonNull
    public static BackButtonBinding bind(@NonNull View rootView) {
        int viewId = ViewIds.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
        if (btnBack != null) {
            return new BackButtonBinding((ConstraintLayout) rootView, btnBack);
        }
        // Reached only when the button was not found; getResourceName turns the numeric id into
        // its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
