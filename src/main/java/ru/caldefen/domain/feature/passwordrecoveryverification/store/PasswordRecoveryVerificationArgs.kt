/*
 * Parcelable arguments for password recovery verification, carrying the phone number and a
 * nullable authorization flow result.
 */
package ru.caldefen.domain.feature.passwordrecoveryverification.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

@Parcelize
data class PasswordRecoveryVerificationArgs(
    val phone: String,
    val result: AuthorizationFlowResult?
) : Parcelable
