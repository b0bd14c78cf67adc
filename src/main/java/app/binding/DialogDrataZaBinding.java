/*
 * Wraps the card-rooted layout inflated from LayoutIds.dialog_scan_excise_sticker, exposing a
 * cancel button, a scan button, a photo image view and a title text. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates, optionally attaches,
 * and passes the root to bind. bind looks up the four children in order and fails fast with a
 * NullPointerException naming the first missing one. It exposes the root card twice, as rootView
 * and as cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogDrataZaBinding implements ViewBinding {

    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnScan;

    /**
     * Same object as rootView: bind takes it from the cast root, not from a child lookup.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPhoto;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    private DialogDrataZaBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull com.google.android.material.button.MaterialButton btnCancel,
            @NonNull com.google.android.material.button.MaterialButton btnScan,
            @NonNull com.google.android.material.card.MaterialCardView cardView,
            @NonNull androidx.appcompat.widget.AppCompatImageView ivPhoto,
            @NonNull com.google.android.material.textview.MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnScan = btnScan;
        this.cardView = cardView;
        this.ivPhoto = ivPhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDrataZaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's layout attributes get no container to produce layout
        // params. Because attachToParent is false, the null parent is never used for addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDrataZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the card root itself rather than
        // the parent, which bind needs. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.dialog_scan_excise_sticker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogDrataZaBinding bind(@NonNull View rootView) {
        int id = ViewIds.btnCancel;
        com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = ViewIds.btnScan;
            com.google.android.material.button.MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan != null) {
                // The card is the root itself. findChildViewById searches only the root's
                // descendants, so the root is cast instead of looked up. A root that is not a
                // MaterialCardView throws ClassCastException here, after both buttons were found.
                com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;
                id = ViewIds.ivPhoto;
                androidx.appcompat.widget.AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
                if (ivPhoto != null) {
                    id = ViewIds.tvTitle;
                    com.google.android.material.textview.MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new DialogDrataZaBinding((com.google.android.material.card.MaterialCardView) rootView, btnCancel, btnScan, cardView, ivPhoto, tvTitle);
                    }
                }
            }
        }
        // id still holds the last attempted id. For example, it is ViewIds.ivPhoto if the photo
        // view was the first missing one, and the message names that resource.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
