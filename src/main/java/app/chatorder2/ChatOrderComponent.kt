/*
 * Marker type for the chat order component; it declares no members.
 */
package app.chatorder2

interface ChatOrderComponent
