/*
 * Reads and writes CoordinatesDto as a JSON object whose "lon" key maps to the lng property.
 * fromJson matches keys through the options table and records in a bit mask which ones appeared.
 * If both keys appeared, it builds the object with the plain constructor. Otherwise it uses a
 * reflectively found constructor that applies defaults, cached in constructorRef. toJson always
 * emits both keys.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CoordinatesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinatesDto>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is lat and 1 is lon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<CoordinatesDto>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CoordinatesDto").append(')') }

  override fun fromJson(reader: JsonReader): CoordinatesDto {
    var result0: Double = 0.0
    var result1: Double = 0.0
    // All bits start set; reading lat clears bit 0 and reading lon clears bit 1, so a bit still
    // set marks a property left at its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result1 = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lon",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, the mask is -1 with its two low bits cleared, which equals 0xfffffffc.
    // If only lat was read, the mask is 0xfffffffe, so lng gets 0.0.
    if (mask0 == 0xfffffffc.toInt()) {
      return CoordinatesDto(result0, result1)
    } else {
      // Some properties were absent: use the synthetic constructor that applies defaults
      val localConstructor: Constructor<CoordinatesDto> = this.constructorRef ?:
          CoordinatesDto::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          result0,
          result1,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CoordinatesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
