package app.events

data class Model(
    val isLoading: Boolean,
    val receiveDigitalChecksIsVisible: Boolean,
    val chatIsVisible: Boolean,
    val franchiseIsVisible: Boolean,
    val unreadMessages: Int,
    val fentaRaIsVisible: Boolean,
    val fentaRaTicketId: String,
    val giftCardsIsVisible: Boolean
)
