/*
 * Binds an already-inflated success dialog layout with a ConstraintLayout root, a done button and
 * a title text. There is no inflate method, so the dialog's view must be created elsewhere and
 * passed to bind. bind finds both children or throws, naming the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class SuccessDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnDone;

    public final MaterialTextView tvSuccessTitle;

    private SuccessDialogBinding(
        ConstraintLayout rootView,
        MaterialButton btnDone,
        MaterialTextView tvSuccessTitle
    ) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.tvSuccessTitle = tvSuccessTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SuccessDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.btnDone;
            // Looked up first, so if both children are missing, the error names the resource for
            // ViewIds.btnDone.
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = ViewIds.tvSuccessTitle;
            MaterialTextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessTitle == null) {
                break missingId;
            }

            // Both lookups passed. The root must also be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new SuccessDialogBinding(
                    (ConstraintLayout) rootView,
                    btnDone,
                    tvSuccessTitle
            );
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


}
