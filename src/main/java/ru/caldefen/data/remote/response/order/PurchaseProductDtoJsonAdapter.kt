/*
 * Converts PurchaseProductDto to and from JSON with Moshi. fromJson reads the object's keys in any
 * order and records in a bit mask which of the eight properties arrived. It then calls the primary
 * constructor if all arrived, or the reflective defaults constructor otherwise, so that missing
 * properties take their declared defaults. toJson writes all eight keys back under the same JSON
 * names. The per-type adapters and the cached constructor are shared by every call.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [PurchaseProductDto].
 */
public class PurchaseProductDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseProductDto>() {
  /**
   * The order of keys here fixes the index that selectName returns, and both the when branches in
   * fromJson and the mask bit numbers depend on it, so reordering means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "name", "price", "sum",
      "measure", "in_basket", "pic", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "article")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inBasket")

  /**
   * pic is the only property read through a nullable adapter, so a JSON null is accepted for it,
   * while a null for any other key throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pic")

  /**
   * Volatile so that a constructor stored by one thread is seen by others; concurrent first calls
   * may each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorCache: Constructor<PurchaseProductDto>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PurchaseProductDto").append(')')
  }

  override fun fromJson(reader: JsonReader): PurchaseProductDto {
    reader.beginObject()
    // Bits 0 to 7 start set, and each is cleared when its key is read; a bit still set tells the
    // defaults constructor to use that property's default. If the JSON lacks only pic, the mask
    // ends as 0xffffff40.
    var mask = -1
    var article: String? = null
    var name: String? = null
    var price: Double? = 0.0
    var sum: Double? = 0.0
    var measure: String? = null
    var inBasket: Boolean? = false
    var pic: String? = null
    var quantity: Double? = 0.0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
                  "article", reader)

          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                  reader)

          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                  reader)

          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          sum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)

          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
                  "measure", reader)

          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          inBasket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inBasket",
              "in_basket", reader)

          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          pic = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                  "quantity", reader)

          mask = mask and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when all eight low bits were cleared, meaning every key appeared; the
    // non-null assertions hold because each branch either assigned its value or threw.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PurchaseProductDto(
        article = article!!,
        name = name!!,
        price = price!!,
        sum = sum!!,
        measure = measure!!,
        inBasket = inBasket!!,
        pic = pic,
        quantity = quantity!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantSuppression")
    val localConstructor: Constructor<PurchaseProductDto> = this.constructorCache ?:
        PurchaseProductDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it
        }
    // The arguments follow the primary constructor's order, then the mask and the marker that the
    // Kotlin defaults constructor expects.
    return localConstructor.newInstance(
        article,
        name,
        price,
        sum,
        measure,
        inBasket,
        pic,
        quantity,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes every property, pic included, in the same key order as options; a null value throws
   * instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PurchaseProductDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("sum")
    doubleAdapter.toJson(writer, value_.sum)
    writer.name("measure")
    stringAdapter.toJson(writer, value_.measure)
    writer.name("in_basket")
    booleanAdapter.toJson(writer, value_.inBasket)
    writer.name("pic")
    nullableStringAdapter.toJson(writer, value_.pic)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
