/*
 * Marker interface for the chat feature that declares no members.
 */
package app.chat.mvi

interface ChatFeature
