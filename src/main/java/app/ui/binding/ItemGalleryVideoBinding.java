/*
 * Binds the gallery video cell, a MaterialCardView holding a ConstraintLayout and a MediaView.
 * inflate builds the card and passes it to bind, which finds the ConstraintLayout and then the
 * MediaView by id. The first null lookup ends the labeled block with id set to that view's id, and
 * bind throws a NullPointerException naming the resource. Otherwise both fields are non-null when
 * the binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.qualevan.beagle.core.view.MediaView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGalleryVideoBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final ConstraintLayout constraintLayout;

    public final MediaView mediaView;

    private ItemGalleryVideoBinding(MaterialCardView rootView,
            ConstraintLayout constraintLayout, MediaView mediaView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.mediaView = mediaView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemGalleryVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(LayoutIds.beagle_item_gallery_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGalleryVideoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks here to the error path; when both views are absent, the
        // ConstraintLayout is reported because it is searched first.
        missingId: {
            id = ViewIds.beagle_constraint_layout;
            // The cast precedes the null check, so a view with this id but of another type throws
            // ClassCastException instead of the missing-id error.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds.beagle_media_view;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView throws ClassCastException here.
            return new ItemGalleryVideoBinding((MaterialCardView) rootView, constraintLayout,
                    mediaView);
        }
        // The numeric id becomes its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
