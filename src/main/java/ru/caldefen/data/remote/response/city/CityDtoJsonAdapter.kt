/*
 * Reads and writes CityDto JSON through Moshi. One string adapter serves the three required text
 * keys, and a boxed double adapter serves the optional lat and lon. fromJson gathers values in any
 * key order and validates the required ones after the object closes, while toJson writes all five
 * keys in a fixed order.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityDto>() {

  /**
   * This order fixes the indices used in fromJson: "city" at 2 fills name, "lat" at 3 and "lon" at
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "region", "city", "lat",
      "lon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  /**
   * 29 is the exact length of the result: 21 for the prefix, 7 for CityDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CityDto").append(')')
  }

  override fun fromJson(reader: JsonReader): CityDto {
      var _reader = reader
      var id: String? = null
      var region: String? = null
      var name: String? = null
      var lat: Double? = null
      var lon: Double? = null
      _reader.beginObject()
      while (_reader.hasNext()) {
          // For {"city":"A","x":0}, "city" gives 2, while "x" gives -1 and is skipped name first,
          // then value, because selectName leaves unmatched names unread.
          when (_reader.selectName(options)) {
              0 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id",
                  _reader)
              1 -> region = stringAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("region", "region", _reader)
              2 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name",
                  "city", _reader)
              // lat and lon accept either a JSON null or absence, and in both cases they stay
              // null.
              3 -> lat = nullableDoubleAdapter.fromJson(_reader)
              4 -> lon = nullableDoubleAdapter.fromJson(_reader)
              -1 -> {
                  // Unknown name, skip it.
                  _reader.skipName()
                  _reader.skipValue()
              }
          }
      }
      _reader.endObject()
      // A required key absent from the JSON throws missingProperty here, naming both the Kotlin
      // field and its JSON key.
      return CityDto(
          id = id ?: throw Util.missingProperty("id", "id", _reader),
          region = region ?: throw Util.missingProperty("region", "region", _reader),
          name = name ?: throw Util.missingProperty("name", "city", _reader),
          lat = lat,
          lon = lon
      )
  }

  override fun toJson(writer: JsonWriter, value: CityDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      var _writer = writer
      _writer.beginObject()
      _writer.name("id")
      stringAdapter.toJson(_writer, value.id)
      _writer.name("region")
      stringAdapter.toJson(_writer, value.region)
      _writer.name("city")
      stringAdapter.toJson(_writer, value.name)
      _writer.name("lat")
      nullableDoubleAdapter.toJson(_writer, value.lat)
      _writer.name("lon")
      nullableDoubleAdapter.toJson(_writer, value.lon)
      _writer.endObject()
  }
}
