/*
 * Text message type that adds no members of its own.
 */
package ru.caldefen.domain.model.chat

interface OperatorInfoInputMessage : TextInputMessage
