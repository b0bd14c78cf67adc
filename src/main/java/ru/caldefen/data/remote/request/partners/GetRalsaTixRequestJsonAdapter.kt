/*
 * Reads and writes GetRalsaTixRequest as a JSON object whose key partner_code differs from the
 * Kotlin property name. fromJson gathers values by the index that selectName returns and skips
 * unknown keys together with their values. It builds the request only after endObject. toJson
 * writes both keys in a fixed order.
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetRalsaTixRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetRalsaTixRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner_code", "article")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "partnerCode")

  public override fun fromJson(reader: JsonReader): GetRalsaTixRequest {
    var partnerCode: String? = null
    var article: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Errors name both the property and the JSON key. For example, an explicit "partner_code":
      // null throws unexpectedNull here. An absent key gets through the loop and throws
      // missingProperty only when the request is built.
      when (reader.selectName(options)) {
        0 ->
          partnerCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerCode",
              "partner_code", reader)
        1 ->
          article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article",
              reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects or arrays, so the
          // next hasNext starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRalsaTixRequest(
        partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partner_code", reader),
        article = article ?: throw Util.missingProperty("article", "article", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRalsaTixRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner_code")
    stringAdapter.toJson(writer, value_.partnerCode)
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.endObject()
  }

  /**
   * The capacity of 49 matches "GeneratedJsonAdapter(GetRalsaTixRequest)": 21 + 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetRalsaTixRequest").append(')')
    }
}
