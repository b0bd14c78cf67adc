/*
 * Screen actions: pick a photo, or capture one into a file.
 */
package app.chatorder2

import java.io.File

sealed class ChatOrderViewEvent {
    object PickPhoto : ChatOrderViewEvent()
    data class TakeTempPhoto(val fileForPhoto: File) : ChatOrderViewEvent()
}
