/*
 * Binds the bug report gallery video cell, a MaterialCardView containing a MediaView. inflate
 * builds the card and passes it to bind, which finds the MediaView by id. If it is absent, control
 * leaves the labeled block and bind throws a NullPointerException whose message names the missing
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.qualevan.beagle.core.view.MediaView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBugReportGalleryVideoBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MediaView mediaView;

    private ItemBugReportGalleryVideoBinding(MaterialCardView rootView, MediaView mediaView) {
        this.rootView = rootView;
        this.mediaView = mediaView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemBugReportGalleryVideoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; a true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(LayoutIds.beagle_item_bug_report_gallery_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBugReportGalleryVideoBinding bind(View rootView) {
        int id;
        // On a null lookup this block is left before the return, with id still holding the
        // searched id.
        missingId: {
            id = ViewIds.beagle_media_view;
            MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            // A root that is not a MaterialCardView throws ClassCastException here.
            return new ItemBugReportGalleryVideoBinding((MaterialCardView) rootView, mediaView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
