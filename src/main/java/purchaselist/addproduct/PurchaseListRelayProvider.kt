/*
 * Hands out the dialog binder through a javax.inject Provider, resolved when get is called.
 */
package purchaselist.addproduct

import javax.inject.Provider

interface PurchaseListRelayProvider {
    val relay: Provider<GalleFenDialogBinder>
}
