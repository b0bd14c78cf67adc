package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import purchaselist.sharedwithyou.dialog.BinderSource;

/**
 * Component surface for the shared-with-you purchase list dialog; the fragment reads its binder provider through BinderSource.
 */
abstract public class PurchaseListSharedWithYouComponentBase implements GeneratedComponent, BinderSource {
}
