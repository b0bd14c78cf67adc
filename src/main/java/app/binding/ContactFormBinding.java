/*
 * Binds a contact form laid out in a ConstraintLayout: an included action bar and loading view,
 * email and phone input fields with their wrapping layouts, two checkboxes, a next button and two
 * texts. bind walks the required ids in a fixed order, nesting each lookup inside the previous
 * success, and builds the binding only when all are present. The two included layouts are wrapped
 * by their own binding classes as soon as their views are found. The first missing id stops the
 * walk and is reported through a NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactFormBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * Binding for the included action bar, built by ActionBarBinding.bind from the child found
     * under ViewIds.actionBar.
     */
    public final ActionBarBinding actionBar;
    public final MaterialButton btnNext;
    public final AppCompatCheckBox cbEmail;
    public final AppCompatCheckBox cbSms;
    /**
     * Binding for the included view found under ViewIds.clLoading, held instead of the raw view.
     */
    public final LoadingBinding clLoading;
    /**
     * Not looked up by id: bind fills it with the root view itself, so container and getRoot()
     * refer to the same ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPhone;
    public final TextInputLayout ilEmail;
    public final TextInputLayout ilPhone;
    public final MaterialTextView tvSubtitle;
    public final MaterialTextView tvTitle;

    private ContactFormBinding(
            @NonNull ConstraintLayout root,
            @NonNull ActionBarBinding actionBar,
            @NonNull MaterialButton btnNext,
            @NonNull AppCompatCheckBox cbEmail,
            @NonNull AppCompatCheckBox cbSms,
            @NonNull LoadingBinding clLoading,
            @NonNull ConstraintLayout container,
            @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etPhone,
            @NonNull TextInputLayout ilEmail,
            @NonNull TextInputLayout ilPhone,
            @NonNull MaterialTextView tvSubtitle,
            @NonNull MaterialTextView tvTitle
    ) {
        this.root = root;
        this.actionBar = actionBar;
        this.btnNext = btnNext;
        this.cbEmail = cbEmail;
        this.cbSms = cbSms;
        this.clLoading = clLoading;
        this.container = container;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.ilEmail = ilEmail;
        this.ilPhone = ilPhone;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ContactFormBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup, so when a lookup returns null it still holds
        // the id that failed and the code after the nested blocks can report it.
        int viewId = ViewIds.actionBar;
        View actionBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (actionBarView != null) {
            // The nested binding is built before the later lookups, so any exception from
            // ActionBarBinding.bind surfaces before the remaining ids are checked.
            ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
            viewId = ViewIds.btnNext;
            // Each found view is cast to its expected widget class; a view of another class under
            // this id gives ClassCastException rather than the missing-view message.
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
            if (btnNext != null) {
                viewId = ViewIds.cbEmail;
                AppCompatCheckBox cbEmail = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                if (cbEmail != null) {
                    viewId = ViewIds.cbSms;
                    AppCompatCheckBox cbSms = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                    if (cbSms != null) {
                        viewId = ViewIds.clLoading;
                        View clLoadingView = ViewBindings.findChildViewById(rootView, viewId);
                        if (clLoadingView != null) {
                            LoadingBinding clLoading = LoadingBinding.bind(clLoadingView);
                            // The root is cast here for container; if the root is not a
                            // ConstraintLayout the cast throws ClassCastException even though
                            // every earlier lookup succeeded.
                            ConstraintLayout container = (ConstraintLayout) rootView;
                            viewId = ViewIds.etEmail;
                            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
                            if (etEmail != null) {
                                viewId = ViewIds.etPhone;
                                TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, viewId);
                                if (etPhone != null) {
                                    viewId = ViewIds.ilEmail;
                                    TextInputLayout ilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (ilEmail != null) {
                                        viewId = ViewIds.ilPhone;
                                        TextInputLayout ilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, viewId);
                                        if (ilPhone != null) {
                                            viewId = ViewIds.tvSubtitle;
                                            MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (tvSubtitle != null) {
                                                viewId = ViewIds.tvTitle;
                                                MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvTitle != null) {
                                                    // container is passed twice, once as the root and
                                                    // once as the container field.
                                                    return new ContactFormBinding(
                                                            container,
                                                            actionBar,
                                                            btnNext,
                                                            cbEmail,
                                                            cbSms,
                                                            clLoading,
                                                            container,
                                                            etEmail,
                                                            etPhone,
                                                            ilEmail,
                                                            ilPhone,
                                                            tvSubtitle,
                                                            tvTitle
                                                    );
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
        // Reached when any lookup returned null. For example, if etPhone is absent, the walk stops
        // after etEmail, viewId equals ViewIds.etPhone, and the message ends with that id's
        // resource name; ilEmail and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
