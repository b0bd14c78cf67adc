/*
 * Holds a reply listing client addresses, each with flat, floor, intercom code, a private-house
 * flag, a name and a position.
 */
package app.reply2

data class ClientAddressReply(
    override val type: String,
    val items: List<ClientAddress>
) : VoiceAssistantReply() {

    data class ClientAddress(
        val id: Int,
        val address: String,
        val entrace: String,
        val flat: String,
        val floor: String,
        val intercomCode: String,
        val isPrivateHouse: Boolean,
        val name: String,
        val position: Int
    )
}
