/*
 * Groups voice assistant failures as a sealed IOException hierarchy, so a when over its five cases
 * is exhaustive. Only DialogApiException carries its own message; the others pass just a cause,
 * which leaves their message null.
 */
package ru.caldefen.domain.exception.voiceassistant

import java.io.IOException

sealed class VoiceAssistantException(message: String? = null, cause: Throwable?) : IOException(message, cause) {
    data class DialogApiException(override val message: String? = null, override val cause: Throwable?) : VoiceAssistantException(message, cause)
    data class TextException(override val cause: Throwable?) : VoiceAssistantException(cause = cause)
    data class SpeechException(override val cause: Throwable?) : VoiceAssistantException(cause = cause)
    data class TriggerException(override val cause: Throwable?) : VoiceAssistantException(cause = cause)
    data class TimeoutException(override val cause: Throwable?) : VoiceAssistantException(cause = cause)
}
