/*
 * Reads and writes OrderPaymentsRequest as a JSON object with the keys "id", "payment" and
 * "change", passing every value through one shared String adapter taken from the given Moshi.
 * fromJson gathers the three values in any key order and constructs the request only after
 * endObject, so all three keys must be present and non-null. toJson emits them in the fixed order
 * id, payment, change.
 */
package ru.caldefen.data.remote.request.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPaymentsRequestJsonAdapter(moshi: Moshi) :JsonAdapter<OrderPaymentsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "payment", "change")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"orderId")

    override fun fromJson(reader: JsonReader): OrderPaymentsRequest? {
        reader.beginObject()
        var orderId:String? = null
        var payment:String? = null
        var change:String? = null
        while(reader.hasNext()){
            // Indexes 0, 1 and 2 follow the key order in options. -1 means an unlisted key, whose
            // name and value are skipped so extra keys do not fail the read.
            when(reader.selectName(options)) {
                0 -> { orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId","id",reader)}
                1 -> { payment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)}
                2 -> { change = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change","change",reader) }
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        reader.endObject()
        // Each missing key throws via missingProperty, naming both the Kotlin property and its
        // JSON key, e.g. orderId and id.
        return OrderPaymentsRequest(orderId = orderId ?: throw Util.missingProperty("orderId","id",reader),
        payment = payment?: throw  Util.missingProperty("payment","payment",reader),
        change = change?: throw Util.missingProperty("change","change",reader))
    }

    override fun toJson(writer: JsonWriter, request: OrderPaymentsRequest?) {
        // Null input is rejected rather than written as JSON null; callers that need that must
        // wrap this adapter with nullSafe().
        if(request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer,request.orderId)
        writer.name("payment")
        stringAdapter.toJson(writer,request.payment)
        writer.name("change")
        stringAdapter.toJson(writer,request.change)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("OrderPaymentsRequest")
            append(')')
            }
        }
    }
