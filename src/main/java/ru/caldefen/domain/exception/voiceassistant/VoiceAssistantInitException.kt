/*
 * Signals that voice assistant initialization failed; the message is optional and defaults to
 * null.
 */
package ru.caldefen.domain.exception.voiceassistant

import ru.caldefen.common.domain.exception.DomainException

class VoiceAssistantInitException(override val message: String? = null) : DomainException()
