/*
 * Wraps a layout whose root is itself an ActivePromoView, so the root and the promoView field are
 * the same object. inflate builds that view and then defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.ActivePromoView;

public final class ItemActivePromoBinding implements ViewBinding {

    @NonNull
    public static ItemActivePromoBinding bind(@NonNull View rootView) {
        // The explicit check gives a named exception even though the parameter is annotated
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ActivePromoView activePromoView = (ActivePromoView) rootView;
        return new ItemActivePromoBinding(activePromoView, activePromoView);
    }

    @NonNull
    public static ItemActivePromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        View obj = inflater.inflate(LayoutIds.item_active_promo, parent, false);
        // Inflation never attaches directly; when z is true the view is added to parent
        // afterwards, so parent must be non-null in that case.
        if (z) parent.addView(obj);
        return bind(obj);
    }

    private ItemActivePromoBinding(@NonNull ActivePromoView rootView, @NonNull ActivePromoView promoView) {
        this.rootView = rootView;
        this.promoView = promoView;
    }

    @NonNull
    public final ActivePromoView promoView;

    @NonNull
    private final ActivePromoView rootView;

    @Override
    @NonNull
    public ActivePromoView getRoot() {
        return rootView;
    }
}
