package fastdelivery.dialog2

import di.Provider

/**
 * Supplies the dialog binder through a Provider, not as a fixed instance.
 */
interface ComponentOwner {
	val componentHolder: Provider<FastDeliveryDialogBinder>
}
