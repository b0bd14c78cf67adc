package ru.caldefen.domain.feature.ads.velritra.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The product popup's texts like the other popups', with the product it offers and the shop whose
 * price and stock it shows.
 */
@Parcelize
data class PrileRelDialogArgs(
    val isDeepLink: Boolean = false,
    val popupId: String = "",
    val groupCode: String = "",
    val title: String = "",
    val subtitle: String = "",
    val subtitleText: String = "",
    val text: String = "",
    val buttonText: String? = null,
    val shopId: String = "",
    val productId: String = "",
) : Parcelable
