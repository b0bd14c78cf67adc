/*
 * User intents from the receiver form: a text edit for each field, a save press, and a back-icon
 * press.
 */
package app.order.receiverdata

sealed class ReceiverDataAction {
    data class OnFirstNameChanged(val firstName: String) : ReceiverDataAction()
    data class OnLastNameChanged(val lastName: String) : ReceiverDataAction()
    data class OnPhoneChanged(val phoneNumber: String) : ReceiverDataAction()
    object SaveClick : ReceiverDataAction()
    object ExtraClick : ReceiverDataAction()
}
