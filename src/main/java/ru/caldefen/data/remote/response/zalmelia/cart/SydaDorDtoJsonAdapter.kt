/*
 * Converts SydaDorDto to and from JSON with Moshi, mapping snake_case keys to its properties. Each
 * property has a delegate adapter built once from the Moshi instance. fromJson dispatches each key
 * by its index in options to one of these delegates and collects the values in local variables. It
 * then builds the DTO and throws if a required key is null or absent. toJson writes the same keys
 * in a fixed order, so the options list and the when-branches must change together.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.caldefen.data.remote.response.zalmelia.product.ObveDexDto

/**
 * JSON adapter for [SydaDorDto].
 */
class SydaDorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SydaDorDto>() {
    /**
     * Key order here sets the index that selectName returns; for example, "shop_id" yields 4,
     * which matches branch 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basket", "city_id", "zalmelia_end",
        "zalmelia_left", "shop_id", "added_product_article",
        "sum", "refs", "need_verify"
    )

    /**
     * The trailing string is the property name Moshi puts in its error messages. basket is
     * declared nullable, so a JSON null leaves it null.
     */
    private val basketAdapter: JsonAdapter<List<ObveDexDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ObveDexDto::class.java),
        emptySet(), "basket"
    )
    private val cityIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "cityId"
    )
    private val zalmeliaEndAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "zalmeliaEnd"
    )
    private val zalmeliaLeftAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "zalmeliaLeft"
    )
    private val addedProductArticleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "addedProductArticle"
    )
    private val sumAdapter: JsonAdapter<SumDto> = moshi.adapter(
        SumDto::class.java, emptySet(), "sum"
    )
    private val refsAdapter: JsonAdapter<SydaDorReferencesDto?> = moshi.adapter(
        SydaDorReferencesDto::class.java,
        emptySet(), "refs"
    )
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null instead of
     * failing.
     */
    private val isWalletPayNeedVerifyAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isWalletPayNeedVerify"
    )

    override fun fromJson(reader: JsonReader): SydaDorDto {
        // Each local starts as null, so after the loop null means the key was never seen. A
        // repeated key overwrites the earlier value.
        var basket: List<ObveDexDto>? = null
        var cityId: Int? = null
        var zalmeliaEnd: String? = null
        var zalmeliaLeft: Long? = null
        var shopId: String? = null
        var addedProductArticle: String? = null
        var sum: SumDto? = null
        var refs: SydaDorReferencesDto? = null
        var isWalletPayNeedVerify: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Required keys throw here on an explicit JSON null; absent keys are caught later,
            // when the object is built.
            when (reader.selectName(options)) {
                0 -> basket = basketAdapter.fromJson(reader)
                1 -> cityId = cityIdAdapter.fromJson(reader) ?: throw unexpectedNull("cityId", "city_id", reader)
                2 -> zalmeliaEnd = zalmeliaEndAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "zalmeliaEnd",
                    "zalmelia_end", reader
                )
                3 -> zalmeliaLeft = zalmeliaLeftAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "zalmeliaLeft",
                    "zalmelia_left", reader
                )
                // Reuses the String adapter built for zalmelia_end; any String adapter fits here.
                4 -> shopId = zalmeliaEndAdapter.fromJson(reader) ?: throw unexpectedNull("shopId", "shop_id", reader)
                // added_product_article, refs and need_verify are optional, so a null passes
                // through without a check.
                5 -> addedProductArticle = addedProductArticleAdapter.fromJson(reader)
                6 -> sum = sumAdapter.fromJson(reader) ?: throw unexpectedNull("sum", "sum", reader)
                7 -> refs = refsAdapter.fromJson(reader)
                8 -> isWalletPayNeedVerify = isWalletPayNeedVerifyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // parser.
        reader.endObject()
        // A required value still null here was missing from the input; missingProperty names both
        // the Kotlin property and the JSON key in the thrown error.
        return SydaDorDto(
            basket = basket,
            cityId = cityId ?: throw missingProperty("cityId", "city_id", reader),
            zalmeliaEnd = zalmeliaEnd ?: throw missingProperty("zalmeliaEnd", "zalmelia_end", reader),
            zalmeliaLeft = zalmeliaLeft ?: throw missingProperty("zalmeliaLeft", "zalmelia_left", reader),
            shopId = shopId ?: throw missingProperty("shopId", "shop_id", reader),
            addedProductArticle = addedProductArticle,
            sum = sum ?: throw missingProperty("sum", "sum", reader),
            refs = refs,
            isWalletPayNeedVerify = isWalletPayNeedVerify
        )
    }

    override fun toJson(writer: JsonWriter, value: SydaDorDto?) {
        if (value == null) {
            // A null value is rejected rather than written; callers that need nullable output use
            // the nullSafe() wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order; whether null optional values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value.basket)
        writer.name("city_id")
        cityIdAdapter.toJson(writer, value.cityId)
        writer.name("zalmelia_end")
        zalmeliaEndAdapter.toJson(writer, value.zalmeliaEnd)
        writer.name("zalmelia_left")
        zalmeliaLeftAdapter.toJson(writer, value.zalmeliaLeft)
        writer.name("shop_id")
        // shop_id is written with the same String delegate that reads it.
        zalmeliaEndAdapter.toJson(writer, value.shopId)
        writer.name("added_product_article")
        addedProductArticleAdapter.toJson(writer, value.addedProductArticle)
        writer.name("sum")
        sumAdapter.toJson(writer, value.sum)
        writer.name("refs")
        refsAdapter.toJson(writer, value.refs)
        writer.name("need_verify")
        isWalletPayNeedVerifyAdapter.toJson(writer, value.isWalletPayNeedVerify)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of "GeneratedJsonAdapter(SydaDorDto)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("SydaDorDto")
        append(')')
    }
}
