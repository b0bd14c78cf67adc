/*
 * Converts MeasureParamsDto to and from a JSON object, using one nullable Double adapter for all
 * three fields. fromJson matches names against the options table, assigns each value as it is read
 * and skips unknown names. A missing name and an explicit null both leave the field null, so
 * absent data never causes a throw. toJson writes all three names in a fixed order.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MeasureParamsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeasureParamsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("basket_default",
      "min_available", "ratio")

  /**
   * javaObjectType asks for the boxed Double, so the adapter can return and accept null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "basketDefault")

  public override fun fromJson(reader: JsonReader): MeasureParamsDto {
    var basketDefault: Double? = null
    var minAvailable: Double? = null
    var ratio: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name repeats, each read overwrites the earlier value, so the last one wins.
        0 -> basketDefault = doubleAdapter.fromJson(reader)
        1 -> minAvailable = doubleAdapter.fromJson(reader)
        2 -> ratio = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MeasureParamsDto(
        basketDefault = basketDefault,
        minAvailable = minAvailable,
        ratio = ratio
    )
  }

  public override fun toJson(writer: JsonWriter, dto: MeasureParamsDto?) {
    // A null DTO throws here; wrapping the adapter with nullSafe lets callers write a JSON null
    // instead.
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basket_default")
    doubleAdapter.toJson(writer, dto.basketDefault)
    writer.name("min_available")
    doubleAdapter.toJson(writer, dto.minAvailable)
    writer.name("ratio")
    doubleAdapter.toJson(writer, dto.ratio)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MeasureParamsDto").append(')') }
}
