/*
 * Wraps a combo-list item layout whose root is a ConstraintLayout, exposing a nested product-image
 * binding, a check icon, a price view, two spacers and a name text. inflate builds the item
 * detached, attaches it only when asked, and then bind resolves each child under the new root.
 * bind can also be called on an item view created elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.ProductPriceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComboListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProductImageBinding productImage;
    public final ImageView checkedIcon;
    public final ProductPriceView productPrice;
    public final Space spaceAfterImage;
    public final Space spaceBeforeCheckBox;
    public final MaterialTextView productName;

    private ComboListItemBinding(ConstraintLayout rootView, ProductImageBinding productImage, ImageView checkedIcon, ProductPriceView productPrice, Space spaceAfterImage, Space spaceBeforeCheckBox, MaterialTextView productName) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.checkedIcon = checkedIcon;
        this.productPrice = productPrice;
        this.spaceAfterImage = spaceAfterImage;
        this.spaceBeforeCheckBox = spaceBeforeCheckBox;
        this.productName = productName;
    }

    /**
     * Resolves the children in a fixed order and throws NullPointerException naming the first
     * missing ID, because id is overwritten just before each lookup. The root must be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static ComboListItemBinding bind(View rootView) {
        int id;
        id = ViewIds.containerProductImage;
        View containerProductImage = ViewBindings.findChildViewById(rootView, id);
        if (containerProductImage != null) {
            // The nested binding is built from the container view before ivChecked or any later
            // view is checked, so anything that call throws surfaces ahead of this method's own
            // missing-view error.
            ProductImageBinding productImage = ProductImageBinding.bind(containerProductImage);
            id = ViewIds.ivChecked;
            ImageView checkedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkedIcon != null) {
                id = ViewIds.productPrice;
                ProductPriceView productPrice = (ProductPriceView) ViewBindings.findChildViewById(rootView, id);
                if (productPrice != null) {
                    id = ViewIds.spaceAfterEndOfImage;
                    Space spaceAfterImage = (Space) ViewBindings.findChildViewById(rootView, id);
                    if (spaceAfterImage != null) {
                        id = ViewIds.spaceBeforeCheckBox;
                        Space spaceBeforeCheckBox = (Space) ViewBindings.findChildViewById(rootView, id);
                        if (spaceBeforeCheckBox != null) {
                            id = ViewIds.tvProductName;
                            MaterialTextView productName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (productName != null) {
                                return new ComboListItemBinding((ConstraintLayout) rootView, productImage, checkedIcon, productPrice, spaceAfterImage, spaceBeforeCheckBox, productName);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ComboListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // without adding the view, so attaching happens once, below, and only when asked.
        View root = inflater.inflate(LayoutIds.dialog_build_your_combo_list_item, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return ComboListItemBinding.bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
