/*
 * Wraps a layout whose root view is a FavoriteProductView; there are no child lookups, and both
 * rootView and productView reference that root. inflate inflates LayoutIds.item_favorite_product
 * and hands the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.FavoriteProductView;

public final class ItemFavoriteProductBinding implements ViewBinding {

    @NonNull
    public static ItemFavoriteProductBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is of some other type.
        FavoriteProductView favoriteProductView = (FavoriteProductView) rootView;
        return new ItemFavoriteProductBinding(favoriteProductView, favoriteProductView);
    }

    @NonNull
    public static ItemFavoriteProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflating with attachToRoot false keeps obj as the inflated view itself, which bind
        // needs to cast. When z is true the view is attached afterwards, so parent must then be
        // non-null.
        View obj = inflater.inflate(LayoutIds.item_favorite_product, parent, false);
        if (z) parent.addView(obj);
        return bind(obj);
    }

    private ItemFavoriteProductBinding(@NonNull FavoriteProductView rootView, @NonNull FavoriteProductView productView) {
        this.rootView = rootView;
        this.productView = productView;
    }

    @NonNull
    public final FavoriteProductView productView;

    @NonNull
    private final FavoriteProductView rootView;

    @Override
    @NonNull
    public FavoriteProductView getRoot() {
        return rootView;
    }
}
