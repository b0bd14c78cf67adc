/*
 * Converts one subscription JSON object to and from UserSubscriptionDto, and unlike the user
 * adapter it treats every key as mandatory. Reading collects values into nullable locals and
 * rejects a key given as null on the spot. After the closing brace it rejects any key that never
 * appeared, so the constructor receives only non-null values. Writing emits all five keys in the
 * order of the options table.
 */
package ru.caldefen.data.remote.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSubscriptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserSubscriptionDto>() {
    /**
     * Indices 0 to 4 must line up with the when branches in fromJson; reordering the names would
     * route values into the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "expiry",
            "auto_renewal",
            "auto_renewal_available",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Asks for the primitive boolean type, since both flags are required and have no null state in
     * the DTO.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoRenewal")

    override fun fromJson(reader: JsonReader): UserSubscriptionDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var expiry: String? = null
        var autoRenewal: Boolean? = null
        var isAutoRenewalEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Covers a key present with a null value, such as "id": null, and fails at
                    // once, naming both the Kotlin and the JSON name. An absent key is caught
                    // later by missingProperty.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    name ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    expiry = stringAdapter.fromJson(reader)
                    expiry ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                }

                3 -> {
                    autoRenewal = booleanAdapter.fromJson(reader)
                    // The Kotlin name autoRenewal and the JSON name auto_renewal differ here, and
                    // the error carries both.
                    autoRenewal ?: throw Util.unexpectedNull("autoRenewal", "auto_renewal", reader)
                }

                4 -> {
                    isAutoRenewalEnabled = booleanAdapter.fromJson(reader)
                    isAutoRenewalEnabled ?: throw Util.unexpectedNull(
                        "isAutoRenewalEnabled",
                        "auto_renewal_available",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read. For example, an object with id,
        // name, expiry and auto_renewal but no auto_renewal_available gets here with
        // isAutoRenewalEnabled null and throws for that property. Checks run from id downward, so
        // when several keys are missing, the error names the first one in this list.
        return UserSubscriptionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
            autoRenewal = autoRenewal ?: throw Util.missingProperty(
                "autoRenewal",
                "auto_renewal",
                reader
            ),
            isAutoRenewalEnabled = isAutoRenewalEnabled ?: throw Util.missingProperty(
                "isAutoRenewalEnabled",
                "auto_renewal_available",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSubscriptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five values are non-null, so every key appears in the output whatever the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("expiry")
        stringAdapter.toJson(writer, value_.expiry)
        writer.name("auto_renewal")
        booleanAdapter.toJson(writer, value_.autoRenewal)
        writer.name("auto_renewal_available")
        booleanAdapter.toJson(writer, value_.isAutoRenewalEnabled)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 characters of prefix, 19 for UserSubscriptionDto
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41)
        .append("GeneratedJsonAdapter(")
        .append("UserSubscriptionDto")
        .append(')')
        .toString()
}
