/*
 * Converts cart request JSON objects to and from CartRequest with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi, and fromJson and toJson share those
 * delegates and the same sixteen JSON names. fromJson reads names in any order and records in a
 * bit mask which names appeared. When every name appeared, it calls the primary constructor
 * directly. Otherwise it falls back to Kotlin's default-argument constructor, found by reflection
 * and cached for later calls. toJson writes every property back under its JSON name.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.request.basket.ProductCardDto
import java.lang.reflect.Constructor

internal class CartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartRequest>() {
    /**
     * Index order here drives the when branches in fromJson: selectName returns 0 for fields up to
     * 15 for partner_code, and bit i of mask0 belongs to index i. Reordering names without
     * renumbering branches and masks would swap values between properties. The JSON name props
     * feeds properties, and need_verify feeds isWalletPayNeedVerify.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fields", "city_id", "shop_id",
            "zalmelia_end", "delivery_area", "address_id", "delivery", "order", "basket", "sum",
            "payment", "props", "promocode", "refs", "need_verify", "partner_code")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "fields")

    /**
     * One String adapter serves all eight string properties; the cityId label only names the
     * property in Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "cityId")

    /**
     * Uses the boxed Integer class rather than the primitive so the lookup matches the nullable
     * Int property.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "addressId")

    /**
     * Boxed Boolean lookup, shared by order and need_verify.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "order")

    private val productCardListAdapter: JsonAdapter<List<ProductCardDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductCardDto::class.java),
                    emptySet(), "basket")

    private val cartSumDtoAdapter: JsonAdapter<CartSumDto> =
            moshi.adapter(CartSumDto::class.java, emptySet(), "sum")

    private val cartPropertiesDtoAdapter: JsonAdapter<CartPropertiesDto> =
            moshi.adapter(CartPropertiesDto::class.java, emptySet(), "properties")

    private val cartReferencesDtoAdapter: JsonAdapter<CartReferencesDto> =
            moshi.adapter(CartReferencesDto::class.java, emptySet(), "refs")

    @Volatile
    private var constructorRef: Constructor<CartRequest>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CartRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CartRequest {
        var fields: List<String>? = null
        var cityId: String? = null
        var shopId: String? = null
        var zalmeliaEnd: String? = null
        var deliveryArea: String? = null
        var addressId: Int? = null
        var delivery: String? = null
        var order: Boolean? = null
        var basket: List<ProductCardDto>? = null
        var sum: CartSumDto? = null
        var payment: String? = null
        var properties: CartPropertiesDto? = null
        var promocode: String? = null
        var refs: CartReferencesDto? = null
        var needVerify: Boolean? = null
        var partnerCode: String? = null
        // Starts with all 32 bits set, and each branch below clears the bit matching its option
        // index. A bit still set among the low 16 therefore means that JSON name never appeared. A
        // name that appears with an explicit null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fields = listOfStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, and each later branch clears the next bit; for
                    // example, index 5 (address_id) clears bit 5 with 0xffffffdf.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    cityId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    shopId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    zalmeliaEnd = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    deliveryArea = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    addressId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    delivery = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    order = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    basket = productCardListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    sum = cartSumDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    payment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    properties = cartPropertiesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    promocode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    refs = cartReferencesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    needVerify = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    partnerCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffff0000 only when all sixteen low bits were cleared, meaning every name was
        // present at least once; the upper sixteen bits never change. For example, a body with
        // only fields and city_id leaves mask0 at 0xfffffffc and takes the else branch.
        if (mask0 == 0xffff0000.toInt()) {
            return CartRequest(
                    fields = fields,
                    cityId = cityId,
                    shopId = shopId,
                    zalmeliaEnd = zalmeliaEnd,
                    deliveryArea = deliveryArea,
                    addressId = addressId,
                    delivery = delivery,
                    order = order,
                    basket = basket,
                    sum = sum,
                    payment = payment,
                    properties = properties,
                    promocode = promocode,
                    refs = refs,
                    isWalletPayNeedVerify = needVerify,
                    partnerCode = partnerCode
            )
        } else {
            // Resolves the synthetic constructor Kotlin emits for constructors with default
            // arguments. Its parameters are the sixteen property types, then an int mask and the
            // marker type. Storing the result in constructorRef skips repeating the reflection on
            // later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CartRequest> = this.constructorRef ?:
            CartRequest::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, List::class.java,
                    CartSumDto::class.java, String::class.java, CartPropertiesDto::class.java,
                    String::class.java, CartReferencesDto::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the parameter order declared above. For each set bit in mask0, the
            // constructor uses that property's declared default instead of the passed null, and
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                    fields,
                    cityId,
                    shopId,
                    zalmeliaEnd,
                    deliveryArea,
                    addressId,
                    delivery,
                    order,
                    basket,
                    sum,
                    payment,
                    properties,
                    promocode,
                    refs,
                    needVerify,
                    partnerCode,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes the sixteen names in the same order as options, each value through the same delegate
     * adapter fromJson uses. Null properties are passed to those delegates as null, not skipped
     * here; only a null CartRequest itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: CartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfStringAdapter.toJson(writer, value_.fields)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("zalmelia_end")
        stringAdapter.toJson(writer, value_.zalmeliaEnd)
        writer.name("delivery_area")
        stringAdapter.toJson(writer, value_.deliveryArea)
        writer.name("address_id")
        intAdapter.toJson(writer, value_.addressId)
        writer.name("delivery")
        stringAdapter.toJson(writer, value_.delivery)
        writer.name("order")
        booleanAdapter.toJson(writer, value_.order)
        writer.name("basket")
        productCardListAdapter.toJson(writer, value_.basket)
        writer.name("sum")
        cartSumDtoAdapter.toJson(writer, value_.sum)
        writer.name("payment")
        stringAdapter.toJson(writer, value_.payment)
        writer.name("props")
        cartPropertiesDtoAdapter.toJson(writer, value_.properties)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.name("refs")
        cartReferencesDtoAdapter.toJson(writer, value_.refs)
        writer.name("need_verify")
        booleanAdapter.toJson(writer, value_.isWalletPayNeedVerify)
        writer.name("partner_code")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.endObject()
    }
}
