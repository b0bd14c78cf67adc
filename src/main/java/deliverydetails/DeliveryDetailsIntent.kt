/*
 * Defines the one user event the delivery details view emits: a back tap.
 */
package deliverydetails

sealed class DeliveryDetailsIntent {
    object BackClick : DeliveryDetailsIntent()
}
