/*
 * Turns the string map of an incoming push into a MainScreenPayload that tells the main screen
 * what to open, and separately reports whether a push can be handled. toPayload branches on
 * "type", falls back to order and chat-operator handling, and stamps the push id on whatever it
 * builds. Operator pushes also decode a JSON "params" array and log parse failures through the
 * AuthCallback. isSupported does its own key checks rather than calling toPayload.
 */
package app.deeplink

import app.sync.AuthCallback
import org.json.JSONArray
import org.json.JSONException
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.DialogData
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import ru.caldefen.presentation.screen.main.PushData

class PushPayloadMapper(
    private val logger: AuthCallback,
) {

    companion object {
        // Push types sent by a chat operator
        private val ORDER_TYPES = listOf("P.OM", "P.OF", "P.OA")
    }

    /**
     * Returns null when type is missing or not one of the three operator codes. The first element
     * of params becomes extraData.
     */
    private fun payloadForOperatorPush(pushData: Map<String, String>): MainScreenPayload? {
        val type = pushData["type"] ?: return null
        val kind = when (type) {
            "P.OM" -> MainScreenKind.PUSH_CHAT_OPERATOR_SEND_MESSAGE
            "P.OF" -> MainScreenKind.PUSH_CHAT_OPERATOR_SEND_FILE
            "P.OA" -> MainScreenKind.PUSH_CHAT_OPERATOR_ACCEPT
            else -> return null
        }
        return MainScreenPayload(
            extraAction = kind,
            extraData = extractParams(pushData),
        )
    }

    /**
     * A missing or empty params gives null. Otherwise the value must be a JSON array, so
     * ["123","x"] gives "123", and malformed JSON is logged and gives null.
     */
    private fun extractParams(pushData: Map<String, String>): String? {
        val params = pushData["params"] ?: ""
        return if (params.isNotEmpty()) {
            parseJsonArray(params)?.optString(0)
        } else {
            null
        }
    }

    private fun hasReferenceOrDescription(pushData: Map<String, String>): Boolean {
        return pushData.containsKey("reference") || pushData.containsKey("description")
    }

    /**
     * True only when a type key exists and reference or description is present with a non-empty
     * value. A null map gives false.
     */
    private fun hasTypeAndContent(pushData: Map<String, String>?): Boolean {
        return pushData != null &&
                pushData.containsKey("type") &&
                hasReferenceOrDescription(pushData) &&
                hasNonEmptyContent(pushData)
    }

    private fun hasNonEmptyContent(pushData: Map<String, String>): Boolean {
        return !pushData["reference"].isNullOrEmpty() || !pushData["description"].isNullOrEmpty()
    }

    private fun hasOrderId(pushData: Map<String, String>?): Boolean {
        return pushData != null &&
                pushData.containsKey("order_id") &&
                !pushData["order_id"].isNullOrEmpty()
    }

    /**
     * JSONException is caught and handed to logger.onCancel instead of propagating, so callers
     * only ever see null.
     */
    private fun parseJsonArray(rawData: String): JSONArray? {
        return try {
            JSONArray(rawData)
        } catch (e: JSONException) {
            logger.onCancel(e)
            null
        }
    }

    fun toPayload(pushData: Map<String, String>, pushId: String?): MainScreenPayload? {
        val base: MainScreenPayload? = when (pushData["type"]) {
            "quize" -> MainScreenPayload(
                extraAction = MainScreenKind.DEEPLINK,
                deepLink = DeepLink.ProductOfDay,
                dialogData = DialogData(
                    title = pushData["title"] ?: "",
                    message = pushData["body"] ?: "",
                    reference = pushData["reference"] ?: ""
                )
            )
            "popup" -> MainScreenPayload(
                extraAction = MainScreenKind.PUSH_POPUP,
                extraData = pushData["description"]
            )
            "notification" -> MainScreenPayload(extraAction = MainScreenKind.PUSH_NOTIFICATION)
            "online_sku" -> MainScreenPayload(
                extraAction = MainScreenKind.PRODUCT,
                extraData = pushData["reference"]
            )
            "partners" -> MainScreenPayload(
                extraAction = MainScreenKind.PARTNERS,
                extraData = pushData["reference"]
            )
            "partner" -> MainScreenPayload(
                extraAction = MainScreenKind.PARTNER,
                extraData = pushData["reference"]
            )
            "catalog" -> MainScreenPayload(
                selectedTab = MainTab.CATALOG,
                extraAction = MainScreenKind.CATALOG,
                extraData = pushData["reference"]
            )
            "telteren" -> MainScreenPayload(
                selectedTab = MainTab.CATALOG,
                extraAction = MainScreenKind.TELTEREN,
                extraData = pushData["reference"]
            )
            "basket" -> MainScreenPayload(
                extraAction = MainScreenKind.BASKET,
                extraData = pushData["reference"]
            )
            "chat" -> MainScreenPayload(
                extraAction = MainScreenKind.CHAT_ORDER,
                extraData = pushData["order_id"]
            )
            "banner" -> MainScreenPayload(
                extraAction = MainScreenKind.BANNER,
                extraData = pushData["reference"]
            )
            else -> {
                // Reached for any unlisted or missing type. order_id is tested first, so an
                // operator-type push that also carries order_id opens the order instead of the
                // chat.
                when {
                    pushData.containsKey("order_id") -> MainScreenPayload(
                        extraAction = MainScreenKind.SPECIFIC_ORDER,
                        extraData = pushData["order_id"],
                    )
                    pushData["type"] in ORDER_TYPES -> {
                        payloadForOperatorPush(pushData)
                    }
                    else -> null
                }
            }
        }
        // copy keeps every field set above and only replaces pushData with the push id. An
        // unmapped push stays null.
        return base?.copy(
            pushData = PushData(
                pushId = pushId
            )
        )
    }

    /**
     * True for the operator types, "notification" and "chat" by type alone. It is also true for
     * any map with a type plus a non-empty reference or description, or with a non-empty order_id,
     * and a null map gives false.
     */
    fun isSupported(pushData: Map<String, String>?): Boolean {
        return pushData?.get("type") in ORDER_TYPES || pushData?.get("type") == "notification" || pushData?.get("type") == "chat" || hasTypeAndContent(pushData) || hasOrderId(pushData)
    }
}
