/*
 * Parcelable dialog content; title, message and reference may each be null.
 */
package ru.caldefen.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogData(
    val title: String?,
    val message: String?,
    val reference: String?
) : Parcelable
