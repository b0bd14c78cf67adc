/*
 * Holds the inputs of a payment screen. @Parcelize generates the Parcelable code, so an instance
 * can be put into a Bundle.
 */
package ru.caldefen.domain.feature.payment.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.delivery.DeliveryCode
import app.screen.HomeSection

/**
 * Only flow and orderId have no defaults, so every caller must supply both.
 */
@Parcelize
data class PaymentArgs(
    val flow: HomeSection,
    val orderDeliveryCode: DeliveryCode = DeliveryCode.UNDEFINED,
    val orderId: String,
    val isNeedPassport: Boolean = false,
    val promocodeName: String? = null,
    val totalCost: Double = 0.0
) : Parcelable
