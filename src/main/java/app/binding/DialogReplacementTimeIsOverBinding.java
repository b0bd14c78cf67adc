/*
 * Wraps the card-rooted dialog layout from LayoutIds.dialog_replacement_time_is_over, exposing an
 * OK button, an inner ConstraintLayout, two text views and the root card. inflate builds the tree
 * without attaching, optionally adds it to the parent, then hands the root to bind. bind resolves
 * the children in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogReplacementTimeIsOverBinding implements ViewBinding {

    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnOk;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;

    /**
     * Same object as rootView. bind assigns it from the cast root rather than searching for it.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvDialog;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvMessageSent;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvText;

    private DialogReplacementTimeIsOverBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull com.google.android.material.button.MaterialButton btnOk,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout cl,
            @NonNull com.google.android.material.card.MaterialCardView cvDialog,
            @NonNull com.google.android.material.textview.MaterialTextView tvMessageSent,
            @NonNull com.google.android.material.textview.MaterialTextView tvText) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.cl = cl;
        this.cvDialog = cvDialog;
        this.tvMessageSent = tvMessageSent;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReplacementTimeIsOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the card root instead of the parent; the parent
        // only supplies layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.dialog_replacement_time_is_over, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogReplacementTimeIsOverBinding bind(@NonNull View rootView) {
        int id = ViewIds.btnOk;
        com.google.android.material.button.MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            id = ViewIds.cl;
            androidx.constraintlayout.widget.ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl != null) {
                // Taken from the root, because child lookup never matches the root's own id. A
                // root that is not a MaterialCardView throws ClassCastException here, after btnOk
                // and cl were found.
                com.google.android.material.card.MaterialCardView cvDialog = (com.google.android.material.card.MaterialCardView) rootView;
                id = ViewIds.tvMessageSent;
                com.google.android.material.textview.MaterialTextView tvMessageSent = ViewBindings.findChildViewById(rootView, id);
                if (tvMessageSent != null) {
                    id = ViewIds.tvText;
                    com.google.android.material.textview.MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
                    if (tvText != null) {
                        return new DialogReplacementTimeIsOverBinding((com.google.android.material.card.MaterialCardView) rootView, btnOk, cl, cvDialog, tvMessageSent, tvText);
                    }
                }
            }
        }
        // id names the lookup that failed. For example, it is ViewIds.tvText when only that view
        // is absent, and the message carries its resource name.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
