/*
 * Maps an AvailableIntervalDto to and from a JSON object with the required string keys "from" and
 * "to". One String adapter obtained from Moshi serves both fields, and fromJson collects them into
 * nullable locals before building the object.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AvailableIntervalDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableIntervalDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "from")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AvailableIntervalDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AvailableIntervalDto {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys are matched by their position in options, so "from" is 0 and "to" is 1 whatever order
      // they arrive in; for example, {"to":"b","from":"a"} still yields from=a, to=b.
      when (reader.selectName(options)) {
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
            "from", reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing throws here, with "from" checked first, so an object lacking both reports
    // "from".
    return AvailableIntervalDto(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: AvailableIntervalDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always lists "from" before "to", whatever order the input used.
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, dto.from)
    writer.name("to")
    stringAdapter.toJson(writer, dto.to)
    writer.endObject()
  }
}
