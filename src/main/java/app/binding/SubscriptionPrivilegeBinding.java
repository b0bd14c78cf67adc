/*
 * Binds one subscription privilege item: a MaterialCardView root with a ConstraintLayout, an image
 * and a text among its descendants. inflate creates the card from
 * LayoutIds.item_subscription_privilege, optionally attaches it, and passes it to bind. bind
 * resolves the three children in order and fails on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SubscriptionPrivilegeBinding implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * Found by ViewIds.clSubscriptionPrivilege below the card root, so it is a different view from
     * rootView.
     */
    public final ConstraintLayout clSubscriptionPrivilege;

    public final AppCompatImageView ivImage;

    public final MaterialTextView tvText;

    private SubscriptionPrivilegeBinding(
        MaterialCardView rootView,
        ConstraintLayout clSubscriptionPrivilege,
        AppCompatImageView ivImage,
        MaterialTextView tvText
    ) {
        this.rootView = rootView;
        this.clSubscriptionPrivilege = clSubscriptionPrivilege;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static SubscriptionPrivilegeBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
            // With false, inflate returns the card itself rather than the parent, which bind needs
            // for its MaterialCardView cast.
            android.view.View root = inflater.inflate(LayoutIds.item_subscription_privilege, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    public static SubscriptionPrivilegeBinding bind(View rootView) {
        int id;
        // The block exits through break on any missing child, and id then still names that child
        // for the exception after the block.
        missingId: {
            id = ViewIds.clSubscriptionPrivilege;
            ConstraintLayout clSubscriptionPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (clSubscriptionPrivilege == null) {
                break missingId;
            }

            id = ViewIds.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                // For example, when clSubscriptionPrivilege is found but ivImage is not, the break
                // happens with id equal to ViewIds.ivImage. tvText is never searched, and the
                // message names the resource for ivImage.
                break missingId;
            }

            id = ViewIds.tvText;
            MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new SubscriptionPrivilegeBinding(
                    (MaterialCardView) rootView,
                    clSubscriptionPrivilege,
                    ivImage,
                    tvText
            );
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


}
