/*
 * Exposes a provider from which a FastDeliveryDialogBinder is obtained.
 */
package fastdelivery.dialog2

import javax.inject.Provider

interface ComponentOwner {
	val componentHolder: Provider<FastDeliveryDialogBinder>
}
