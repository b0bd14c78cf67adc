/*
 * Parcelable arguments for password recovery: the phone number plus a nullable authorization flow
 * result.
 */
package ru.caldefen.domain.feature.passwordrecovery.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.payload.AuthorizationFlowResult

@Parcelize
data class PasswordRecoveryArgs(
    val phone: String,
    val result: AuthorizationFlowResult?
) : Parcelable
