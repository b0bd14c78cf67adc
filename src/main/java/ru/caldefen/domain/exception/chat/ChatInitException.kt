/*
 * Signals that chat setup failed; message is overridden, so it returns the text given here.
 */
package ru.caldefen.domain.exception.chat

import ru.caldefen.common.domain.exception.DomainException

class ChatInitException(
    override val message: String?
) : DomainException()
