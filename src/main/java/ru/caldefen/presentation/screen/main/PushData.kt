/*
 * Carries an optional push id, received date and title, and is parcelable so it can be passed in
 * intents and bundles.
 */
package ru.caldefen.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushData(val pushId: String? = null, val pushReceivedDate: String? = null, val pushTitle: String? = null) :
    Parcelable
