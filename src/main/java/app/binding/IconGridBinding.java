/*
 * Binds a screen laid out in a LinearLayout: an included action bar, a header image, six icon
 * images, six caption texts and one further text view. bind looks up these fifteen children in a
 * fixed order, each inside the previous success, wraps the action bar child with ActionBarBinding,
 * and returns the binding only when every lookup found a view. A missing child ends the walk and
 * raises a NullPointerException naming its resource. The numbered views are separate fields, so
 * callers address each icon and caption by name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconGridBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to LinearLayout; bind throws ClassCastException at
     * construction if the root is another layout class.
     */
    private final LinearLayout root;
    /**
     * Wraps only the included child found under ViewIds.actionBar, not the whole root, via
     * ActionBarBinding.bind.
     */
    public final ActionBarBinding actionBar;
    public final AppCompatImageView ivHeader;
    /**
     * The six icon fields and the six caption fields below have no index-based access; code that
     * loops over them must list each field.
     */
    public final AppCompatImageView ivIcon1;
    public final AppCompatImageView ivIcon2;
    public final AppCompatImageView ivIcon3;
    public final AppCompatImageView ivIcon4;
    public final AppCompatImageView ivIcon5;
    public final AppCompatImageView ivIcon6;
    public final MaterialTextView tvCaption1;
    public final MaterialTextView tvCaption2;
    public final MaterialTextView tvCaption3;
    public final MaterialTextView tvCaption4;
    public final MaterialTextView tvCaption5;
    public final MaterialTextView tvCaption6;
    public final MaterialTextView tvFull;

    private IconGridBinding(
            @NonNull LinearLayout root,
            @NonNull ActionBarBinding actionBar,
            @NonNull AppCompatImageView ivHeader,
            @NonNull AppCompatImageView ivIcon1,
            @NonNull AppCompatImageView ivIcon2,
            @NonNull AppCompatImageView ivIcon3,
            @NonNull AppCompatImageView ivIcon4,
            @NonNull AppCompatImageView ivIcon5,
            @NonNull AppCompatImageView ivIcon6,
            @NonNull MaterialTextView tvCaption1,
            @NonNull MaterialTextView tvCaption2,
            @NonNull MaterialTextView tvCaption3,
            @NonNull MaterialTextView tvCaption4,
            @NonNull MaterialTextView tvCaption5,
            @NonNull MaterialTextView tvCaption6,
            @NonNull MaterialTextView tvFull
    ) {
        this.root = root;
        this.actionBar = actionBar;
        this.ivHeader = ivHeader;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.ivIcon6 = ivIcon6;
        this.tvCaption1 = tvCaption1;
        this.tvCaption2 = tvCaption2;
        this.tvCaption3 = tvCaption3;
        this.tvCaption4 = tvCaption4;
        this.tvCaption5 = tvCaption5;
        this.tvCaption6 = tvCaption6;
        this.tvFull = tvFull;
    }

    @NonNull
    public static IconGridBinding bind(@NonNull View rootView) {
        // The lookup order is actionBar, ivHeader, ivIcon1 to ivIcon6, tvCaption1 to tvCaption6,
        // then tvFull; viewId tracks the id of each step so a failure can be reported by name.
        int viewId = ViewIds.actionBar;
        View actionBarView = ViewBindings.findChildViewById(rootView, viewId);
        if (actionBarView != null) {
            // The action bar is bound first, so an exception from ActionBarBinding.bind is thrown
            // before any image or caption is looked up.
            ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);
            viewId = ViewIds.ivHeader;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when no such view carries the id.
            AppCompatImageView ivHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (ivHeader != null) {
                viewId = ViewIds.ivIcon1;
                // A view of the wrong class under an icon id fails this cast with
                // ClassCastException, not with the missing-view message below.
                AppCompatImageView ivIcon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (ivIcon1 != null) {
                    viewId = ViewIds.ivIcon2;
                    AppCompatImageView ivIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (ivIcon2 != null) {
                        viewId = ViewIds.ivIcon3;
                        AppCompatImageView ivIcon3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (ivIcon3 != null) {
                            viewId = ViewIds.ivIcon4;
                            AppCompatImageView ivIcon4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (ivIcon4 != null) {
                                viewId = ViewIds.ivIcon5;
                                AppCompatImageView ivIcon5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (ivIcon5 != null) {
                                    viewId = ViewIds.ivIcon6;
                                    AppCompatImageView ivIcon6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (ivIcon6 != null) {
                                        viewId = ViewIds.tvCaption1;
                                        // Captions are looked up only after all six icons were
                                        // found, so a layout missing both ivIcon6 and tvCaption1
                                        // reports ivIcon6.
                                        MaterialTextView tvCaption1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (tvCaption1 != null) {
                                            viewId = ViewIds.tvCaption2;
                                            MaterialTextView tvCaption2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (tvCaption2 != null) {
                                                viewId = ViewIds.tvCaption3;
                                                MaterialTextView tvCaption3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvCaption3 != null) {
                                                    viewId = ViewIds.tvCaption4;
                                                    MaterialTextView tvCaption4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvCaption4 != null) {
                                                        viewId = ViewIds.tvCaption5;
                                                        MaterialTextView tvCaption5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tvCaption5 != null) {
                                                            viewId = ViewIds.tvCaption6;
                                                            MaterialTextView tvCaption6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (tvCaption6 != null) {
                                                                viewId = ViewIds.tvFull;
                                                                // tvFull is the last required id; only when it is
                                                                // found does the method return.
                                                                MaterialTextView tvFull = (MaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tvFull != null) {
                                                                    // The root cast happens only here, after every child
                                                                    // was found; a root that is not a LinearLayout, with
                                                                    // all children present, fails with
                                                                    // ClassCastException.
                                                                    return new IconGridBinding(
                                                                            (LinearLayout) rootView,
                                                                            actionBar,
                                                                            ivHeader,
                                                                            ivIcon1,
                                                                            ivIcon2,
                                                                            ivIcon3,
                                                                            ivIcon4,
                                                                            ivIcon5,
                                                                            ivIcon6,
                                                                            tvCaption1,
                                                                            tvCaption2,
                                                                            tvCaption3,
                                                                            tvCaption4,
                                                                            tvCaption5,
                                                                            tvCaption6,
                                                                            tvFull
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
                    }
                }
            }
        }
        // Worked case: if only tvCaption3 is absent, eleven lookups run (actionBar, ivHeader, six
        // icons, tvCaption1, tvCaption2, tvCaption3), viewId holds ViewIds.tvCaption3, and
        // tvCaption4 to tvCaption6 and tvFull are never looked up.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The exception type is NullPointerException although the cause is a missing layout child;
        // callers catching a specific type must catch this one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root LinearLayout captured in bind, the same object the binding was created
        // from.
        return root;
    }
}
