/*
 * Binds a special-banner layout that shows shops through a card, a map view, a list and two texts.
 * inflate merges the layout's views into the given parent and binds that parent, so the returned
 * root is the parent rather than a new view. bind can also wrap an existing view holding these
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.yandex.mapkit.mapview.MapView;

import java.util.Objects;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSpecialBannerMapBinding implements ViewBinding {
    private final View rootView;
    public final MaterialCardView shopsCard;
    public final MapView map;
    public final RecyclerView shopsList;
    public final MaterialTextView openMapText;
    public final MaterialTextView title;

    private ViewSpecialBannerMapBinding(View rootView, MaterialCardView shopsCard, MapView map, RecyclerView shopsList, MaterialTextView openMapText, MaterialTextView title) {
        this.rootView = rootView;
        this.shopsCard = shopsCard;
        this.map = map;
        this.shopsList = shopsList;
        this.openMapText = openMapText;
        this.title = title;
    }

    /**
     * Checks cvShops, mvShops, rvShops, tvOpenMap and tvTitle in that order and throws on the
     * first absent one, with id still holding its ID. For example, a missing rvShops leaves both
     * text views unchecked.
     */
    public static ViewSpecialBannerMapBinding bind(View rootView) {
        int id;
        id = ViewIds.cvShops;
        MaterialCardView shopsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (shopsCard != null) {
            id = ViewIds.mvShops;
            MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
            if (map != null) {
                id = ViewIds.rvShops;
                RecyclerView shopsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (shopsList != null) {
                    id = ViewIds.tvOpenMap;
                    MaterialTextView openMapText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (openMapText != null) {
                        id = ViewIds.tvTitle;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ViewSpecialBannerMapBinding(rootView, shopsCard, map, shopsList, openMapText, title);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ViewSpecialBannerMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A real parent is needed because the two-argument inflate attaches the views to it and
        // bind then searches it. A null parent fails here with the message parent, before any
        // inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_special_banner_map, parent);
        // Binding the parent means rootView and getRoot refer to the caller's container, so the
        // children are searched among whatever views that container already holds.
        return ViewSpecialBannerMapBinding.bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
