/*
 * Converts OrderEditRequest to and from JSON, reading keys through a fixed option table and
 * recording in a bitmask which optional keys appeared. action must be present and non-null, while
 * the other five fields may be absent. id, payment and promocode share one String adapter, basket
 * uses a list adapter, and props goes to the adapter Moshi supplies for OrderEditPropsDto. Writing
 * emits all six keys in a fixed order.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OrderEditRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderEditRequest>() {
    /**
     * Index order here must match the cases in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id",
        "action",
        "basket",
        "payment",
        "promocode",
        "props",
    )

    private val idAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id",
    )

    private val actionAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "action",
    )

    private val basketAdapter = moshi.adapter<List<OrderEditProductsDto>?>(
        Types.newParameterizedType(List::class.java, OrderEditProductsDto::class.java),
        emptySet(),
        "basket",
    )

    private val propsAdapter = moshi.adapter<OrderEditPropsDto?>(
        OrderEditPropsDto::class.java,
        emptySet(),
        "props",
    )

    @Volatile
    private var constructorRef: Constructor<OrderEditRequest>? = null

    override fun fromJson(reader: JsonReader): OrderEditRequest {
        var id: String? = null
        var action: String? = null
        var basket: List<OrderEditProductsDto>? = null
        var payment: String? = null
        var promocode: String? = null
        var props: OrderEditPropsDto? = null
        // Bit 1 is never cleared because action declares no default; each other bit is cleared
        // once its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit null for action throws unexpectedNull at once instead of being
                    // stored.
                    action = actionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }
                2 -> {
                    basket = basketAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    payment = idAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    promocode = idAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    props = propsAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()

        // -62 is -1 with 1, 4, 8, 16 and 32 cleared, meaning all five optional keys were read;
        // action is checked on its own, and missingProperty is thrown if it never appeared.
        if (mask == -62) {
            return OrderEditRequest(
                id = id,
                action = action ?: throw Util.missingProperty("action", "action", reader),
                basket = basket,
                payment = payment,
                promocode = promocode,
                props = props,
            )
        }

        // Cached in the same way as in the props adapter; the Int and marker parameters pick the
        // constructor that honours the defaults mask.
        val localConstructor = constructorRef ?: OrderEditRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            OrderEditPropsDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // For {"action":"pay","id":"5"} the mask is -2, so basket, payment, promocode and props
        // keep their bits set and take their null defaults, while action's set bit is ignored
        // because it has no default.
        return localConstructor.newInstance(
            id,
            action ?: throw Util.missingProperty("action", "action", reader),
            basket,
            payment,
            promocode,
            props,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, request: OrderEditRequest?) {
        // Rejects a null request; wrap the adapter with nullSafe() to allow one.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, request.id)
        writer.name("action")
        actionAdapter.toJson(writer, request.action)
        writer.name("basket")
        basketAdapter.toJson(writer, request.basket)
        writer.name("payment")
        idAdapter.toJson(writer, request.payment)
        writer.name("promocode")
        idAdapter.toJson(writer, request.promocode)
        writer.name("props")
        propsAdapter.toJson(writer, request.props)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderEditRequest)"
}
