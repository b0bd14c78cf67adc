/*
 * Maps UpdateNotificationParamsRequest to and from a JSON object with the boolean keys
 * block_email, block_sms and block_push. All three go through one Boolean adapter from the
 * supplied Moshi. fromJson collects each flag in a nullable local while it scans names, then
 * builds the request only if all three were seen. toJson always writes the three keys in the same
 * fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [UpdateNotificationParamsRequest].
 */
public class UpdateNotificationParamsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateNotificationParamsRequest>() {
    /**
     * The order here fixes indices 0, 1 and 2, which the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block_email", "block_sms", "block_push")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "blockEmail")

    /**
     * Keys may arrive in any order: {"block_push":true,"block_sms":false,"block_email":false}
     * selects 2, 1, 0 and still fills all three flags. A JSON null for any flag throws at once. If
     * flags are omitted, missingProperty names the first absent one, checked in the order email,
     * sms, push.
     */
    override fun fromJson(reader: JsonReader): UpdateNotificationParamsRequest {
        // The locals are nullable so that a missing key can be told apart from a flag set to
        // false.
        var blockEmail: Boolean? = null
        var blockSms: Boolean? = null
        var blockPush: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    blockEmail =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("blockEmail",
                                "block_email", reader)
                1 ->
                    blockSms =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("blockSms",
                                "block_sms", reader)
                2 ->
                    blockPush =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull("blockPush",
                                "block_push", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateNotificationParamsRequest(
            blockEmail = blockEmail
                    ?: throw missingProperty("blockEmail", "block_email", reader),
            blockSms = blockSms
                    ?: throw missingProperty("blockSms", "block_sms", reader),
            blockPush = blockPush
                    ?: throw missingProperty("blockPush", "block_push", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateNotificationParamsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block_email")
        booleanAdapter.toJson(writer, value_.blockEmail)
        writer.name("block_sms")
        booleanAdapter.toJson(writer, value_.blockSms)
        writer.name("block_push")
        booleanAdapter.toJson(writer, value_.blockPush)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("UpdateNotificationParamsRequest").append(')')
        }
}
