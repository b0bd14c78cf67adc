/*
 * Binds a restaurant catalog item with a ConstraintLayout root. It exposes the background and icon
 * images, the restaurant card, an inner info container and the name, delivery price and delivery
 * time texts. bind resolves seven children by id one after another and builds the binding only
 * when every one is found; the first null ends the chain and falls through to a
 * NullPointerException that names its id. inflate creates the view from the
 * item_restaurants_catalog layout and sends it through the same bind, so both paths require the
 * same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class RestaurantsCatalogItemBinding implements ViewBinding {
    // root
    private final ConstraintLayout rootLayout;

    /**
     * A child ConstraintLayout found by the clInfoContainer id, a separate view from rootLayout.
     */
    public final ConstraintLayout infoContainer;
    public final AppCompatImageView backImage;
    public final ShapeableImageView icon;
    public final MaterialCardView restaurantCard;
    public final MaterialTextView deliveryPrice;
    public final MaterialTextView deliveryTime;
    public final MaterialTextView restaurantName;

    private RestaurantsCatalogItemBinding(
            ConstraintLayout rootLayout, ConstraintLayout infoContainer, AppCompatImageView backImage, ShapeableImageView icon, MaterialCardView restaurantCard, MaterialTextView deliveryPrice, MaterialTextView deliveryTime, MaterialTextView restaurantName) {
        this.rootLayout = rootLayout;

        this.infoContainer = infoContainer;
        this.backImage = backImage;
        this.icon = icon;
        this.restaurantCard = restaurantCard;
        this.deliveryPrice = deliveryPrice;
        this.deliveryTime = deliveryTime;
        this.restaurantName = restaurantName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static RestaurantsCatalogItemBinding bind(View root) {
        // Tracks the id being resolved. The checks run in the order infoContainer, backImage,
        // icon, restaurantCard, deliveryPrice, deliveryTime, restaurantName, so if only
        // tvDeliveryTime is absent, five lookups succeed and id is ViewIds.tvDeliveryTime at the
        // throw.
        int id;
        
        ConstraintLayout infoContainer;
        id = ViewIds.clInfoContainer;
        infoContainer = ViewBindings.findChildViewById(root, id);
        if (infoContainer != null) {
            AppCompatImageView backImage;
            id = ViewIds.ivBackImage;
            backImage = ViewBindings.findChildViewById(root, id);
            if (backImage != null) {
                ShapeableImageView icon;
                id = ViewIds.ivIcon;
                icon = ViewBindings.findChildViewById(root, id);
                if (icon != null) {
                    MaterialCardView restaurantCard;
                    id = ViewIds.mcvRestaurantCard;
                    restaurantCard = ViewBindings.findChildViewById(root, id);
                    if (restaurantCard != null) {
                        MaterialTextView deliveryPrice;
                        id = ViewIds.tvDeliveryPrice;
                        deliveryPrice = ViewBindings.findChildViewById(root, id);
                        if (deliveryPrice != null) {
                            MaterialTextView deliveryTime;
                            id = ViewIds.tvDeliveryTime;
                            deliveryTime = ViewBindings.findChildViewById(root, id);
                            if (deliveryTime != null) {
                                MaterialTextView restaurantName;
                                id = ViewIds.tvRestaurantName;
                                restaurantName = ViewBindings.findChildViewById(root, id);
                                if (restaurantName != null) {
                                    // The root is cast because it is not among the looked-up ids;
                                    // a root that is not a ConstraintLayout raises
                                    // ClassCastException, but only after all seven lookups have
                                    // passed.
                                    return new RestaurantsCatalogItemBinding(
                                            
                                            
                                            (ConstraintLayout) root,
                                            
                                            
                                            infoContainer,
                                            backImage,
                                            icon,
                                            restaurantCard,
                                            deliveryPrice,
                                            deliveryTime,
                                            restaurantName
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static RestaurantsCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the inflater's return value as the new item view rather than the
        // parent, which bind requires; a parent, when given, still supplies layout parameters, and
        // addView below attaches the view only on request.
        View view = inflater.inflate(LayoutIds.item_restaurants_catalog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
