/*
 * Binds an order-product row laid out in a ConstraintLayout and exposes its image, name, amount
 * and three price text views as final fields. bind looks up each required child by id in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first absent view. inflate loads the item_order_product layout, attaches it to a parent if
 * asked, and hands the new view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class OrderProductBinding implements ViewBinding {
    // root
    private final ConstraintLayout rootLayout;

    public final ShapeableImageView image;
    /**
     * Refers to the same view object as the root, assigned from the cast of root inside bind.
     */
    public final ConstraintLayout layout;
    public final MaterialTextView amount;
    public final MaterialTextView name;
    public final MaterialTextView totalPrice;
    public final MaterialTextView totalPriceCurrency;
    public final MaterialTextView totalPriceDecimal;

    private OrderProductBinding(
            ConstraintLayout rootLayout, ShapeableImageView image, ConstraintLayout layout, MaterialTextView amount, MaterialTextView name, MaterialTextView totalPrice, MaterialTextView totalPriceCurrency, MaterialTextView totalPriceDecimal) {
        this.rootLayout = rootLayout;

        this.image = image;
        this.layout = layout;
        this.amount = amount;
        this.name = name;
        this.totalPrice = totalPrice;
        this.totalPriceCurrency = totalPriceCurrency;
        this.totalPriceDecimal = totalPriceDecimal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static OrderProductBinding bind(View root) {
        // Holds the id of the lookup in progress, so the throw after the nested ifs reports
        // exactly that id. For example, if ivImage and tvAmount are found but tvName is not, id
        // equals ViewIds.tvName when the throw runs.
        int id;
        
        ShapeableImageView image;
        id = ViewIds.ivImage;
        image = ViewBindings.findChildViewById(root, id);
        if (image != null) {
            ConstraintLayout layout;
            // The root view is used directly as layout rather than looked up; a root that is not a
            // ConstraintLayout fails this cast with a ClassCastException.
            layout = (ConstraintLayout) root;
            MaterialTextView amount;
            id = ViewIds.tvAmount;
            amount = ViewBindings.findChildViewById(root, id);
            if (amount != null) {
                MaterialTextView name;
                id = ViewIds.tvName;
                name = ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    MaterialTextView totalPrice;
                    id = ViewIds.tvTotalPrice;
                    totalPrice = ViewBindings.findChildViewById(root, id);
                    if (totalPrice != null) {
                        MaterialTextView totalPriceCurrency;
                        id = ViewIds.tvTotalPriceCurrency;
                        totalPriceCurrency = ViewBindings.findChildViewById(root, id);
                        if (totalPriceCurrency != null) {
                            MaterialTextView totalPriceDecimal;
                            id = ViewIds.tvTotalPriceDecimal;
                            totalPriceDecimal = ViewBindings.findChildViewById(root, id);
                            if (totalPriceDecimal != null) {
                                return new OrderProductBinding(
                                        
                                        
                                        (ConstraintLayout) root,
                                        
                                        
                                        image,
                                        layout,
                                        amount,
                                        name,
                                        totalPrice,
                                        totalPriceCurrency,
                                        totalPriceDecimal
                                );
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static OrderProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the new view itself, which
        // bind needs, while a non-null parent still supplies layout parameters; the addView below
        // then attaches it only on request.
        View view = inflater.inflate(LayoutIds.item_order_product, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
