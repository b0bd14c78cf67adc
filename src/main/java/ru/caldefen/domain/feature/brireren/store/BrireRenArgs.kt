/*
 * Parcelable pair of an order id and its total cost, passable through an Android Bundle.
 */
package ru.caldefen.domain.feature.brireren.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrireRenArgs(
    val orderId: Long,
    val totalCost: Double
) : Parcelable
