/*
 * Converts ObveDexDto to and from a JSON object through Moshi. The per-type adapters are fetched
 * once from the given Moshi and shared by fromJson and toJson. fromJson matches each key against a
 * fixed name table and gathers the values into nullable locals. It builds the object only after
 * the whole JSON object is consumed, so a missing required key is reported at that point. toJson
 * writes each property under its JSON name in a fixed order.
 */
package ru.caldefen.data.remote.response.zalmelia.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ObveDexDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ObveDexDto>() {
 /**
  * selectName returns each name's position in this list, and fromJson's when branches are numbered
  * to match, so reordering it would send values into the wrong properties.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("article", "id", "measure",
      "name", "pic", "price", "quantity", "mark_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "article")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pic")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "markCodes")

  override fun fromJson(reader: JsonReader): ObveDexDto {
    var article: String? = null
    var id: Int? = null
    var measure: String? = null
    var name: String? = null
    var pic: String? = null
    var price: Double? = null
    var quantity: Double? = null
    var markCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected, so a later value overwrites an earlier one.
      when (reader.selectName(options)) {
        // A JSON null for a required property throws here through unexpectedNull, while an absent
        // key is only caught after the loop.
        0 -> article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
            "measure", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // pic and markCodes have no null check, so an explicit JSON null and an absent key both
        // leave them null.
        4 -> pic = nullableStringAdapter.fromJson(reader)
        5 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        6 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        7 -> markCodes = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

      }
    }
    reader.endObject()
    // For {"id":5,"extra":1}, id becomes 5 and "extra" goes through the -1 branch, then
    // missingProperty is thrown for article because its check comes first.
    return ObveDexDto(
        article = article ?: throw Util.missingProperty("article", "article", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        pic = pic,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        markCodes = markCodes
    )
  }

  override fun toJson(writer: JsonWriter, value: ObveDexDto?) {
    // A null value throws rather than being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in declaration order, pic and mark_code included even when they
    // are null.
    writer.beginObject()
    writer.name("article")
    stringAdapter.toJson(writer, value.article)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("measure")
    stringAdapter.toJson(writer, value.measure)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("pic")
    nullableStringAdapter.toJson(writer, value.pic)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("mark_code")
    listOfStringAdapter.toJson(writer, value.markCodes)
    writer.endObject()
  }

  /**
   * The capacity of 38 is the length of "GeneratedJsonAdapter(ObveDexDto)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ObveDexDto").append(')')
    }
}
