/*
 * Converts ResendAuthSmsDto to and from a JSON object, using one String adapter for both fields.
 * fromJson matches names against the options table, stores recognized values in local nullables
 * and skips unknown names. Once the object closes, both dates must be present or it throws. toJson
 * rejects a null DTO and writes date_end before date_now.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ResendAuthSmsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResendAuthSmsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date_end", "date_now")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateEnd")

  public override fun fromJson(reader: JsonReader): ResendAuthSmsDto {
    var dateEnd: String? = null
    var dateNow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either date throws at once, while an absent name fails only after
        // endObject.
        0 -> dateEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateEnd",
            "date_end", reader)
        1 -> dateNow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateNow",
            "date_now", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"date_now":"a"}, dateEnd is still null here, so missingProperty names dateEnd.
    return ResendAuthSmsDto(
        dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "date_end", reader),
        dateNow = dateNow ?: throw Util.missingProperty("dateNow", "date_now", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: ResendAuthSmsDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_end")
    stringAdapter.toJson(writer, dto.dateEnd)
    writer.name("date_now")
    stringAdapter.toJson(writer, dto.dateNow)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ResendAuthSmsDto").append(')') }
}
