/*
 * Reads a replacement product object with six keys, id, name, price, quantity, measure and pic,
 * and writes it back in that order. fromJson scans the object once, routing each recognised key by
 * its options index to the String or Double adapter and skipping anything else; only after
 * endObject does it check that all six were seen.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ReplacesResultDto], a product offered instead of one the shop ran out of; every
 * field is required.
 */
class ReplacesResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReplacesResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "quantity",
      "measure", "pic")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * price and quantity both read through this Double adapter, so an integer such as 2 in the JSON
   * becomes 2.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(ReplacesResultDto)"

  override fun fromJson(reader: JsonReader): ReplacesResultDto {
    var id: String? = null
    var name: String? = null
    var price: Double? = null
    var quantity: Double? = null
    var measure: String? = null
    var pic: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        // Keys may arrive in any order; a repeated key such as quantity keeps only its last value.
        3 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        4 -> measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
        5 -> pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic", "pic", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this order, so an object holding id, name, price, quantity and measure but
    // no pic fails on pic, while one missing both id and pic reports id.
    return ReplacesResultDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
        pic = pic ?: throw Util.missingProperty("pic", "pic", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReplacesResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    // Moshi's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such a price or
    // quantity fails while writing.
    doubleAdapter.toJson(writer, value_.price)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("measure")
    stringAdapter.toJson(writer, value_.measure)
    writer.name("pic")
    stringAdapter.toJson(writer, value_.pic)
    writer.endObject()
  }
}
