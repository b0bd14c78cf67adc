/*
 * Parsing makes two passes over the same JSON text: org.json pulls out the "type" string, then
 * Moshi decodes the full text into the DTO class mapped to that type. parse turns the reply's JSON
 * object into a string and passes it on. A type absent from the map ends in UnknownSparReply
 * holding the raw text. A missing type field is reported to the logger's onCancel instead of being
 * thrown.
 */
package voiceassistant.reply

import com.lorvato.aimybox.model.reply.aimybox.UnknownAimyboxReply
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject
import app.reply.SparReply
import app.reply.UnknownSparReply
import ru.caldefen.data.remote.response.voiceassistant.address.ClientAddressReplyDto
import ru.caldefen.data.remote.response.voiceassistant.basket.AddBasketReplyDto
import ru.caldefen.data.remote.response.voiceassistant.cart.ShowBasketReplyDto
import ru.caldefen.data.remote.response.voiceassistant.date.DateChooseReplyDto
import ru.caldefen.data.remote.response.voiceassistant.delivery.DeliveryReplyDto
import ru.caldefen.data.remote.response.voiceassistant.order.BasketOrderReplyDto
import ru.caldefen.data.remote.response.voiceassistant.order.create.CreateOrderReplyDto
import ru.caldefen.data.remote.response.voiceassistant.payment.AvailablePaymentsReplyDto
import ru.caldefen.data.remote.response.voiceassistant.payment.widget.PaymentWidgetReplyDto
import ru.caldefen.data.remote.response.voiceassistant.pickup.PickupShopReplyDto
import ru.caldefen.data.remote.response.voiceassistant.product.ProductReplyDto
import ru.caldefen.data.remote.response.voiceassistant.reply.CommandReplyDto
import ru.caldefen.data.remote.response.voiceassistant.search.SearchReplyDto
import ru.caldefen.data.remote.response.voiceassistant.time.TimeReplyDto
import app.sync.AuthCallback

/**
 * Turns a raw assistant reply into a typed SparReply, picking the DTO by the reply's "type"
 * field and falling back to UnknownSparReply.
 */
class VoiceReplyParser(
    private val logger: AuthCallback,
    private val moshi: Moshi,
) {

    // Maps the reply "type" field to the DTO class it is parsed into
    private val replyTypes: Map<String, Class<out SparReply>> = mapOf(
        "delivery_choice" to DeliveryReplyDto::class.java,
        "shop_choice" to PickupShopReplyDto::class.java,
        "address_choice" to ClientAddressReplyDto::class.java,
        "date_choice" to DateChooseReplyDto::class.java,
        "time_choice" to TimeReplyDto::class.java,
        "search" to SearchReplyDto::class.java,
        "card_item" to ProductReplyDto::class.java,
        "add_basket" to AddBasketReplyDto::class.java,
        "basket_order" to BasketOrderReplyDto::class.java,
        "create_order" to CreateOrderReplyDto::class.java,
        "payment_available" to AvailablePaymentsReplyDto::class.java,
        "payment_widget" to PaymentWidgetReplyDto::class.java,
        "/show_basket" to ShowBasketReplyDto::class.java,
        "command" to CommandReplyDto::class.java,
    )

    fun parse(reply: UnknownAimyboxReply): SparReply {
        // Converts the reply's JSON object to its string form, so the same text feeds both the
        // type lookup and Moshi.
        return parseJson(reply.json.toString())
    }

    private fun parseJson(json: String, replyTypes: Map<String, Class<out SparReply>> = this.replyTypes): SparReply {
        var replyType = ""
        val jsonObject = JSONObject(json)
        try {
            // getString throws JSONException when "type" is absent; the exception is caught and
            // logged so parsing still returns a reply. For example, {"type":"search", ...} selects
            // SearchReplyDto.
            replyType = jsonObject.getString("type") ?: ""
        } catch (e: JSONException) {
            logger.onCancel(e)
        }
        // Matching is exact and case-sensitive, including the leading slash in "/show_basket", so
        // a reply typed "show_basket" falls through to UnknownSparReply.
        return if (replyTypes.containsKey(replyType)) {
            // Moshi reads the whole original JSON again, not just the type field; a null result
            // also becomes UnknownSparReply, so this never returns null.
            moshi.adapter(replyTypes[replyType]).fromJson(json) ?: UnknownSparReply(json)
        } else {
            // Keeps the whole original JSON text, not only the type.
            UnknownSparReply(json)
        }
    }
}
