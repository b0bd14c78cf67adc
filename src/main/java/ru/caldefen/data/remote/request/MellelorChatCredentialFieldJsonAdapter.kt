/*
 * Converts MellelorChatCredentialField to and from a JSON object with the keys display_name, email
 * and id. fromJson stores each string in a local as its key appears, in any order, and builds the
 * object only after the closing brace is consumed. toJson writes the three keys in a fixed order,
 * and one String adapter from the supplied Moshi serves all three values.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MellelorChatCredentialFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MellelorChatCredentialField>() {
    /**
     * selectName returns a position in this list, so "id" selects branch 2; this order must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "email",
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayName")

    override fun fromJson(reader: JsonReader): MellelorChatCredentialField {
        var displayName: String? = null
        var email: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key fails only after the
                // loop; a repeated key keeps its last value.
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("displayName", "display_name", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, and the exception names
        // both the Kotlin property and the JSON key.
        return MellelorChatCredentialField(
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
                    reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null value must go through nullSafe(), which writes JSON null before this check is
     * reached.
     */
    override fun toJson(writer: JsonWriter, value_: MellelorChatCredentialField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MellelorChatCredentialField").append(')')
        }
}
