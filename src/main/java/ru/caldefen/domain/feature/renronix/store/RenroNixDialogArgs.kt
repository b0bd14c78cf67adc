/*
 * Parcelable bundle of identifiers, text and image for the RenroNix dialog; every field defaults
 * to an empty string.
 */
package ru.caldefen.domain.feature.renronix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenroNixDialogArgs(
    val popupId: String = "",
    val groupCode: String = "",
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val buttonText: String = "",
    val image: String = "",
) : Parcelable
