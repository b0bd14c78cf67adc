package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import shopdetails.dialog2.ShopDetailsDialog;
import shopdetails.dialog2.ShopDetailsComponentProvider;

/**
 * Component surface of the shop details dialog: its builder's component and the entry point its fragment reads.
 */
abstract public class ShopDetailsDialogBase implements GeneratedComponent, ShopDetailsDialog, ShopDetailsComponentProvider {
}
