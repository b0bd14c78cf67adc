/*
 * Gives typed access to a brand list and its caption inside one view. The view is made either by
 * inflating the brands layout into a parent or by binding a view that already holds it. Both paths
 * end in bind, which finds each child by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandsLayoutBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView brandsList;

    public final TextView captionText;

    private BrandsLayoutBinding(View rootView, RecyclerView brandsList, TextView captionText) {
        this.rootView = rootView;
        this.brandsList = brandsList;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BrandsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout goes straight into parent, and parent itself becomes the root, so a null
        // parent is refused with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.view_brands_layout, parent);
        return bind(parent);
    }

    public static BrandsLayoutBinding bind(View rootView) {
        int id;
        View view;
        // id is set before each search, so breaking out leaves it naming the first view not found,
        // for the exception below.
        missingId:
        {
            id = ViewIds.rvBrands;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            RecyclerView brandsList = (RecyclerView) view;
            id = ViewIds.tvBrandsCaption;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            TextView captionText = (TextView) view;
            return new BrandsLayoutBinding(rootView, brandsList, captionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
