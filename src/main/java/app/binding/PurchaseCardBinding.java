/*
 * Binds a purchase card whose root is a MaterialCardView, exposing three image views (add-to-list
 * button, favorite icon, photo) and two text views (discount amount, hint). Only bind is offered,
 * so callers pass in a view that is already inflated. It finds each required child by id in a
 * fixed order and builds the binding only when all five are present; otherwise a
 * NullPointerException names the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class PurchaseCardBinding implements ViewBinding {
    // root
    private final MaterialCardView root;

    public final AppCompatImageView addToListButton;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView photo;
    public final MaterialTextView discountAmount;
    public final MaterialTextView hint;

    private PurchaseCardBinding(
            MaterialCardView root, AppCompatImageView addToListButton, AppCompatImageView favoriteIcon, AppCompatImageView photo, MaterialTextView discountAmount, MaterialTextView hint) {
        this.root = root;

        this.addToListButton = addToListButton;
        this.favoriteIcon = favoriteIcon;
        this.photo = photo;
        this.discountAmount = discountAmount;
        this.hint = hint;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }

    public static PurchaseCardBinding bind(View root) {
        // Set just before each lookup, so at the throw it carries the id that came back null; if
        // btnAddToBraroTix and ivFavorite are found but ivPhoto is absent, the message names
        // ivPhoto.
        int id;
        
        AppCompatImageView addToListButton;
        id = ViewIds.btnAddToBraroTix;
        addToListButton = ViewBindings.findChildViewById(root, id);
        if (addToListButton != null) {
            AppCompatImageView favoriteIcon;
            id = ViewIds.ivFavorite;
            favoriteIcon = ViewBindings.findChildViewById(root, id);
            if (favoriteIcon != null) {
                AppCompatImageView photo;
                id = ViewIds.ivPhoto;
                photo = ViewBindings.findChildViewById(root, id);
                if (photo != null) {
                    MaterialTextView discountAmount;
                    id = ViewIds.tvDiscountAmount;
                    discountAmount = ViewBindings.findChildViewById(root, id);
                    if (discountAmount != null) {
                        MaterialTextView hint;
                        id = ViewIds.tvHint;
                        hint = ViewBindings.findChildViewById(root, id);
                        if (hint != null) {
                            // The card itself is the root and is cast rather than searched for,
                            // since the lookups only cover views beneath it; a root of another
                            // type throws ClassCastException here.
                            return new PurchaseCardBinding(
                                    (MaterialCardView) root,
                                    addToListButton,
                                    favoriteIcon,
                                    photo,
                                    discountAmount,
                                    hint
                            );
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
