/*
 * Immutable snapshot of screen state: loading, auth status, counters, optional balance and feature
 * flags; copy() derives updates.
 */
package app.state

import app.auth2.AuthStatus

data class Model(
    val isLoading: Boolean,
    val authState: AuthStatus,
    val optionsIsVisible: Boolean,
    val notificationsNew: Int,
    val discountsNew: Int,
    val balance: Double?,
    val isMyDiscountEnabled: Boolean,
    val isSavedCardsEnabled: Boolean,
    val isPurchasesListEnabled: Boolean
)
