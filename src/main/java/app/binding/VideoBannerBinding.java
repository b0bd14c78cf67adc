/*
 * Binds a video banner item: a shaped banner image and a play icon in a FrameLayout root. inflate
 * builds it detached, adds it to parent if asked, and passes the new root to bind. bind then looks
 * up the image and icon by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBannerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ShapeableImageView bannerImage;

    public final ImageView playIcon;

    private VideoBannerBinding(FrameLayout rootView, ShapeableImageView bannerImage,
            ImageView playIcon) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.playIcon = playIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated with attachToParent false so inflate returns the row itself, which
        // is what bind must receive. Attaching afterwards needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_video_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoBannerBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            id = ViewIds.ivBanner;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The banner image must be a ShapeableImageView, while the play icon only needs to be
            // an ImageView, so any subclass fits there.
            ShapeableImageView bannerImage = (ShapeableImageView) view;
            id = ViewIds.ivPlay;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ImageView playIcon = (ImageView) view;
            return new VideoBannerBinding((FrameLayout) rootView, bannerImage, playIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
