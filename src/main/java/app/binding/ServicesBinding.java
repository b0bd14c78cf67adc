/*
 * Binds the services list of a special-banner shop layout. The root is held as a plain View
 * because inflate makes the caller's parent the root rather than the inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServicesBinding implements ViewBinding {
    private final View rootView;

    public final RecyclerView servicesList;

    private ServicesBinding(View view, RecyclerView recyclerView) {
        rootView = view;
        servicesList = recyclerView;
    }

    public static ServicesBinding bind(View view) {
        int servicesListId = ViewIds.rvServices;
        RecyclerView servicesList = (RecyclerView) ViewBindings.findChildViewById(view, servicesListId);

        if (servicesList != null) {
            // The view passed in is stored as is, with no cast, so any View subclass can be the
            // root.
            return new ServicesBinding(view, servicesList);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(servicesListId)));
    }

    public static ServicesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the layout is attached to it and then bound through it. A
        // null parent fails with a NullPointerException whose message is parent, before any
        // inflation happens.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }

        // The layout is inflated into the parent, which then serves as the root.
        layoutInflater.inflate(LayoutIds.view_special_banner_shop_services, viewGroup);

        return bind(viewGroup);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
