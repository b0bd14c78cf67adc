/*
 * Converts an AuthSmsDto to and from a JSON object with the keys "token", "date_end" and
 * "date_now". One String adapter reads and writes all three values. Each value is collected into a
 * nullable local while the object is scanned, and the DTO is built only after endObject. At that
 * point any absent key throws a missingProperty error that names both the Kotlin name and the JSON
 * name.
 */
package ru.caldefen.data.remote.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AuthSmsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthSmsDto>() {
    /**
     * Indexes 0, 1 and 2 follow this key order and select the matching when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "date_end", "date_now")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "token"
    )

    /**
     * 32 is the exact length of the result: 21 for the prefix, 10 for "AuthSmsDto" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AuthSmsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthSmsDto {
        var token: String? = null
        var dateEnd: String? = null
        var dateNow: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    dateEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEnd", "date_end", reader)
                }
                2 -> {
                    dateNow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateNow", "date_now", reader)
                }
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so they
                    // never cause the parse to fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthSmsDto(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "date_end", reader),
            dateNow = dateNow ?: throw Util.missingProperty("dateNow", "date_now", reader),
        )
    }

    /**
     * A null DTO throws here instead of producing JSON null. Otherwise the three keys are always
     * written in the fixed order token, date_end, date_now.
     */
    override fun toJson(writer: JsonWriter, value_: AuthSmsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("date_end")
        stringAdapter.toJson(writer, value_.dateEnd)

        writer.name("date_now")
        stringAdapter.toJson(writer, value_.dateNow)
        writer.endObject()
    }
}
