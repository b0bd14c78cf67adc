/*
 * Represents a trigger failure as a DomainException, unlike
 * VoiceAssistantException.TriggerException, which is an IOException.
 */
package ru.caldefen.domain.exception.voiceassistant

import ru.caldefen.common.domain.exception.DomainException

class VoiceAssistantTriggerException(
    override val message: String? = null,
    override val cause: Throwable?
) : DomainException()
