/*
 * Converts SendBannerFormRequest to and from a JSON object with Moshi's streaming reader and
 * writer. Reading matches each key against a fixed options table and hands the value to a per-type
 * adapter obtained from Moshi at construction. Results are held in nullable locals until the
 * object closes, and only then are required fields checked and the request built. Writing emits
 * all ten keys in a fixed order. Apart from the options and adapters built once, no state is kept
 * between calls.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendBannerFormRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendBannerFormRequest>() {
    /**
     * Positions in this table are the branch numbers in fromJson, so inserting or reordering a key
     * shifts every case below; for example, "type" is index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner_id",
        "banner_i",
        "name",
        "phone",
        "email",
        "add_field",
        "type",
        "order_number",
        "filename",
        "file",
    )

    /**
     * A single String adapter serves all seven required text fields; the third argument only
     * labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bannerId",
    )

    /**
     * bannerIndex is a Kotlin Int, so the primitive int type is requested.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bannerIndex",
    )

    /**
     * Shared by the three optional fields, so a JSON null for them is kept as null rather than
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderNumber",
    )

    /**
     * Keys may come in any order and unknown keys are ignored; an absent required key fails only
     * after the whole object has been consumed, in the constructor call below.
     */
    override fun fromJson(reader: JsonReader): SendBannerFormRequest {
        // Every local starts null, so a required field that was never read can be detected at the
        // end.
        var bannerId: String? = null
        var bannerIndex: Int? = null
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        var additionalField: String? = null
        var type: String? = null
        var orderNumber: String? = null
        var filename: String? = null
        var file: String? = null

        reader.beginObject()

        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerId = stringAdapter.fromJson(reader)
                    // A required value that is present but null fails at once, with an error
                    // naming both the property and its JSON key; for example, {"name": null} fails
                    // before any later keys are read.
                    if (bannerId == null) {
                        throw Util.unexpectedNull("bannerId", "banner_id", reader)
                    }
                }

                1 -> {
                    bannerIndex = intAdapter.fromJson(reader)
                    if (bannerIndex == null) {
                        throw Util.unexpectedNull("bannerIndex", "banner_i", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }

                4 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }

                5 -> {
                    additionalField = stringAdapter.fromJson(reader)
                    if (additionalField == null) {
                        throw Util.unexpectedNull("additionalField", "add_field", reader)
                    }
                }

                6 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                // Optional fields treat null and absence alike: both end as null in the request,
                // so the two cases cannot be told apart afterwards.
                7 -> {
                    orderNumber = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    filename = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    file = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // For an unmatched key, both the name and its whole value, including nested
                    // objects or arrays, are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each elvis throw turns a required key that was never seen into an error; for example, an
        // object lacking "add_field" reports property additionalField with key add_field.
        return SendBannerFormRequest(
            bannerId = bannerId ?: throw Util.missingProperty("bannerId", "banner_id", reader),
            bannerIndex = bannerIndex ?: throw Util.missingProperty("bannerIndex", "banner_i", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            additionalField = additionalField
                ?: throw Util.missingProperty("additionalField", "add_field", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            orderNumber = orderNumber,
            filename = filename,
            file = file,
        )
    }

    /**
     * A null value is rejected; callers that need null support must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SendBannerFormRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("banner_id")
        stringAdapter.toJson(writer, value.bannerId)

        writer.name("banner_i")
        intAdapter.toJson(writer, value.bannerIndex)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("add_field")
        stringAdapter.toJson(writer, value.additionalField)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        // Null optional values go through the nullable adapter; whether the key then appears with
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.name("order_number")
        nullableStringAdapter.toJson(writer, value.orderNumber)

        writer.name("filename")
        nullableStringAdapter.toJson(writer, value.filename)

        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)

        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the label built below: 20 + 1 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("SendBannerFormRequest")
        append(')')
    }
}
