/*
 * Binds an already-inflated order comment dialog layout to typed fields. These are an action bar
 * and a loading overlay, each wrapped in its own binding, plus a save button, the comment input
 * and its layout, two constraint groups, a linear layout, a radio group and three text views. bind
 * resolves each view in a fixed order and builds the object only once every one is found. The
 * first absent view ends the search with a NullPointerException that names it. getRoot then gives
 * callers the layout's root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class DialogCommentOrderBinding implements ViewBinding {

    /**
     * Root of the layout. bind casts the passed view to ConstraintLayout only after all children
     * are found, so a root of another type fails with ClassCastException at that late point.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Sub-binding for the included action bar layout, built by ActionBarBinding.bind on the found
     * view, so that layout's own required children are checked there.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;

    /**
     * Looked up under ViewIds.clLoading, an id that does not match the field name, and wrapped by
     * LoadingBinding.bind.
     */
    @NonNull
    public final LoadingBinding loadingOverlay;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etCommentOrder;

    /**
     * ConstraintLayout Group helper. Changing its visibility applies to the views it references in
     * the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupAdditional;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupForStockPacker;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilCommentOrder;

    @NonNull
    public final LinearLayout llAdditional;

    @NonNull
    public final RadioGroup rgForStockPacker;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvAdditionalHeader;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvForStockPackerHeader;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogCommentOrderBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull ActionBarBinding actionBar,
            @NonNull com.google.android.material.button.MaterialButton btnSave,
            @NonNull LoadingBinding loadingOverlay,
            @NonNull com.google.android.material.textfield.TextInputEditText etCommentOrder,
            @NonNull androidx.constraintlayout.widget.Group groupAdditional,
            @NonNull androidx.constraintlayout.widget.Group groupForStockPacker,
            @NonNull com.google.android.material.textfield.TextInputLayout ilCommentOrder,
            @NonNull LinearLayout llAdditional,
            @NonNull RadioGroup rgForStockPacker,
            @NonNull com.google.android.material.textview.MaterialTextView tvAdditionalHeader,
            @NonNull com.google.android.material.textview.MaterialTextView tvDescription,
            @NonNull com.google.android.material.textview.MaterialTextView tvForStockPackerHeader) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnSave = btnSave;
        this.loadingOverlay = loadingOverlay;
        this.etCommentOrder = etCommentOrder;
        this.groupAdditional = groupAdditional;
        this.groupForStockPacker = groupForStockPacker;
        this.ilCommentOrder = ilCommentOrder;
        this.llAdditional = llAdditional;
        this.rgForStockPacker = rgForStockPacker;
        this.tvAdditionalHeader = tvAdditionalHeader;
        this.tvDescription = tvDescription;
        this.tvForStockPackerHeader = tvForStockPackerHeader;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentOrderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was not found. The error path after the nested checks reads it.
        int id = ViewIds.actionBar;
        View actionBarView = ViewBindings.findChildViewById(rootView, id);
        if (actionBarView != null) {
            // This nested bind may itself throw if a view inside the action bar is missing, before
            // any later view here is checked.
            ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
            id = ViewIds.btnSave;
            com.google.android.material.button.MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = ViewIds.clLoading;
                View loadingOverlayView = ViewBindings.findChildViewById(rootView, id);
                if (loadingOverlayView != null) {
                    // As with the action bar, a missing view inside the loading layout makes
                    // LoadingBinding.bind throw before etCommentOrder is looked up.
                    LoadingBinding loadingOverlay = LoadingBinding.bind(loadingOverlayView);
                    id = ViewIds.etCommentOrder;
                    com.google.android.material.textfield.TextInputEditText etCommentOrder = ViewBindings.findChildViewById(rootView, id);
                    if (etCommentOrder != null) {
                        id = ViewIds.groupAdditional;
                        // findChildViewById is generic, so the cast to Group happens at this
                        // assignment. A view of another class under this id throws
                        // ClassCastException instead of being reported as missing.
                        androidx.constraintlayout.widget.Group groupAdditional = ViewBindings.findChildViewById(rootView, id);
                        if (groupAdditional != null) {
                            id = ViewIds.groupForStockPacker;
                            androidx.constraintlayout.widget.Group groupForStockPacker = ViewBindings.findChildViewById(rootView, id);
                            if (groupForStockPacker != null) {
                                id = ViewIds.ilCommentOrder;
                                com.google.android.material.textfield.TextInputLayout ilCommentOrder = ViewBindings.findChildViewById(rootView, id);
                                if (ilCommentOrder != null) {
                                    id = ViewIds.llAdditional;
                                    LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
                                    if (llAdditional != null) {
                                        id = ViewIds.rgForStockPacker;
                                        RadioGroup rgForStockPacker = ViewBindings.findChildViewById(rootView, id);
                                        if (rgForStockPacker != null) {
                                            id = ViewIds.tvAdditionalHeader;
                                            com.google.android.material.textview.MaterialTextView tvAdditionalHeader = ViewBindings.findChildViewById(rootView, id);
                                            if (tvAdditionalHeader != null) {
                                                id = ViewIds.tvDescription;
                                                com.google.android.material.textview.MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDescription != null) {
                                                    id = ViewIds.tvForStockPackerHeader;
                                                    com.google.android.material.textview.MaterialTextView tvForStockPackerHeader = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvForStockPackerHeader != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // null checks nest so that each lookup runs only
                                                        // after the previous one found its view.
                                                        return new DialogCommentOrderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionBar, btnSave, loadingOverlay, etCommentOrder, groupAdditional, groupForStockPacker, ilCommentOrder, llAdditional, rgForStockPacker, tvAdditionalHeader, tvDescription, tvForStockPackerHeader);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnSave and clLoading are both absent, the search stops at btnSave, id
        // equals ViewIds.btnSave, and only that resource is named in the message.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
