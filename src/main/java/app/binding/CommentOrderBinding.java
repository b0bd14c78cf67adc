/*
 * Gives typed access to the views of a comment-order screen whose root is a ConstraintLayout. The
 * static bind method looks up each required child of a given root by id in a fixed order. It wraps
 * the toolbar and loading containers in their own bindings and passes everything to the private
 * constructor, after which getRoot hands back the root. If a child is absent, bind stops there and
 * throws a NullPointerException naming that child's resource, so a returned instance has every
 * field set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view; all fields are final and are set only by the private
 * constructor, which only bind calls, after every lookup has succeeded.
 */
public final class CommentOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarBinding toolbar;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final EmptyLayoutBinding loadingLayout;

    @NonNull
    public final View dividerAdditional;

    @NonNull
    public final View dividerForStockPacker;

    @NonNull
    public final TextInputEditText etCommentOrder;

    @NonNull
    public final Group groupAdditional;

    @NonNull
    public final Group groupForStockPacker;

    @NonNull
    public final TextInputLayout ilCommentOrder;

    @NonNull
    public final LinearLayout llAdditional;

    @NonNull
    public final RadioGroup rgForStockPacker;

    /**
     * Arguments must follow this parameter order; the two divider Views and the two Groups share
     * types, so swapping either pair still compiles.
     */
    private CommentOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding toolbar, @NonNull MaterialButton btnDone,
            @NonNull EmptyLayoutBinding loadingLayout, @NonNull View dividerAdditional,
            @NonNull View dividerForStockPacker, @NonNull TextInputEditText etCommentOrder,
            @NonNull Group groupAdditional, @NonNull Group groupForStockPacker,
            @NonNull TextInputLayout ilCommentOrder, @NonNull LinearLayout llAdditional,
            @NonNull RadioGroup rgForStockPacker) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnDone = btnDone;
        this.loadingLayout = loadingLayout;
        this.dividerAdditional = dividerAdditional;
        this.dividerForStockPacker = dividerForStockPacker;
        this.etCommentOrder = etCommentOrder;
        this.groupAdditional = groupAdditional;
        this.groupForStockPacker = groupForStockPacker;
        this.ilCommentOrder = ilCommentOrder;
        this.llAdditional = llAdditional;
        this.rgForStockPacker = rgForStockPacker;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentOrderBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id set, for the error message below.
        int id;
        // Lookups run in field order and the first missing view ends the search, so later ids are
        // never checked; for example, with btnDone absent the error names btnDone even if
        // llAdditional is also absent.
        missingId: {
            id = ViewIds.actionBar;
            View actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding is made before the remaining lookups, so its result is simply
            // dropped if a later lookup fails and the method throws.
            ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

            id = ViewIds.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

            id = ViewIds.dividerAdditional;
            View dividerAdditional = ViewBindings.findChildViewById(rootView, id);
            if (dividerAdditional == null) {
                break missingId;
            }

            id = ViewIds.dividerForStockPacker;
            View dividerForStockPacker = ViewBindings.findChildViewById(rootView, id);
            if (dividerForStockPacker == null) {
                break missingId;
            }

            id = ViewIds.etCommentOrder;
            TextInputEditText etCommentOrder = ViewBindings.findChildViewById(rootView, id);
            if (etCommentOrder == null) {
                break missingId;
            }

            id = ViewIds.groupAdditional;
            Group groupAdditional = ViewBindings.findChildViewById(rootView, id);
            if (groupAdditional == null) {
                break missingId;
            }

            id = ViewIds.groupForStockPacker;
            Group groupForStockPacker = ViewBindings.findChildViewById(rootView, id);
            if (groupForStockPacker == null) {
                break missingId;
            }

            id = ViewIds.ilCommentOrder;
            TextInputLayout ilCommentOrder = ViewBindings.findChildViewById(rootView, id);
            if (ilCommentOrder == null) {
                break missingId;
            }

            id = ViewIds.llAdditional;
            LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
            if (llAdditional == null) {
                break missingId;
            }

            id = ViewIds.rgForStockPacker;
            RadioGroup rgForStockPacker = ViewBindings.findChildViewById(rootView, id);
            if (rgForStockPacker == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast here relies on the root
            // type stated above.
            return new CommentOrderBinding((ConstraintLayout) rootView, toolbar, btnDone,
                    loadingLayout, dividerAdditional, dividerForStockPacker, etCommentOrder,
                    groupAdditional, groupForStockPacker, ilCommentOrder, llAdditional,
                    rgForStockPacker);
        }
        // Turns the last id tried into its resource name, so the message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
