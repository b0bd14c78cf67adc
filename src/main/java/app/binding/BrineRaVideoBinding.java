/*
 * Wraps a video banner card layout, exposing its play icon and thumbnail image views with the card
 * itself as root. inflate creates the layout detached, optionally attaches it, then hands it to
 * bind. bind resolves the children by ID in a fixed order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrineRaVideoBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final AppCompatImageView playIcon;

    public final AppCompatImageView thumbnail;

    private BrineRaVideoBinding(MaterialCardView rootView, AppCompatImageView playIcon,
            AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static BrineRaVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand returns the inflated
        // root itself rather than the parent, and bind needs that root. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.item_special_banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BrineRaVideoBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            id = ViewIds.ivPlay;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatImageView playIcon = (AppCompatImageView) view;
            id = ViewIds.ivThumbnail;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatImageView thumbnail = (AppCompatImageView) view;
            // The root is cast to MaterialCardView, so binding any other root type throws
            // ClassCastException.
            return new BrineRaVideoBinding((MaterialCardView) rootView, playIcon, thumbnail);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
