/*
 * Binds a layout whose root is a LinearLayout holding an add-to-basket button, a dismiss
 * container, two product lists and a ComboProductsListTitle for each list. bind checks the six
 * children in a fixed order and returns an instance only once all are found. Otherwise it throws
 * with the ID of the first one missing. Fields are public and final, so callers read the views
 * directly, and getRoot gives back the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ComboProductsListTitle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrineRa implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton addToBasketButton;

    /**
     * Looked up by the btn_dismiss_dialog ID but typed as a FrameLayout, so the view with that ID
     * must be a FrameLayout or bind fails with ClassCastException.
     */
    public final FrameLayout dismissContainer;

    public final RecyclerView productsFirstList;

    public final RecyclerView productsSecondList;

    public final ComboProductsListTitle productsFirstTitle;

    public final ComboProductsListTitle productsSecondTitle;

    private BrineRa(
        LinearLayout linearLayout,
        MaterialButton materialButton,
        FrameLayout frameLayout,
        RecyclerView recyclerView,
        RecyclerView recyclerView2,
        ComboProductsListTitle comboProductsListTitle,
        ComboProductsListTitle comboProductsListTitle2
    ) {
        rootView = linearLayout;
        addToBasketButton = materialButton;
        dismissContainer = frameLayout;
        productsFirstList = recyclerView;
        productsSecondList = recyclerView2;
        productsFirstTitle = comboProductsListTitle;
        productsSecondTitle = comboProductsListTitle2;
    }

    public static BrineRa bind(View view) {
        // Starts as the button's ID and is overwritten in each failing branch, so at the throw it
        // names the first view that was not found.
        int addToBasketButtonId = ViewIds.btnAddToBasket;
        MaterialButton addToBasketButton = (MaterialButton) ViewBindings.findChildViewById(view, addToBasketButtonId);

        if (addToBasketButton != null) {
            int dismissContainerId = ViewIds.btn_dismiss_dialog;
            FrameLayout dismissContainer = (FrameLayout) ViewBindings.findChildViewById(view, dismissContainerId);

            if (dismissContainer != null) {
                int productsFirstListId = ViewIds.rvProductsFirst;
                RecyclerView productsFirstList = (RecyclerView) ViewBindings.findChildViewById(view, productsFirstListId);

                if (productsFirstList != null) {
                    int productsSecondListId = ViewIds.rvProductsSecond;
                    RecyclerView productsSecondList = (RecyclerView) ViewBindings.findChildViewById(view, productsSecondListId);

                    if (productsSecondList != null) {
                        int productsFirstTitleId = ViewIds.titleProductsFirst;
                        ComboProductsListTitle productsFirstTitle = (ComboProductsListTitle) ViewBindings.findChildViewById(view, productsFirstTitleId);

                        if (productsFirstTitle != null) {
                            int productsSecondTitleId = ViewIds.titleProductsSecond;
                            ComboProductsListTitle productsSecondTitle = (ComboProductsListTitle) ViewBindings.findChildViewById(view, productsSecondTitleId);

                            if (productsSecondTitle != null) {
                                // The root is cast to LinearLayout only here, after all six
                                // lookups succeed. A root of another type therefore fails with
                                // ClassCastException rather than the missing-view error.
                                return new BrineRa(
                                    (LinearLayout) view,
                                    addToBasketButton,
                                    dismissContainer,
                                    productsFirstList,
                                    productsSecondList,
                                    productsFirstTitle,
                                    productsSecondTitle
                                );
                            }

                            // Reached only when every view except the second title was found.
                            addToBasketButtonId = productsSecondTitleId;
                        } else {
                            // Example: if both titles were missing, this branch runs and only
                            // titleProductsFirst is reported, because lookups stop at the first
                            // null.
                            addToBasketButtonId = productsFirstTitleId;
                        }
                    } else {
                        addToBasketButtonId = productsSecondListId;
                    }
                } else {
                    addToBasketButtonId = productsFirstListId;
                }
            } else {
                addToBasketButtonId = dismissContainerId;
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(addToBasketButtonId)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
