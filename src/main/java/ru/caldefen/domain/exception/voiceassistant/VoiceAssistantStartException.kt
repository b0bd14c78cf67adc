/*
 * Signals a failure to start the voice assistant; the message defaults to null.
 */
package ru.caldefen.domain.exception.voiceassistant

import ru.caldefen.common.domain.exception.DomainException

class VoiceAssistantStartException(override val message: String? = null) : DomainException()
