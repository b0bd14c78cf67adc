/*
 * Converts SubscriptionOrderIdRequest to and from a JSON object with keys id and payment, both
 * strings. fromJson collects each known key into a local, skips unknown keys and then demands
 * both; toJson writes id then payment.
 */
package ru.caldefen.data.remote.request.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionOrderIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionOrderIdRequest>() {

    private val options = JsonReader.Options.of("id", "payment")

    /**
     * One String adapter serves both id and payment; the field name passed here is only what moshi
     * uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): SubscriptionOrderIdRequest {
        var subscriptionId: String? = null
        var payment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionId", "id", reader)
                // A repeated payment key overwrites the earlier value; for
                // {"id":"s1","payment":"card","payment":"cash"} the request gets payment cash.
                1 -> payment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "payment", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor-argument order, so an object lacking both
        // reports subscriptionId first.
        return SubscriptionOrderIdRequest(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id", reader),
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionOrderIdRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("payment")
        stringAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionOrderIdRequest)"
}
