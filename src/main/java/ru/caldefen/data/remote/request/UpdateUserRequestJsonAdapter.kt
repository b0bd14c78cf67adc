/*
 * Maps UpdateUserRequest to a flat JSON object of four strings: email, name, last_name and gender.
 * Reading fills one local per key as it appears, skips unknown keys, and after the closing brace
 * requires all four, so a payload with only some keys is rejected rather than filled with
 * defaults. Writing emits the same four keys in a fixed order through one shared String adapter.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserRequest>() {
    /**
     * Only last_name differs from its Kotlin property, lastName, and errors for it report both
     * spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "last_name",
            "gender")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        var email: String? = null
        var name: String? = null
        var lastName: String? = null
        var gender: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // For {"last_name": null} this throws with lastName and last_name before any later
                // key is read.
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "last_name", reader)
                3 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
                        "gender", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must consume it
                    // before skipValue drops its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUserRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }

    /**
     * The 21 characters of "GeneratedJsonAdapter(", 17 of "UpdateUserRequest" and 1 of ")" give
     * exactly the 39 passed as the capacity.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequest").append(')')
        }
}
