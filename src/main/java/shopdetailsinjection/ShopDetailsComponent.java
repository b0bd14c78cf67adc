package shopdetailsinjection;

import ru.caldefen.presentation.dialog.shopdetails.ShopDetailsDialogFragment;

/**
 * Injects the shop details dialog; the Hilt component that holds the dialog implements it.
 */
public interface ShopDetailsComponent {
    void injectShopDetails(ShopDetailsDialogFragment fragment);
}
