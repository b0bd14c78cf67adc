/*
 * Common parcelable type for voice assistant input messages, each identified by a string id.
 */
package ru.caldefen.domain.model.voiceassistant.message

import android.os.Parcelable

interface VoiceAssistantInputMessage : Parcelable {
    val id: String
}
