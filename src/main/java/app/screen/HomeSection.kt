package app.screen

/**
 * Enumerates six named home sections, with no data or behaviour.
 */
enum class HomeSection {
    DEFAULT,
    SUBSCRIPTION,
    ORDER,
    SCAN_GO,
    VOICE_ASSISTANT,
    GIFT_CARD,
}
