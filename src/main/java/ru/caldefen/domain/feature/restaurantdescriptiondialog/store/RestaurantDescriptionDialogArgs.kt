/*
 * Packs delivery price, delivery time, working hours and address into one Parcelable value that
 * can be passed in a Bundle.
 */
package ru.caldefen.domain.feature.restaurantdescriptiondialog.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantDescriptionDialogArgs(
    val deliveryPrice: Double,
    val deliveryTime: String,
    val workingHours: String,
    val address: String,
) : Parcelable
