/*
 * Binds an item action row whose LinearLayout root holds two buttons and one plain view; bind
 * finds the three children in order and returns a binding only when all exist, otherwise it throws
 * naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionsBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialButton btnDelete;
    public final MaterialButton btnMove;
    /**
     * Held as a plain View, so no cast is applied and a view of any class under ViewIds.vCurtain
     * is accepted.
     */
    public final View vCurtain;

    private ItemActionsBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton btnDelete,
            @NonNull MaterialButton btnMove,
            @NonNull View vCurtain
    ) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnMove = btnMove;
        this.vCurtain = vCurtain;
    }

    @NonNull
    public static ItemActionsBinding bind(@NonNull View rootView) {
        int viewId = ViewIds.btnDelete;
        MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
        if (btnDelete != null) {
            viewId = ViewIds.btnMove;
            MaterialButton btnMove = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
            if (btnMove != null) {
                viewId = ViewIds.vCurtain;
                // Unlike the buttons, this lookup is not cast, so only the view's absence can fail
                // it.
                View vCurtain = ViewBindings.findChildViewById(rootView, viewId);
                if (vCurtain != null) {
                    return new ItemActionsBinding(
                            (LinearLayout) rootView,
                            btnDelete,
                            btnMove,
                            vCurtain
                    );
                }
            }
        }
        // Example: with btnDelete present but btnMove absent, viewId is ViewIds.btnMove here and
        // vCurtain is never looked up.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
