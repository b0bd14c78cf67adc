/*
 * Maps feature toggle keys from the server to typed enum constants, each holding its server key
 * string.
 */
package app.feature

enum class FeatureToggle(val serverValue: String) {
    LOYMAX_DISCOUNTS("loymax_discounts"),
    SBP_ONLINE("sbp_online"),
    SBER_PAY("sberpay"),
    POSTAMAT("postamat"),
    PRODUCTS_RATING("products_rating"),
    SBER_VERIFY("sber_verify"),
    DYNAMIC_QR_CODE("dynamic_qr"),
    PARTNERS("partners"),
    NEW_SUBS("new_subs"),
    VOICE_ASSISTANT("voice_assistant"),
    VOICE_ASSISTANT_TRIGGER("voice_assistant_trigger"),
    MY_DISCOUNTS("my_discounts"),
    SAVED_CARDS("saved_cards"),
    DARK_MODE("dark_mode"),
    CHAT_ORDERS("chat_orders"),
    /**
     * The server key here differs from the constant's name.
     */
    GIFT_CARDS("certificates"),
    PURCHASES_LIST("purchases_list"),
    COMBINED_CHAT("chat_support"),
    UNDEFINED("");

    companion object {
        fun fromServerValue(value: String): FeatureToggle {
            // Scans the constants in declaration order, and any unmatched key falls back to
            // UNDEFINED instead of throwing.
            return values().find { it.serverValue == value } ?: UNDEFINED
        }
    }
}
