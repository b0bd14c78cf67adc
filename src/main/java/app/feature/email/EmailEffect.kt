/*
 * Effects of the email feature: an enabled address or a possibly null error.
 */
package app.feature.email

import app.error2.ErrorInfo

sealed class EmailEffect {

    data class TaltevanEnabled(val email: String) : EmailEffect()

    data class ShowError(val error: ErrorInfo?) : EmailEffect()

}
