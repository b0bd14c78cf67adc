/*
 * Wraps an inflated accept-dialog view tree and exposes its ten required child views as final
 * fields, so callers skip repeated lookups. The static bind method is the only way to build an
 * instance. It looks up each child by id in a fixed order, and only when all are found does it
 * call the private constructor, with the root cast to ConstraintLayout. If any lookup fails, bind
 * throws instead of returning a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class AcceptDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton acceptButton;

    public final MaterialButton cancelButton;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final ProgressBar progressBar;

    public final Space bottomSpace;

    public final MaterialTextView bodyView;

    public final MaterialTextView descriptionView;

    public final MaterialTextView titleView;

    public final View curtain;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private AcceptDialogBinding(ConstraintLayout rootView, MaterialButton acceptButton,
            MaterialButton cancelButton, Guideline endGuideline, Guideline startGuideline,
            ProgressBar progressBar, Space bottomSpace, MaterialTextView bodyView,
            MaterialTextView descriptionView, MaterialTextView titleView, View curtain) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.progressBar = progressBar;
        this.bottomSpace = bottomSpace;
        this.bodyView = bodyView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.curtain = curtain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AcceptDialogBinding bind(View rootView) {
        int id;
        // Labeled block: each lookup breaks out on null and skips the return, so control falls to
        // the error path below with id still holding the id that failed.
        missingId: {
            // id is set before each lookup rather than after, so a break names the view just
            // searched for. If acceptButton is found but cancelButton is missing, id ends as
            // ViewIds.btnCancel.
            id = ViewIds.btnAccept;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }
            id = ViewIds.btnCancel;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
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
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ViewIds.spaceBottom;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }
            id = ViewIds.tvBody;
            MaterialTextView bodyView = ViewBindings.findChildViewById(rootView, id);
            if (bodyView == null) {
                break missingId;
            }
            id = ViewIds.tvDescription;
            MaterialTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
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
            // The cast runs only after every child is found, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            return new AcceptDialogBinding((ConstraintLayout) rootView, acceptButton, cancelButton, endGuideline,
                    startGuideline, progressBar, bottomSpace, bodyView, descriptionView, titleView, vCurtain);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message, and throws Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
