/*
 * Binds a MaterialCardView item whose children are two MaterialTextViews, an AppCompatImageView, a
 * nested ConstraintLayout and a Guideline. inflate builds LayoutIds.item_subscription_category
 * unattached, optionally adds it to parent, and passes the root to bind. bind requires all five
 * children by id, the Guideline included even though it only positions other views. It builds the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionCategoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Looked up under btnCategory but typed as a MaterialTextView, not as a button.
     */
    @NonNull
    public final MaterialTextView btnCategory;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Comes from the id clSubscriptionPrivilege, an inner ConstraintLayout inside the card root.
     */
    @NonNull
    public final ConstraintLayout subscriptionPrivilegeLayout;

    @NonNull
    public final MaterialTextView text;

    @NonNull
    public final Guideline startGuideline;

    /**
     * Parameter order differs from field declaration order. bind passes btnCategory, the privilege
     * layout, the guideline, image, then text; because btnCategory and text share a type, swapping
     * them would compile silently.
     */
    private SubscriptionCategoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView btnCategory,
            @NonNull ConstraintLayout subscriptionPrivilegeLayout,
            @NonNull Guideline startGuideline, @NonNull AppCompatImageView image,
            @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.btnCategory = btnCategory;
        this.subscriptionPrivilegeLayout = subscriptionPrivilegeLayout;
        this.startGuideline = startGuideline;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_subscription_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionCategoryBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        // Ids are checked in the order btnCategory, clSubscriptionPrivilege, glStart, ivImage,
        // tvText. If glStart is absent, the message names glStart and the last two are never
        // searched.
        missingId: {
            id = ViewIds.btnCategory;
            MaterialTextView btnCategory = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCategory == null) {
                break missingId;
            }

            id = ViewIds.clSubscriptionPrivilege;
            ConstraintLayout subscriptionPrivilegeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPrivilegeLayout == null) {
                break missingId;
            }

            id = ViewIds.glStart;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ViewIds.ivImage;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.tvText;
            MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, otherwise this cast throws ClassCastException.
            return new SubscriptionCategoryBinding((MaterialCardView) rootView, btnCategory,
                    subscriptionPrivilegeLayout, startGuideline, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
