/*
 * Converts GetRestaurantInfoRequest to and from JSON through one adapter per property, so
 * section_code may be null while partner_code and page may not. fromJson collects values by
 * options index and skips unknown keys. It checks the required fields only after endObject, so a
 * missing partner_code or page fails when the request is built. toJson writes the three keys in a
 * fixed order.
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetRestaurantInfoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetRestaurantInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partner_code", "section_code",
      "page")

  private val partnerCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "partnerCode")

  /**
   * This adapter is typed String?, so a JSON null here becomes a null sectionCode instead of an
   * error. An absent key also leaves sectionCode null, because no missingProperty check follows
   * for it.
   */
  private val sectionCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sectionCode")

  private val pageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  public override fun fromJson(reader: JsonReader): GetRestaurantInfoRequest {
    var partnerCode: String? = null
    var sectionCode: String? = null
    var page: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          partnerCode = partnerCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerCode",
              "partner_code", reader)
        1 ->
          sectionCode = sectionCodeAdapter.fromJson(reader)
        // A JSON null throws at once. For example, "page": null fails here rather than defaulting
        // to 0.
        2 ->
          page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetRestaurantInfoRequest(
        partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partner_code", reader),
        sectionCode = sectionCode,
        page = page ?: throw Util.missingProperty("page", "page", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRestaurantInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner_code")
    partnerCodeAdapter.toJson(writer, value_.partnerCode)
    writer.name("section_code")
    sectionCodeAdapter.toJson(writer, value_.sectionCode)
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.endObject()
  }

  /**
   * Capacity 46 matches the result: 21 for "GeneratedJsonAdapter(", 24 for
   * "GetRestaurantInfoRequest" and 1 for ")".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetRestaurantInfoRequest").append(')')
    }
}
