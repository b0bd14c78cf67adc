/*
 * Binds a dialog layout rooted in a ConstraintLayout with a button, a curtain view and a
 * description text. bind looks up the three children in order and builds the binding only when all
 * exist. Otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClearlyDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton clearlyButton;

    public final View curtain;

    public final MaterialTextView description;

    private ClearlyDialogBinding(
        ConstraintLayout constraintLayout,
        MaterialButton materialButton,
        View view,
        MaterialTextView materialTextView
    ) {
        rootView = constraintLayout;
        clearlyButton = materialButton;
        curtain = view;
        description = materialTextView;
    }

    /**
     * curtain is kept as a plain View, so any view class with that ID is accepted. The button and
     * description must be a MaterialButton and a MaterialTextView, or their casts fail.
     */
    public static ClearlyDialogBinding bind(View view) {
        // Reused to carry the failing ID: it is overwritten by the description or curtain ID when
        // that lookup returns null.
        int clearlyButtonId = ViewIds.btnClearly;
        MaterialButton clearlyButton = (MaterialButton) ViewBindings.findChildViewById(view, clearlyButtonId);

        if (clearlyButton != null) {
            int curtainId = ViewIds.curtain;
            View curtain = ViewBindings.findChildViewById(view, curtainId);

            if (curtain != null) {
                int descriptionId = ViewIds.tvDescription;
                MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(view, descriptionId);

                if (description != null) {
                    return new ClearlyDialogBinding((ConstraintLayout) view, clearlyButton, curtain, description);
                }

                clearlyButtonId = descriptionId;
            } else {
                clearlyButtonId = curtainId;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(clearlyButtonId)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
