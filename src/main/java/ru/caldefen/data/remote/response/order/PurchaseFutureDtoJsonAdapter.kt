/*
 * Decodes and encodes PurchaseFutureDto with Moshi, mapping the price and basket names to its two
 * nullable properties. fromJson records in a mask which of the two names it read. When both were
 * read, it calls the primary constructor. Otherwise it calls a cached reflective constructor that
 * fills each missing property with its default, null.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PurchaseFutureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFutureDto>() {
  /**
   * Index 0 is price and index 1 is basket, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "basket")

  private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val cartAdapter: JsonAdapter<List<PurchaseProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductDto::class.java),
          emptySet(), "cart")

  @Volatile
  private var constructorCache: Constructor<PurchaseFutureDto>? = null

  override fun fromJson(reader: JsonReader): PurchaseFutureDto? {
    var price: Double? = null
    var cart: List<PurchaseProductDto>? = null
    // Bit 0 marks price and bit 1 marks basket. A bit is cleared once its name is read, even if
    // the value was null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = priceAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          cart = cartAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. A body with only price leaves 0xfffffffe, so cart
    // takes its null default through the reflective constructor.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters are present.
      return PurchaseFutureDto(
          price = price,
          cart = cart
      )
    } else {
      // The constructor is looked up with both property types plus the int mask and the marker
      // type, then stored for reuse.
      val localConstructor: Constructor<PurchaseFutureDto> =
          this.constructorCache
              ?: PurchaseFutureDto::class.java.getDeclaredConstructor(
              Double::class.javaObjectType, List::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorCache = it }
      return localConstructor.newInstance(
          price,
          cart,
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected. Both names are always written, price first.
   */
  override fun toJson(writer: JsonWriter, dto: PurchaseFutureDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, dto.price)
    writer.name("basket")
    cartAdapter.toJson(writer, dto.cart)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PurchaseFutureDto").append(')') }
}
