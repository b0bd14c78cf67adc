/*
 * Immutable display state for SMS code verification of a phone number, with visibility flags for
 * the code field, error and repeat-request hints, and string resource IDs.
 */
package app.dialog2

import androidx.annotation.StringRes

data class Model(
    val phoneNumber: String = "",
    val smsCode: String = "",
    val smsFieldIsVisible: Boolean = false,
    val smsErrorIsVisible: Boolean = false,
    val smsRepeatHintIsVisible: Boolean = false,
    val smsRepeatRequestHintText: String = "",
    val smsRepeatRequestIsVisible: Boolean = false,
    @StringRes val buttonTitleRes: Int = 0,
    @StringRes val hintRes: Int = 0,
)
