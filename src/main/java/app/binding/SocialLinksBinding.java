/*
 * Binds a ConstraintLayout holding four AppCompatImageButtons and exposes each as a public field.
 * Only bind is offered, so the layout is inflated elsewhere and its root is passed in. bind looks
 * up the four buttons by id one after another and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialLinksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton ibTelegram;

    @NonNull
    public final AppCompatImageButton ibVkontakte;

    @NonNull
    public final AppCompatImageButton ibYandexDzen;

    @NonNull
    public final AppCompatImageButton ibYoutube;

    /**
     * All four button parameters share one type, so their order must match both the field
     * assignments and the call in bind. A swap compiles but binds each field to the wrong button.
     */
    private SocialLinksBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ibTelegram, @NonNull AppCompatImageButton ibVkontakte,
            @NonNull AppCompatImageButton ibYandexDzen, @NonNull AppCompatImageButton ibYoutube) {
        this.rootView = rootView;
        this.ibTelegram = ibTelegram;
        this.ibVkontakte = ibVkontakte;
        this.ibYandexDzen = ibYandexDzen;
        this.ibYoutube = ibYoutube;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialLinksBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        // The first lookup that returns null ends the block. With three buttons present and the
        // last one absent, the message names that last id.
        missingId: {
            id = ViewIds.ibTelegram;
            AppCompatImageButton ibTelegram = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibTelegram == null) {
                break missingId;
            }

            id = ViewIds.ibVkontakte;
            AppCompatImageButton ibVkontakte = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibVkontakte == null) {
                break missingId;
            }

            id = ViewIds.ibYandexDzen;
            AppCompatImageButton ibYandexDzen = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibYandexDzen == null) {
                break missingId;
            }

            id = ViewIds.ibYoutube;
            AppCompatImageButton ibYoutube = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibYoutube == null) {
                break missingId;
            }

            // The cast of rootView runs only after every button is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new SocialLinksBinding((ConstraintLayout) rootView, ibTelegram, ibVkontakte,
                    ibYandexDzen, ibYoutube);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
