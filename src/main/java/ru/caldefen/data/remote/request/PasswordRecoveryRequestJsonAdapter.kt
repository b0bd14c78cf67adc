/*
 * Converts PasswordRecoveryRequest to and from a JSON object with four string keys, where the
 * Kotlin properties password and repeatedPassword travel as "pass" and "pass_confirm". fromJson
 * matches each key by its index in the options table and reads its value through one shared string
 * adapter. It builds the object only after the closing brace has been consumed, while toJson
 * writes the same four keys in a fixed order. Every field is required and non-null in both
 * directions, so a missing key or a null value fails the whole read.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordRecoveryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordRecoveryRequest>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson: "pass" is 2 and "pass_confirm" is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone",
            "code",
            "pass",
            "pass_confirm",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone",
        )

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("PasswordRecoveryRequest").append(')')
        }

    override fun fromJson(
        reader: JsonReader,
    ): PasswordRecoveryRequest {
        // Null here means the key has not been seen yet; if a key appears twice, the last value
        // wins.
        var phone: String? = null
        var code: String? = null
        var password: String? = null
        var repeatedPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and the error names both the Kotlin
                // property and the JSON key.
                0 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "pass", reader)
                3 -> repeatedPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("repeatedPassword", "pass_confirm", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input is still null at this point and throws missingProperty;
        // for example {"phone":"1","code":"2","pass":"x"} fails on pass_confirm.
        return PasswordRecoveryRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            password = password ?: throw Util.missingProperty("password", "pass", reader),
            repeatedPassword = repeatedPassword ?: throw Util.missingProperty("repeatedPassword", "pass_confirm", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PasswordRecoveryRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("pass")
        stringAdapter.toJson(writer, value_.password)
        writer.name("pass_confirm")
        stringAdapter.toJson(writer, value_.repeatedPassword)
        writer.endObject()
    }
}
