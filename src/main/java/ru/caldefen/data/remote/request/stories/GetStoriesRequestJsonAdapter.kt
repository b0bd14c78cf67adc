/*
 * Reads and writes GetStoriesRequest as a JSON object with the keys region and city. fromJson
 * loops over the names and sends each known key to one string adapter that both fields share. It
 * skips any other key. toJson writes region first, then city.
 */
package ru.caldefen.data.remote.request.stories

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetStoriesRequestJsonAdapter(
  moshi: Moshi
) : com.squareup.moshi.JsonAdapter<GetStoriesRequest>() {
  /**
   * Index order matters here: in the when below, 0 maps to region and 1 maps to city.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("region", "city")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "region")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): GetStoriesRequest {
    var region: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> region = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("region", "region", reader)

        // A JSON null for either field throws at once and names the offending key.
        1 -> city = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("city", "city", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The keys may arrive in any order. Once the object closes, a field that is still null throws
    // a missing-property error, and region is checked before city.
    return GetStoriesRequest(
        region = region ?: throw Util.missingProperty("region", "region", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: GetStoriesRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetStoriesRequest").append(')') }
}
