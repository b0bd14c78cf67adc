/*
 * Wraps the change-payment dialog view, whose root is itself a MaterialCardView, and exposes its
 * three buttons and two text views. inflate builds the tree from a layout resource and hands it to
 * bind. bind checks each child id in turn and throws, naming the first one absent, so callers
 * never get a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ChangePaymentDialogBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialButton changePaymentButton;

    public final MaterialButton closeButton;

    public final MaterialButton stayButton;

    /**
     * The same object as the root; bind stores rootView twice, once here and once as rootView.
     */
    public final MaterialCardView cardView;

    public final MaterialTextView messageView;

    public final MaterialTextView titleView;

    private ChangePaymentDialogBinding(MaterialCardView rootView, MaterialButton changePaymentButton,
            MaterialButton closeButton, MaterialButton stayButton,
            MaterialCardView cardView, MaterialTextView messageView,
            MaterialTextView titleView) {
        this.rootView = rootView;
        this.changePaymentButton = changePaymentButton;
        this.closeButton = closeButton;
        this.stayButton = stayButton;
        this.cardView = cardView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ChangePaymentDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.btnChangePayment;
            MaterialButton changePaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (changePaymentButton == null) {
                break missingId;
            }
            id = ViewIds.btnClose;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = ViewIds.btnStay;
            MaterialButton stayButton = ViewBindings.findChildViewById(rootView, id);
            if (stayButton == null) {
                break missingId;
            }
            // The cast comes after the three button lookups. A non-MaterialCardView root that
            // lacks a button is reported as a missing view, while one that has all three buttons
            // fails here with ClassCastException.
            MaterialCardView cardView = (MaterialCardView) rootView;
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
            return new ChangePaymentDialogBinding((MaterialCardView) rootView, changePaymentButton, closeButton,
                    stayButton, cardView, messageView, titleView);
        }
        // Only reached through a break, with id naming the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChangePaymentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build the root's layout
        // params from parent without adding it yet. Attaching is done by hand below, so bind
        // always receives the inflated root itself and not the parent.
        View root = inflater.inflate(LayoutIds.dialog_change_payment_variant, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
