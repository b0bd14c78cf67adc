/*
 * Binds a ConstraintLayout-rooted layout, inflated from LayoutIds.dialog_permission, that holds
 * two MaterialButtons and two MaterialTextViews, one for a header and one for body text. inflate
 * builds the layout and delegates to bind. bind finds the four children by id and returns a
 * binding only when every one exists; the first absent id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnOpenSetting;

    @NonNull
    public final MaterialTextView tvPermissionPopupBody;

    @NonNull
    public final MaterialTextView tvPermissionPopupHeader;

    /**
     * Parameters come in same-typed pairs, so the order btnCancel, btnOpenSetting, body, header
     * must match the call in bind, or the fields get the wrong views without any compile error.
     */
    private PermissionPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOpenSetting,
            @NonNull MaterialTextView tvPermissionPopupBody,
            @NonNull MaterialTextView tvPermissionPopupHeader) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOpenSetting = btnOpenSetting;
        this.tvPermissionPopupBody = tvPermissionPopupBody;
        this.tvPermissionPopupHeader = tvPermissionPopupHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but attaching is left to the next step, so this call
        // returns the ConstraintLayout root. A true attachToParent with a null parent throws.
        View root = inflater.inflate(LayoutIds.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionPopupBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a miss reports its resource name.
        int id;
        // Lookup order is btnCancel, btnOpenSetting, tvPermissionPopupBody,
        // tvPermissionPopupHeader. When both text views are missing, only the body id appears in
        // the message.
        missingId: {
            id = ViewIds.btnCancel;
            MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = ViewIds.btnOpenSetting;
            MaterialButton btnOpenSetting = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOpenSetting == null) {
                break missingId;
            }

            id = ViewIds.tvPermissionPopupBody;
            MaterialTextView tvPermissionPopupBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionPopupBody == null) {
                break missingId;
            }

            id = ViewIds.tvPermissionPopupHeader;
            MaterialTextView tvPermissionPopupHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionPopupHeader == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException even after all four lookups succeed.
            return new PermissionPopupBinding((ConstraintLayout) rootView, btnCancel, btnOpenSetting,
                    tvPermissionPopupBody, tvPermissionPopupHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
