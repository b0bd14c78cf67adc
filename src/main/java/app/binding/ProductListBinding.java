/*
 * Binds a product list screen: a save button, a RecyclerView of products, a curtain view, and two
 * included layouts, a loading overlay and a header. bind finds each id under the root in order and
 * wraps the two included layouts in their own binding classes. It throws with the first missing
 * id's name instead of returning a binding with nulls.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;

public final class ProductListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton saveButton;

    /**
     * Wraps the included loading layout; built from the clLoading view after that view is found.
     */
    public final RootOnlyBinding loadingLayout;

    public final RecyclerView productsList;

    public final View curtain;

    /**
     * Wraps the included header; its children are reached through this binding, not through fields
     * of this class.
     */
    public final TitleSubtitleBinding headerLayout;

    private ProductListBinding(ConstraintLayout rootView, MaterialButton saveButton,
            RootOnlyBinding loadingLayout, RecyclerView productsList, View curtain,
            TitleSubtitleBinding headerLayout) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.loadingLayout = loadingLayout;
        this.productsList = productsList;
        this.curtain = curtain;
        this.headerLayout = headerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductListBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.btnSave;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = ViewIds.clLoading;
            View clLoading = ViewBindings.findChildViewById(rootView, id);
            if (clLoading == null) {
                break missingId;
            }
            // Wrapped right after the null check and before the remaining lookups, so clLoading is
            // wrapped even if a later id such as rvProducts is missing and bind then throws.
            RootOnlyBinding loadingLayout = RootOnlyBinding.bind(clLoading);
            id = ViewIds.rvProducts;
            RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
            if (productsList == null) {
                break missingId;
            }
            id = ViewIds.vCurtain;
            View curtain = ViewBindings.findChildViewById(rootView, id);
            if (curtain == null) {
                break missingId;
            }
            id = ViewIds.viewHeader;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            // The header is the last lookup, so if it is missing, every other child has already
            // been found and its id is the one reported.
            TitleSubtitleBinding headerLayout = TitleSubtitleBinding.bind(viewHeader);
            return new ProductListBinding((ConstraintLayout) rootView, saveButton, loadingLayout, productsList,
                    curtain, headerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
