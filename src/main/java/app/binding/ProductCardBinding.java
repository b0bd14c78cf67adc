/*
 * Maps a product card layout, rooted in a ConstraintLayout, to fifteen typed child views: a
 * QR-code button and image, a description card and text, four guidelines, a product photo, title
 * and price texts, an old-price pair and a plain curtain view. Only bind is offered, so the caller
 * must already hold the inflated card view and pass it here. Every field is final and is filled
 * once by the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ProductPriceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton button;
    public final MaterialCardView descriptionCard;
    /**
     * The four guidelines are required like any other child, so a layout variant that lacks one of
     * them fails bind even though guidelines only position other views.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final ShapeableImageView productPhoto;
    public final AppCompatImageView qrCode;
    public final MaterialTextView oldCurrencyPrice;
    public final MaterialTextView description;
    public final MaterialTextView oldPrice;
    public final ProductPriceView productPrice;
    public final MaterialTextView productTitle;
    public final MaterialTextView title;
    /**
     * Held as a plain View, so bind does no cast for it and any view class with the vCurtain ID is
     * accepted.
     */
    public final View curtain;

    private ProductCardBinding(ConstraintLayout rootView, MaterialButton button, MaterialCardView descriptionCard, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, ShapeableImageView productPhoto, AppCompatImageView qrCode, MaterialTextView oldCurrencyPrice, MaterialTextView description, MaterialTextView oldPrice, ProductPriceView productPrice, MaterialTextView productTitle, MaterialTextView title, View curtain) {
        this.rootView = rootView;
        this.button = button;
        this.descriptionCard = descriptionCard;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.productPhoto = productPhoto;
        this.qrCode = qrCode;
        this.oldCurrencyPrice = oldCurrencyPrice;
        this.description = description;
        this.oldPrice = oldPrice;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.title = title;
        this.curtain = curtain;
    }

    /**
     * Walks fifteen lookups, each nested inside the previous one. Each success moves id to the
     * next ID, and the first null falls through to the throw with id still on the missing one. For
     * example, if glStart is absent, the guidelines bottom and end have been found, id equals
     * glStart, and the photo and later views are never searched. Adding a view means adding both
     * its lookup here and a constructor argument in the same order.
     */
    public static ProductCardBinding bind(View rootView) {
        int id;
        id = ViewIds.btnOpenUserQrCode;
        // Each cast assumes the view under that ID has the stated class; a different class throws
        // ClassCastException rather than the missing-view error.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.cvDescription;
            MaterialCardView descriptionCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionCard != null) {
                id = ViewIds.glBottom;
                Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidelineBottom != null) {
                    id = ViewIds.glEnd;
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guidelineEnd != null) {
                        id = ViewIds.glStart;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStart != null) {
                            id = ViewIds.glTop;
                            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guidelineTop != null) {
                                id = ViewIds.ivProductPhoto;
                                ShapeableImageView productPhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (productPhoto != null) {
                                    id = ViewIds.ivQrCode;
                                    AppCompatImageView qrCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (qrCode != null) {
                                        id = ViewIds.tvCurrencyOldPrice;
                                        MaterialTextView oldCurrencyPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (oldCurrencyPrice != null) {
                                            id = ViewIds.tvDescription;
                                            MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (description != null) {
                                                id = ViewIds.tvOldPrice;
                                                MaterialTextView oldPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (oldPrice != null) {
                                                    id = ViewIds.tvProductPrice;
                                                    // The price is taken as ProductPriceView although
                                                    // its ID is tvProductPrice, so the layout must
                                                    // declare that custom view under this ID.
                                                    ProductPriceView productPrice = (ProductPriceView) ViewBindings.findChildViewById(rootView, id);
                                                    if (productPrice != null) {
                                                        id = ViewIds.tvProductTitle;
                                                        MaterialTextView productTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (productTitle != null) {
                                                            id = ViewIds.tvTitle;
                                                            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                id = ViewIds.vCurtain;
                                                                View curtain = ViewBindings.findChildViewById(rootView, id);
                                                                if (curtain != null) {
                                                                    // The root is cast only after all children are
                                                                    // found, so a root that is not a ConstraintLayout
                                                                    // passes every lookup and then fails here with
                                                                    // ClassCastException.
                                                                    return new ProductCardBinding((ConstraintLayout) rootView, button, descriptionCard, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, productPhoto, qrCode, oldCurrencyPrice, description, oldPrice, productPrice, productTitle, title, curtain);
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
        // getResourceName throws Resources.NotFoundException when id is unknown to the root's
        // resources, and in that case that exception replaces the NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
