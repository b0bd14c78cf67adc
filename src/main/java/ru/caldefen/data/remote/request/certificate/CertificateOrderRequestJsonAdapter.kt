/*
 * Converts CertificateOrderRequest to and from a JSON object. fromJson matches each key against
 * the options table and puts its value in a local. Only after endObject does it check that every
 * required field was seen. toJson writes all eight keys in a fixed order. Both directions share
 * one Moshi String adapter, held in two fields whose only difference is the name passed for error
 * messages.
 */
package ru.caldefen.data.remote.request.certificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateOrderRequest>() {

    /**
     * selectName returns the index of the matching entry here, so the branch numbers in fromJson
     * must follow this order.
     */
    private val options = JsonReader.Options.of(
        "article",
        "recipient_name",
        "message",
        "from",
        "recipient_phone",
        "recipient_email",
        "sending_datetime",
        "payment"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "articleGiftCard"
    )

    /**
     * This is the same String adapter as above. A JSON null gives back null, which is kept rather
     * than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "recipientPhone"
    )

    override fun fromJson(reader: JsonReader): CertificateOrderRequest {
        // Each local starts as null so that after the loop a null required field means its key
        // never appeared.
        var articleGiftCard: String? = null
        var recipientName: String? = null
        var message: String? = null
        var from: String? = null
        var recipientPhone: String? = null
        var recipientEmail: String? = null
        var sendingDatetime: String? = null
        var paymentMethod: String? = null

        reader.beginObject()

        // A key that appears twice keeps its last value. For example, two "message" entries leave
        // message set to the second one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails here at once. An absent key is
                // only caught after endObject.
                0 -> articleGiftCard = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articleGiftCard", "article", reader)

                1 -> recipientName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recipientName", "recipient_name", reader)

                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)

                3 -> from = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)

                4 -> recipientPhone = nullableStringAdapter.fromJson(reader)

                5 -> recipientEmail = nullableStringAdapter.fromJson(reader)

                6 -> sendingDatetime = nullableStringAdapter.fromJson(reader)

                7 -> paymentMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethod", "payment", reader)
            }
        }

        reader.endObject()

        // For example, an object without "from" gets through the loop but throws missingProperty
        // here. A missing "recipient_phone" just passes null to the constructor.
        return CertificateOrderRequest(
            articleGiftCard = articleGiftCard
                ?: throw Util.missingProperty("articleGiftCard", "article", reader),
            recipientName = recipientName
                ?: throw Util.missingProperty("recipientName", "recipient_name", reader),
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
            from = from
                ?: throw Util.missingProperty("from", "from", reader),
            recipientPhone = recipientPhone,
            recipientEmail = recipientEmail,
            sendingDatetime = sendingDatetime,
            paymentMethod = paymentMethod
                ?: throw Util.missingProperty("paymentMethod", "payment", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CertificateOrderRequest?
    ) {
        // A null value is rejected rather than written, so a nullable request needs the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Key order is fixed. The nullable fields go through the nullable adapter, which accepts
        // null.
        writer.name("article")
        stringAdapter.toJson(writer, value.articleGiftCard)

        writer.name("recipient_name")
        stringAdapter.toJson(writer, value.recipientName)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("from")
        stringAdapter.toJson(writer, value.from)

        writer.name("recipient_phone")
        nullableStringAdapter.toJson(writer, value.recipientPhone)

        writer.name("recipient_email")
        nullableStringAdapter.toJson(writer, value.recipientEmail)

        writer.name("sending_datetime")
        nullableStringAdapter.toJson(writer, value.sendingDatetime)

        writer.name("payment")
        stringAdapter.toJson(writer, value.paymentMethod)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 45, the exact length of the result: 21 characters for the prefix, 23 for
        // the class name and 1 for the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("CertificateOrderRequest")
            append(')')
        }
    }
}
