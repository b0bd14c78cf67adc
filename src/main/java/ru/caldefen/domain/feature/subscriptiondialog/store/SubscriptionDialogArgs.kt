/*
 * Immutable, parcelable payload of six strings describing one subscription offer, used to seed the
 * dialog's store state.
 */
package ru.caldefen.domain.feature.subscriptiondialog.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionDialogArgs(
    val id: String,
    val title: String,
    val subtitle: String,
    val firstColor: String,
    val secondColor: String,
    val buyMessage: String,
) : Parcelable
