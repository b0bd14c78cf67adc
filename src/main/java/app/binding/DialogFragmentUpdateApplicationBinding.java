/*
 * Binds the update-application dialog: confirm and ignore buttons, a title and a message, a
 * curtain view, and four guidelines. bind resolves each child id against the root in a fixed
 * order. It builds the binding only when all nine children are present; otherwise it throws,
 * naming the first id not found. The fields are public and final, so each one keeps the view found
 * at bind time.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class DialogFragmentUpdateApplicationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton confirmButton;

    public final MaterialButton ignoreButton;

    /**
     * Guidelines are required like the other children: if any of the four is absent from the
     * layout, bind throws even when the text views and buttons exist.
     */
    public final Guideline bottomGuideline;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final Guideline topGuideline;

    public final MaterialTextView messageView;

    public final MaterialTextView titleView;

    public final View curtain;

    private DialogFragmentUpdateApplicationBinding(ConstraintLayout rootView, MaterialButton confirmButton,
            MaterialButton ignoreButton, Guideline bottomGuideline, Guideline endGuideline,
            Guideline startGuideline, Guideline topGuideline, MaterialTextView messageView,
            MaterialTextView titleView, View curtain) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.ignoreButton = ignoreButton;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.messageView = messageView;
        this.titleView = titleView;
        this.curtain = curtain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentUpdateApplicationBinding bind(View rootView) {
        int id;
        // Each lookup below writes id first and then searches. A null result breaks out with id
        // naming that child, which skips the constructor call.
        missingId: {
            id = ViewIds.btnConfirm;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = ViewIds.btnIgnore;
            MaterialButton ignoreButton = ViewBindings.findChildViewById(rootView, id);
            if (ignoreButton == null) {
                break missingId;
            }
            id = ViewIds.glBottom;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }
            // Lookups resolve relative to the given root, so id names shared with other bindings,
            // such as glEnd or tvTitle, find this layout's own views.
            id = ViewIds.glEnd;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            id = ViewIds.glStart;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }
            id = ViewIds.glTop;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }
            id = ViewIds.tvMessage;
            MaterialTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = ViewIds.vCurtain;
            View vCurtain = ViewBindings.findChildViewById(rootView, id);
            if (vCurtain == null) {
                break missingId;
            }
            // Cast to ConstraintLayout only once every child is confirmed; a root of another type
            // then throws ClassCastException.
            return new DialogFragmentUpdateApplicationBinding((ConstraintLayout) rootView, confirmButton, ignoreButton, bottomGuideline,
                    endGuideline, startGuideline, topGuideline, messageView, titleView, vCurtain);
        }
        // On the error path, id holds the failing id. For a layout that has every view except
        // glTop, bind passes the first five lookups and reports the resource name of
        // ViewIds.glTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
