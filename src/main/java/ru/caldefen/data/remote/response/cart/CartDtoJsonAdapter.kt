/*
 * Converts a cart JSON object to a CartDto and back. It uses Moshi adapters that are looked up
 * once per element type and shared across fields. Reading walks the object key by key, hands each
 * known key to its type's adapter, and records the keys it saw in a bit mask. That mask chooses
 * between the plain constructor and a reflective defaults constructor, which is cached across
 * calls. Writing emits all sixteen keys in one fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartDto>() {
  /**
   * The position of each name is the index selectName returns and the bit fromJson clears, so key
   * i maps to bit 1 shl i; reordering this list without changing the masks would put values into
   * the wrong parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fields", "city_id",
      "shop_id", "zalmelia_end", "delivery_area", "address_id", "delivery", "order", "basket",
      "sum", "payment", "props", "promocode", "refs", "need_verify", "partner_code")

  /**
   * Each adapter is fetched once at construction, and the string argument is only the label passed
   * with the lookup; one adapter serves every field of its type, as stringAdapter does for all the
   * text keys.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityId")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "addressId")

  private val orderPropertiesDtoAdapter: JsonAdapter<OrderPropertiesDto?> =
      moshi.adapter(OrderPropertiesDto::class.java, emptySet(), "orderProperties")

  private val cartProductListAdapter: JsonAdapter<List<CartProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartProductDto::class.java),
      emptySet(), "basket")

  private val cartSumDtoAdapter: JsonAdapter<CartSumDto?> =
      moshi.adapter(CartSumDto::class.java, emptySet(), "sum")

  private val cartPropertiesDtoAdapter: JsonAdapter<CartPropertiesDto?> =
      moshi.adapter(CartPropertiesDto::class.java, emptySet(), "properties")

  private val promocodeDtoAdapter: JsonAdapter<PromocodeDto?> =
      moshi.adapter(PromocodeDto::class.java, emptySet(), "promocode")

  private val cartReferencesDtoAdapter: JsonAdapter<CartReferencesDto?> =
      moshi.adapter(CartReferencesDto::class.java, emptySet(), "refs")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWalletPayNeedVerify")

  @Volatile
  private var cachedConstructor: Constructor<CartDto>? = null

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for CartDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CartDto").append(')')
      }

  override fun fromJson(reader: JsonReader): CartDto {
    // Every variable starts null, so an absent key and an explicit JSON null look the same here;
    // only the mask tells them apart.
    var fields: List<String>? = null
    var cityId: String? = null
    var shopId: String? = null
    var zalmeliaEnd: String? = null
    var deliveryArea: String? = null
    var addressId: Int? = null
    var delivery: String? = null
    var orderProperties: OrderPropertiesDto? = null
    var basket: List<CartProductDto>? = null
    var sum: CartSumDto? = null
    var payment: String? = null
    var properties: CartPropertiesDto? = null
    var promocode: PromocodeDto? = null
    var refs: CartReferencesDto? = null
    var isWalletPayNeedVerify: Boolean? = null
    var partnerCode: String? = null
    // A cleared bit marks a parameter read from the JSON; set bits fall back to defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed; a repeated key
      // is read again, and its last value wins.
      when (reader.selectName(options)) {
        0 -> {
          fields = stringListAdapter.fromJson(reader)
          // The bit is cleared even when the value was JSON null, so an explicit null overrides
          // the parameter's default instead of falling back to it.
          mask = mask and (0x1 as Int).inv()
        }
        1 -> {
          cityId = stringAdapter.fromJson(reader)
          mask = mask and (0x2 as Int).inv()
        }
        2 -> {
          shopId = stringAdapter.fromJson(reader)
          mask = mask and (0x4 as Int).inv()
        }
        3 -> {
          zalmeliaEnd = stringAdapter.fromJson(reader)
          mask = mask and (0x8 as Int).inv()
        }
        4 -> {
          deliveryArea = stringAdapter.fromJson(reader)
          mask = mask and (0x10 as Int).inv()
        }
        5 -> {
          addressId = intAdapter.fromJson(reader)
          mask = mask and (0x20 as Int).inv()
        }
        6 -> {
          delivery = stringAdapter.fromJson(reader)
          mask = mask and (0x40 as Int).inv()
        }
        7 -> {
          orderProperties = orderPropertiesDtoAdapter.fromJson(reader)
          mask = mask and (0x80 as Int).inv()
        }
        8 -> {
          basket = cartProductListAdapter.fromJson(reader)
          mask = mask and (0x100 as Int).inv()
        }
        9 -> {
          sum = cartSumDtoAdapter.fromJson(reader)
          mask = mask and (0x200 as Int).inv()
        }
        10 -> {
          payment = stringAdapter.fromJson(reader)
          mask = mask and (0x400 as Int).inv()
        }
        11 -> {
          properties = cartPropertiesDtoAdapter.fromJson(reader)
          mask = mask and (0x800 as Int).inv()
        }
        12 -> {
          promocode = promocodeDtoAdapter.fromJson(reader)
          mask = mask and (0x1000 as Int).inv()
        }
        13 -> {
          refs = cartReferencesDtoAdapter.fromJson(reader)
          mask = mask and (0x2000 as Int).inv()
        }
        14 -> {
          isWalletPayNeedVerify = booleanAdapter.fromJson(reader)
          mask = mask and (0x4000 as Int).inv()
        }
        15 -> {
          partnerCode = stringAdapter.fromJson(reader)
          mask = mask and (0x8000 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all sixteen low bits leaves 0xffff0000, which means every key was present. For
    // example, a body with only city_id and basket gives -1 with 0x2 and 0x100 cleared, which is
    // 0xfffffefd, so the else branch runs and the other fourteen parameters take their defaults.
    if (mask == 0xffff0000.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return CartDto(
            fields = fields as List<String>?,
            cityId = cityId,
            shopId = shopId,
            zalmeliaEnd = zalmeliaEnd,
            deliveryArea = deliveryArea,
            addressId = addressId,
            delivery = delivery,
            orderProperties = orderProperties,
            basket = basket as List<CartProductDto>?,
            sum = sum,
            payment = payment,
            properties = properties,
            promocode = promocode,
            refs = refs,
            isWalletPayNeedVerify = isWalletPayNeedVerify,
            partnerCode = partnerCode
        )
    } else {
        // The lookup lists the declared parameter types, then the Int mask and the marker type; if
        // the signature differs, getDeclaredConstructor throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CartDto> =
            this.cachedConstructor ?: CartDto::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, OrderPropertiesDto::class.java,
            List::class.java, CartSumDto::class.java, String::class.java,
                    CartPropertiesDto::class.java, PromocodeDto::class.java,
                    CartReferencesDto::class.java, Boolean::class.javaObjectType,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // Set bits in mask tell the constructor which parameters get their defaults, so the values
        // passed in those positions are ignored; the last null fills the marker slot.
        return localConstructor.newInstance(
            fields,
            cityId,
            shopId,
            zalmeliaEnd,
            deliveryArea,
            addressId,
            delivery,
            orderProperties,
            basket,
            sum,
            payment,
            properties,
            promocode,
            refs,
            isWalletPayNeedVerify,
            partnerCode,
            null,
            mask,
            null
        )
    }
  }

  /**
   * A null CartDto is rejected rather than written; only a nullSafe() wrapper turns it into JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, `value`: CartDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the adapter used to read it; the
    // JSON names differ from the property names for order, props and need_verify.
    writer.beginObject()
    writer.name("fields")
    stringListAdapter.toJson(writer, `value`.fields)
    writer.name("city_id")
    stringAdapter.toJson(writer, `value`.cityId)
    writer.name("shop_id")
    stringAdapter.toJson(writer, `value`.shopId)
    writer.name("zalmelia_end")
    stringAdapter.toJson(writer, `value`.zalmeliaEnd)
    writer.name("delivery_area")
    stringAdapter.toJson(writer, `value`.deliveryArea)
    writer.name("address_id")
    intAdapter.toJson(writer, `value`.addressId)
    writer.name("delivery")
    stringAdapter.toJson(writer, `value`.delivery)
    writer.name("order")
    orderPropertiesDtoAdapter.toJson(writer, `value`.orderProperties)
    writer.name("basket")
    cartProductListAdapter.toJson(writer, `value`.basket)
    writer.name("sum")
    cartSumDtoAdapter.toJson(writer, `value`.sum)
    writer.name("payment")
    stringAdapter.toJson(writer, `value`.payment)
    writer.name("props")
    cartPropertiesDtoAdapter.toJson(writer, `value`.properties)
    writer.name("promocode")
    promocodeDtoAdapter.toJson(writer, `value`.promocode)
    writer.name("refs")
    cartReferencesDtoAdapter.toJson(writer, `value`.refs)
    writer.name("need_verify")
    booleanAdapter.toJson(writer, `value`.isWalletPayNeedVerify)
    writer.name("partner_code")
    stringAdapter.toJson(writer, `value`.partnerCode)
    writer.endObject()
  }
}
