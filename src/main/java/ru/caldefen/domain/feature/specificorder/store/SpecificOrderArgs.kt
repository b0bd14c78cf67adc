/*
 * Parcelable arguments with a required orderId and a server status defaulting to
 * OrderTab.UNDEFINED.
 */
package ru.caldefen.domain.feature.specificorder.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.order3.OrderTab

@Parcelize
data class SpecificOrderArgs (
    val orderId: String,
    val orderServerStatus: OrderTab = OrderTab.UNDEFINED
): Parcelable
