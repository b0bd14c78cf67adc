/*
 * Reads and writes GetPromoProductsRequest as a JSON object with the keys shop_id, delivery_type
 * and type, and skips unknown keys on input. fromJson records in a bit mask which of the two
 * optional keys appeared. If both did, it calls the plain constructor. Otherwise the reflective
 * default-arguments constructor, cached after its first lookup, fills the absent fields from their
 * defaults. toJson emits all three keys in that order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GetPromoProductsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPromoProductsRequest>() {
  /**
   * Indexes 0 to 2 match the branches in fromJson, and type maps to typeOfProducts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "delivery_type", "type")

  private val shopIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  /**
   * This nullable String adapter is also reused for the type key.
   */
  private val deliveryTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryType")

  @Volatile
  private var constructorRef: Constructor<GetPromoProductsRequest>? = null

  public override fun fromJson(reader: JsonReader): GetPromoProductsRequest {
    var shopId: String? = null
    var deliveryType: String? = null
    var typeOfProducts: String? = null
    // Bit 1 covers deliveryType and bit 2 covers typeOfProducts. A set bit means the constructor
    // uses that field's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A shop_id that is present but null fails here instead of reaching the constructor.
          shopId = shopIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id",
              reader)
        }
        1 -> {
          deliveryType = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          typeOfProducts = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has only bits 1 and 2 cleared, so both optional keys were seen. For example,
    // shop_id plus type gives 0xfffffffd, which leaves bit 1 set and deliveryType at its default.
    if (mask0 == 0xfffffff9.toInt()) {
      return GetPromoProductsRequest(
          shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
          deliveryType = deliveryType,
          typeOfProducts = typeOfProducts,
      )
    }
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GetPromoProductsRequest> =
        this.constructorRef ?:
        GetPromoProductsRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing shop_id key still fails here with missingProperty.
    return localConstructor.newInstance(
        shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
        deliveryType,
        typeOfProducts,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPromoProductsRequest?): Unit {
    // A null request is rejected. Writing null requires wrapping this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    shopIdAdapter.toJson(writer, value_.shopId)
    writer.name("delivery_type")
    deliveryTypeAdapter.toJson(writer, value_.deliveryType)
    writer.name("type")
    deliveryTypeAdapter.toJson(writer, value_.typeOfProducts)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetPromoProductsRequest").append(')')
  }
}
