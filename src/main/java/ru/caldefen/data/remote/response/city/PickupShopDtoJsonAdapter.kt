/*
 * Converts PickupShopDto to and from a JSON object keyed "id", "address", "hours", "lat" and
 * "long". fromJson collects each value into a nullable local and skips unknown keys. After the
 * object ends, it throws missingProperty for any required field that was never seen; only id may
 * be absent or null. toJson writes all five names in a fixed order.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickupShopDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickupShopDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address",
      "hours", "lat", "long")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PickupShopDto").append(')') }

  override fun fromJson(reader: JsonReader): PickupShopDto {
    // A null local means its key was not read; for required fields an explicit JSON null already
    // throws inside the loop, so a null left at the end can only mean absence.
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: Double? = null
    var result4: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent id and an explicit null id both yield null, so the two cases cannot be told
        // apart afterwards.
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        2 -> result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours",
            "hours", reader)
        3 -> result3 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
            reader)
        4 -> result4 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "long",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PickupShopDto(
        id = result0,
        address = result1 ?: throw Util.missingProperty("address", "address", reader),
        hours = result2 ?: throw Util.missingProperty("hours", "hours", reader),
        lat = result3 ?: throw Util.missingProperty("lat", "lat", reader),
        lng = result4 ?: throw Util.missingProperty("lng", "long", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickupShopDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("hours")
    stringAdapter.toJson(writer, value_.hours)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("long")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
