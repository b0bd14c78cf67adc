/*
 * Binds a product replacement row under a ConstraintLayout root: a divider, a delete icon, a
 * container for replacement entries and an embedded order product block. inflate builds the row
 * detached and may add it to parent before bind resolves the four children by ID. The order
 * product is wrapped in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductReplaceItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final AppCompatImageView deleteIcon;

    public final LinearLayout replacesLayout;

    public final OrderProductBinding orderProduct;

    private ProductReplaceItemBinding(ConstraintLayout rootView, View divider,
            AppCompatImageView deleteIcon, LinearLayout replacesLayout,
            OrderProductBinding orderProduct) {
        this.rootView = rootView;
        this.divider = divider;
        this.deleteIcon = deleteIcon;
        this.replacesLayout = replacesLayout;
        this.orderProduct = orderProduct;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductReplaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately keeps the inflated row, not parent, as the
        // view handed to bind.
        View root = inflater.inflate(LayoutIds.item_product_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductReplaceItemBinding bind(View rootView) {
        int id;
        View view;
        missingId:
        {
            id = ViewIds.divider;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The divider is kept as a plain View with no cast, so any view type under this ID is
            // accepted.
            View divider = view;
            id = ViewIds.ivDelete;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatImageView deleteIcon = (AppCompatImageView) view;
            id = ViewIds.llReplaces;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // replacesLayout is typed as LinearLayout, so the layout must use that class or a
            // subclass for this ID.
            LinearLayout replacesLayout = (LinearLayout) view;
            id = ViewIds.orderProduct;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The found view is handed to OrderProductBinding.bind rather than stored directly, so
            // the row exposes the nested layout's own binding.
            OrderProductBinding orderProduct = OrderProductBinding.bind(view);
            return new ProductReplaceItemBinding((ConstraintLayout) rootView, divider, deleteIcon, replacesLayout, orderProduct);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
