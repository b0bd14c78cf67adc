package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchaselist.sharedwithyou.dialog.BinderSource;
import purchaselist.PurchaseListModule;

/**
 * Component surface for the shared-with-you purchase list dialog, returned by its builder as PurchaseListModule; the fragment reads its binder provider through BinderSource.
 */
abstract public class PurchaseListSharedWithYouComponentBase implements GeneratedComponent, BinderSource, PurchaseListModule {
}
