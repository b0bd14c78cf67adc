/*
 * Base contract for incoming chat messages: optional id plus timestamp, parcelable.
 */
package ru.caldefen.domain.model.chat

import android.os.Parcelable

interface ChatInputMessage : Parcelable {
    val id: String?
    val timestamp: Long
}
