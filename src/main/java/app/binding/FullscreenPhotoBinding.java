/*
 * Binds a fullscreen photo dialog whose root is a CardView holding one image view. inflate creates
 * the tree from its layout and passes it to bind, which throws with the missing id's name if the
 * image view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class FullscreenPhotoBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * The same object as the root view, cast once in bind.
     */
    public final CardView card;

    public final AppCompatImageView photoView;

    private FullscreenPhotoBinding(CardView rootView, CardView card,
            AppCompatImageView photoView) {
        this.rootView = rootView;
        this.card = card;
        this.photoView = photoView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static FullscreenPhotoBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast comes before the only lookup, so a root that is not a CardView throws
            // ClassCastException before the image id is checked.
            CardView card = (CardView) rootView;
            id = ViewIds.ivPhoto;
            AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            return new FullscreenPhotoBinding((CardView) rootView, card, photoView);
        }
        // The only id that can be reported here is ViewIds.ivPhoto.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FullscreenPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_fullscreen_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
