/*
 * Maps one promo item between a nine-key JSON object and ItemsPromoBrineRaDto. Every field is
 * optional: each key is read into a nullable local, an absent key stays null, and the object is
 * built after the closing brace. Two keys differ from their property names, "old_price" for
 * oldPrice and "qr" for qrCode. toJson writes them back under the JSON names, in the same order as
 * options.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class BrineRaDto_PromoBrineRaDto_ItemsPromoBrineRaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto>() {
  /**
   * Index order matters: branch 3 is "price" and branch 4 is "old_price". Inserting a name in the
   * middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "pic", "name",
      "price", "old_price", "unit", "desc", "qr", "available")

  /**
   * One string adapter serves all six string keys: article, pic, name, unit, desc and qr.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "article")

  /**
   * The boxed Double class is requested so that a JSON null can come back as null for the nullable
   * price fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
      emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "available")

  override fun fromJson(reader: JsonReader):
      BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto {
    var article: String? = null
    var pic: String? = null
    var name: String? = null
    var price: Double? = null
    var oldPrice: Double? = null
    var unit: String? = null
    var desc: String? = null
    var qr: String? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          article = stringAdapter.fromJson(reader)
        }
        1 -> {
          pic = stringAdapter.fromJson(reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
        }
        3 -> {
          price = doubleAdapter.fromJson(reader)
        }
        4 -> {
          // A missing "old_price" leaves oldPrice null, which differs from a price of 0.0.
          oldPrice = doubleAdapter.fromJson(reader)
        }
        5 -> {
          unit = stringAdapter.fromJson(reader)
        }
        6 -> {
          desc = stringAdapter.fromJson(reader)
        }
        7 -> {
          qr = stringAdapter.fromJson(reader)
        }
        8 -> {
          available = booleanAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The value read from "qr" is passed as qrCode. Renaming either side means changing both this
    // call and the key written in toJson.
    return BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto(
        article = article,
        pic = pic,
        name = name,
        price = price,
        oldPrice = oldPrice,
        unit = unit,
        desc = desc,
        qrCode = qr,
        available = available
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.name("pic")
    stringAdapter.toJson(writer, value_.pic)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("old_price")
    doubleAdapter.toJson(writer, value_.oldPrice)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("qr")
    stringAdapter.toJson(writer, value_.qrCode)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }

  override fun toString(): String = buildString(87) {
    append("GeneratedJsonAdapter(")
    append("BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto")
    append(')')
  }
}
