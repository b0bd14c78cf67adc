/*
 * Binds a sticker promotion popup with a ConstraintLayout root, exposing a close button image, an
 * icon image, a title and a description. inflate builds it from the popup_sticker_promotion layout
 * and passes it to bind. bind looks up the four children by id in order and creates the binding
 * only if none is null; otherwise it throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class StickerPromotionPopupBinding implements ViewBinding {
    // root
    private final ConstraintLayout root;

    public final AppCompatImageView closeButton;
    public final AppCompatImageView icon;
    public final MaterialTextView description;
    public final MaterialTextView title;

    private StickerPromotionPopupBinding(
            ConstraintLayout root, AppCompatImageView closeButton, AppCompatImageView icon, MaterialTextView description, MaterialTextView title) {
        this.root = root;

        this.closeButton = closeButton;
        this.icon = icon;
        this.description = description;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static StickerPromotionPopupBinding bind(View root) {
        // Updated before each of the four lookups; if ivClose is found but ivIcon is not, id still
        // equals ViewIds.ivIcon when the throw at the end builds its message.
        int id;
        
        AppCompatImageView closeButton;
        id = ViewIds.ivClose;
        closeButton = ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            AppCompatImageView icon;
            id = ViewIds.ivIcon;
            icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                MaterialTextView description;
                id = ViewIds.tvDescription;
                description = ViewBindings.findChildViewById(root, id);
                if (description != null) {
                    MaterialTextView title;
                    id = ViewIds.tvTitle;
                    title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        // Constructor arguments follow the field order, with the cast root first;
                        // a root that is not a ConstraintLayout throws ClassCastException here.
                        return new StickerPromotionPopupBinding(
                                
                                
                                (ConstraintLayout) root,
                                
                                
                                closeButton,
                                icon,
                                description,
                                title
                        );
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static StickerPromotionPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached so this call returns the popup view itself; addView then
        // attaches it to root only when attachToRoot is true.
        View view = inflater.inflate(LayoutIds.popup_sticker_promotion, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
