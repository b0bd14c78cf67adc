/*
 * Defines the two user actions the taltevan screen view sends to its binder.
 */
package app.feature.email

sealed class TaltevanAction {

    object Click : TaltevanAction()

    data class CheckChanged(val isChecked: Boolean) : TaltevanAction() {

        override fun toString() = "OnReceiveDigitalChecksChecked(isChecked=$isChecked)"
    }
}
