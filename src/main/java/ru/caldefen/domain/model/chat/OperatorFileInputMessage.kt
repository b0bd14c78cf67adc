/*
 * File message that also carries the sender's optional avatar URL and name.
 */
package ru.caldefen.domain.model.chat

interface OperatorFileInputMessage : FileInputMessage {
    val avatarUrl: String?
    val name: String?
}
