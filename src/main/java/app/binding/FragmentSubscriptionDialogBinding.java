/*
 * Binds an already inflated layout to typed fields for later use. bind looks up three required
 * children under a LinearLayout root in a fixed order, wraps the third one in a LoadingBinding,
 * and returns one holder with every field set. There is no inflate method, so callers pass in a
 * root they created themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import ru.caldefen.R;

/**
 * Binding of the subscription offer sheet (fragment_subscription_dialog): the close button, the
 * subscribe button and the loading overlay.
 */
public final class FragmentSubscriptionDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView closeButton;

    public final MaterialButton subscribeButton;

    /**
     * Holds a nested binding built from the included subtree, not a raw view.
     */
    public final LoadingBinding clLoading;

    private FragmentSubscriptionDialogBinding(LinearLayout rootView, ImageView closeButton,
            MaterialButton subscribeButton, LoadingBinding clLoading) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.clLoading = clLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSubscriptionDialogBinding bind(View rootView) {
        // id always holds the id tried last, so after a break the message names the first absent
        // child; e.g. with closeButton present and subscribeButton absent, it names
        // subscribeButton and clLoading is never checked.
        int id;
        missingId:
        {
            id = ViewIds.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.subscribeButton;
            MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }
            id = ViewIds.clLoading;
            // Looked up as a plain View and handed to LoadingBinding.bind, so the nested binding
            // is built from that subtree.
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            // The cast needs a LinearLayout root; any other root type throws ClassCastException,
            // but only after all three lookups succeed.
            return new FragmentSubscriptionDialogBinding((LinearLayout) rootView, closeButton,
                    subscribeButton, LoadingBinding.bind(clLoading));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
