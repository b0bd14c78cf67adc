/*
 * Moshi adapter mapping UpdatePushTokenRequest to a JSON object with string keys push_token and
 * device_id. fromJson walks the keys and stores each matched value in a nullable local. It builds
 * the request only after the object is closed, and toJson writes both keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePushTokenRequest>() {
    /**
     * The option order fixes the selectName indices, with 0 for push_token and 1 for device_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("push_token", "device_id")

    /**
     * One String adapter is shared by both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pushToken")

    override fun fromJson(reader: JsonReader): UpdatePushTokenRequest {
        reader.beginObject()
        var pushToken: String? = null
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushToken", "push_token", reader)
                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws only after the whole object is read, and push_token is checked
        // before device_id.
        return UpdatePushTokenRequest(
                pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: UpdatePushTokenRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_token")
        stringAdapter.toJson(writer, request.pushToken)
        writer.name("device_id")
        stringAdapter.toJson(writer, request.deviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdatePushTokenRequest").append(')')
    }
}
