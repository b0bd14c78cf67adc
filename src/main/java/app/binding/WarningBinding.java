/*
 * Binds the warning layout, a FrameLayout root holding one MaterialTextView. CouponsBinding uses
 * it for its included warning view. bind casts the root and requires tvWarning, throwing with its
 * resource name when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class WarningBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView, cast from it in bind.
     */
    public final FrameLayout warningContainer;

    public final MaterialTextView tvWarning;

    private WarningBinding(
        FrameLayout rootView,
        FrameLayout warningContainer,
        MaterialTextView tvWarning
    ) {
        this.rootView = rootView;
        this.warningContainer = warningContainer;
        this.tvWarning = tvWarning;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static WarningBinding bind(View rootView) {
        int id;
        // The cast comes before the lookup, so a root of the wrong type fails with
        // ClassCastException before tvWarning is checked.
        FrameLayout warningContainer = (FrameLayout)rootView;
        id = ViewIds.tvWarning;

        MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
        if (tvWarning == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new WarningBinding((FrameLayout) rootView, warningContainer, tvWarning);
    }


}
