/*
 * Binds an already-inflated app rating layout to typed fields: cancel and submit buttons, a plain
 * curtain view, four guidelines, an icon, a rating bar and three text views. The class offers only
 * bind, so it must be given a root view that was inflated already. bind checks the twelve children
 * one after another, each check nested under the previous success. It either returns a complete
 * binding or throws a NullPointerException naming the first view it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class DialogRateAppBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View curtain;

    /**
     * Guidelines are ConstraintLayout helpers that draw nothing, yet bind requires each of the
     * four. A layout without one makes bind throw.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glEnd;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glStart;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline glTop;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIconApp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar rbRatingApp;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCompleteTitle;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescriptionApp;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitleApp;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private DialogRateAppBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull com.google.android.material.button.MaterialButton btnCancel,
            @NonNull com.google.android.material.button.MaterialButton btnSubmit,
            @NonNull View curtain,
            @NonNull androidx.constraintlayout.widget.Guideline glBottom,
            @NonNull androidx.constraintlayout.widget.Guideline glEnd,
            @NonNull androidx.constraintlayout.widget.Guideline glStart,
            @NonNull androidx.constraintlayout.widget.Guideline glTop,
            @NonNull androidx.appcompat.widget.AppCompatImageView ivIconApp,
            @NonNull androidx.appcompat.widget.AppCompatRatingBar rbRatingApp,
            @NonNull com.google.android.material.textview.MaterialTextView tvCompleteTitle,
            @NonNull com.google.android.material.textview.MaterialTextView tvDescriptionApp,
            @NonNull com.google.android.material.textview.MaterialTextView tvTitleApp) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.curtain = curtain;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.glTop = glTop;
        this.ivIconApp = ivIconApp;
        this.rbRatingApp = rbRatingApp;
        this.tvCompleteTitle = tvCompleteTitle;
        this.tvDescriptionApp = tvDescriptionApp;
        this.tvTitleApp = tvTitleApp;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateAppBinding bind(@NonNull View rootView) {
        // The order of lookups below decides which id is reported when several views are missing:
        // the earliest in this sequence is reported.
        int id = ViewIds.btnCancel;
        com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = ViewIds.btnSubmit;
            com.google.android.material.button.MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = ViewIds.curtain;
                // Because the target type is plain View, this lookup can only fail by absence,
                // never by a wrong class.
                View curtain = ViewBindings.findChildViewById(rootView, id);
                if (curtain != null) {
                    id = ViewIds.glBottom;
                    androidx.constraintlayout.widget.Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
                    if (glBottom != null) {
                        id = ViewIds.glEnd;
                        androidx.constraintlayout.widget.Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
                        if (glEnd != null) {
                            id = ViewIds.glStart;
                            androidx.constraintlayout.widget.Guideline glStart = ViewBindings.findChildViewById(rootView, id);
                            if (glStart != null) {
                                id = ViewIds.glTop;
                                androidx.constraintlayout.widget.Guideline glTop = ViewBindings.findChildViewById(rootView, id);
                                if (glTop != null) {
                                    id = ViewIds.ivIconApp;
                                    androidx.appcompat.widget.AppCompatImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
                                    if (ivIconApp != null) {
                                        id = ViewIds.rbRatingApp;
                                        // The cast from the generic lookup happens at this
                                        // assignment. A view of another class under this id throws
                                        // ClassCastException rather than the missing-view error.
                                        androidx.appcompat.widget.AppCompatRatingBar rbRatingApp = ViewBindings.findChildViewById(rootView, id);
                                        if (rbRatingApp != null) {
                                            id = ViewIds.tvCompleteTitle;
                                            com.google.android.material.textview.MaterialTextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvCompleteTitle != null) {
                                                id = ViewIds.tvDescriptionApp;
                                                com.google.android.material.textview.MaterialTextView tvDescriptionApp = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDescriptionApp != null) {
                                                    id = ViewIds.tvTitleApp;
                                                    com.google.android.material.textview.MaterialTextView tvTitleApp = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitleApp != null) {
                                                        // Reached only after all twelve lookups return
                                                        // non-null. The root cast to ConstraintLayout comes
                                                        // last, so a wrong root type shows up only once
                                                        // every child exists.
                                                        return new DialogRateAppBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnCancel, btnSubmit, curtain, glBottom, glEnd, glStart, glTop, ivIconApp, rbRatingApp, tvCompleteTitle, tvDescriptionApp, tvTitleApp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if a layout lacks glTop but has every view checked before it, id equals
        // ViewIds.glTop, and the thrown message names that resource.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
