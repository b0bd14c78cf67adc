/*
 * Converts OrderSberPayRequest to and from a JSON object with the keys "id" and "os", using one
 * String adapter from the given Moshi for both. fromJson accepts the keys in any order and builds
 * the request after endObject. toJson writes id, then os.
 */
package ru.caldefen.data.remote.request.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderSberPayRequestJsonAdapter(moshi: Moshi):JsonAdapter<OrderSberPayRequest>() {
    private val options:JsonReader.Options = JsonReader.Options.of("id","os")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),"orderId")

    override fun fromJson(reader: JsonReader): OrderSberPayRequest? {
        reader.beginObject()
        var orderId:String? = null
        var os:String? = null
        while (reader.hasNext()){
            // Unknown keys hit -1 and are skipped together with their values. A JSON null for id
            // or os fails at once via unexpectedNull, and a duplicate key keeps its last value.
            when(reader.selectName(options)) {
                0 -> { orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId","id",reader)}
                1 -> { os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os","os",reader)}
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        reader.endObject()
        // Absent keys fail here via missingProperty, after the whole object has been consumed.
        return OrderSberPayRequest(orderId = orderId?: throw Util.missingProperty("orderId","id",reader),
            os = os?: throw Util.missingProperty("os","os",reader))
    }

    /**
     * Throws NullPointerException on null input; wrap this adapter with nullSafe() to write JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, request: OrderSberPayRequest?) {
        if(request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer,request.orderId)
        writer.name("os")
        stringAdapter.toJson(writer,request.os)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("OrderSberPayRequest")
            append(')')
            }

    }
}
