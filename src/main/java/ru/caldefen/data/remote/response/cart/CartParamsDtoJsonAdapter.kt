/*
 * Converts CartParamsDto to and from JSON with Moshi, delegating each value to a String, Int or
 * Boolean adapter. fromJson records in a bit mask which keys were read. When every key was read,
 * it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, so
 * declared defaults fill the gaps. toJson writes the eight keys in a fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CartParamsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartParamsDto>() {
  /**
   * Each name's index here is the case number matched in fromJson, so reordering this list means
   * reordering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city_id", "shop_id",
      "address_id", "delivery", "delivery_area", "partner_code", "is_empty", "is_contains_iqos")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityId")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "addressId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCartEmpty")

  @Volatile
  private var constructorRef: Constructor<CartParamsDto>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartParamsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): CartParamsDto {
    var cityId: String? = null
    var shopId: String? = null
    var addressId: Int? = null
    var delivery: String? = null
    var deliveryArea: String? = null
    var partnerCode: String? = null
    // This value is passed only when the key is missing, and then its set mask bit makes the
    // constructor use the declared default instead.
    var isCartEmpty: Boolean? = false
    var isContainsIqos: Boolean? = false
    // All bits start set and each key read clears its own bit. For example, if only city_id and
    // is_empty arrive, mask0 ends as 0xffffffbe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          shopId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          addressId = intAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          delivery = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          deliveryArea = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10).inv()
        }
        5 -> {
          partnerCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20).inv()
        }
        6 -> {
          // A JSON null for either flag fails with an error naming both the property and the key,
          // because these properties are non-null.
          isCartEmpty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCartEmpty",
              "is_empty", reader)
          mask0 = mask0 and (0x40).inv()
        }
        7 -> {
          isContainsIqos = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isContainsIqos", "is_contains_iqos", reader)
          mask0 = mask0 and (0x80).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The low eight bits are all clear only when every key appeared. A repeated key clears the
    // same bit again, and its last value wins.
    if (mask0 == 0xffffff00.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      return CartParamsDto(
          cityId = cityId,
          shopId = shopId,
          addressId = addressId,
          delivery = delivery,
          deliveryArea = deliveryArea,
          partnerCode = partnerCode,
          isCartEmpty = isCartEmpty!!,
          isContainsIqos = isContainsIqos!!
      )
    } else {
      val localConstructor: Constructor<CartParamsDto>? = constructorRef
      // The defaults constructor takes the eight values, the int mask and a marker argument, which
      // is passed as null. Each bit still set selects the declared default for that argument.
      val constructorToUse = localConstructor ?:
          CartParamsDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Boolean::class.java, Boolean::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return constructorToUse.newInstance(
          cityId,
          shopId,
          addressId,
          delivery,
          deliveryArea,
          partnerCode,
          isCartEmpty,
          isContainsIqos,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CartParamsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, each through the same adapter that reads it in fromJson.
    writer.beginObject()
    writer.name("city_id")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("shop_id")
    stringAdapter.toJson(writer, value.shopId)
    writer.name("address_id")
    intAdapter.toJson(writer, value.addressId)
    writer.name("delivery")
    stringAdapter.toJson(writer, value.delivery)
    writer.name("delivery_area")
    stringAdapter.toJson(writer, value.deliveryArea)
    writer.name("partner_code")
    stringAdapter.toJson(writer, value.partnerCode)
    writer.name("is_empty")
    booleanAdapter.toJson(writer, value.isCartEmpty)
    writer.name("is_contains_iqos")
    booleanAdapter.toJson(writer, value.isContainsIqos)
    writer.endObject()
  }
}
