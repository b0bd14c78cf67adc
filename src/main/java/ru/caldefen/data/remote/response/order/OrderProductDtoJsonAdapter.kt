/*
 * Converts an order's product line between JSON and OrderProductDto across thirteen keys:
 * identifiers, quantities, prices, a picture, availability flags and a nested list of replacement
 * items. One adapter per value type comes from the Moshi instance, and every field of that type
 * shares it. fromJson fills nullable locals in a single pass and builds the DTO only after
 * endObject. toJson writes every key name in that fixed order whatever the field's value.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OrderProductDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderProductDto>() {
  /**
   * Each index here matches a when branch in fromJson. For example, "sum" is index 7 and fills
   * totalPrice, and "pic" is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "name",
      "quantity", "measure", "price", "old_price", "sum", "old_sum", "pic", "available",
      "replace", "replaces")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "quantity")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "available")

  /**
   * Types.newParameterizedType builds List<ReplacesResultDto>, so Moshi looks up an adapter for
   * the nested element type instead of a raw list.
   */
  private val replacesAdapter: JsonAdapter<List<ReplacesResultDto>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ReplacesResultDto::class.java), emptySet(),
      "replaces")

  override fun fromJson(reader: JsonReader): OrderProductDto? {
    reader.beginObject()
    var id: String? = null
    var article: String? = null
    var name: String? = null
    var quantity: Double? = null
    var measure: String? = null
    var price: Double? = null
    var oldPrice: Double? = null
    var totalPrice: Double? = null
    var oldSum: Double? = null
    var pic: String? = null
    var available: Boolean? = null
    var replace: Boolean? = null
    var replaces: List<ReplacesResultDto>? = null
    while (reader.hasNext()) {
      // Quantity, price and both sums are read through the same Double adapter. Any key missing
      // from the object leaves its field null.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> article = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> quantity = doubleAdapter.fromJson(reader)
        4 -> measure = stringAdapter.fromJson(reader)
        5 -> price = doubleAdapter.fromJson(reader)
        6 -> oldPrice = doubleAdapter.fromJson(reader)
        7 -> totalPrice = doubleAdapter.fromJson(reader)
        8 -> oldSum = doubleAdapter.fromJson(reader)
        9 -> pic = stringAdapter.fromJson(reader)
        10 -> available = booleanAdapter.fromJson(reader)
        11 -> replace = booleanAdapter.fromJson(reader)
        12 -> replaces = replacesAdapter.fromJson(reader)
        -1 -> {
          // An unmatched key and all of its value are skipped, even when the value is a nested
          // object or array, so the loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderProductDto(
        id = id,
        article = article,
        name = name,
        quantity = quantity,
        measure = measure,
        price = price,
        oldPrice = oldPrice,
        totalPrice = totalPrice,
        oldSum = oldSum,
        pic = pic,
        available = available,
        replace = replace,
        replaces = replaces
    )
  }

  /**
   * The initial capacity of 37 is exactly the length of "GeneratedJsonAdapter(OrderProductDto)",
   * so the builder never has to grow.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderProductDto").append(')') }

  override fun toJson(writer: JsonWriter, dto: OrderProductDto?) {
    // Passing null throws instead of emitting JSON null, so wrap this adapter with nullSafe() to
    // write nullable products.
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, dto.id)
    writer.name("article")
    stringAdapter.toJson(writer, dto.article)
    writer.name("name")
    stringAdapter.toJson(writer, dto.name)
    writer.name("quantity")
    doubleAdapter.toJson(writer, dto.quantity)
    writer.name("measure")
    stringAdapter.toJson(writer, dto.measure)
    writer.name("price")
    doubleAdapter.toJson(writer, dto.price)
    writer.name("old_price")
    doubleAdapter.toJson(writer, dto.oldPrice)
    writer.name("sum")
    doubleAdapter.toJson(writer, dto.totalPrice)
    writer.name("old_sum")
    doubleAdapter.toJson(writer, dto.oldSum)
    writer.name("pic")
    stringAdapter.toJson(writer, dto.pic)
    writer.name("available")
    booleanAdapter.toJson(writer, dto.available)
    writer.name("replace")
    booleanAdapter.toJson(writer, dto.replace)
    writer.name("replaces")
    replacesAdapter.toJson(writer, dto.replaces)
    writer.endObject()
  }
}
