/*
 * User actions on the delivery details screen: save, cancel and comment edits.
 */
package app.delivery

sealed class DeliveryDetailsIntent {
    object SaveClicked : DeliveryDetailsIntent()
    object CancelClicked : DeliveryDetailsIntent()
    data class OnCommentChanged(val comment: String) : DeliveryDetailsIntent()
}
