/*
 * Converts PromotionDto.PromotionItemDto to and from a JSON object of eleven keys. id, image, desc
 * and is_open may be absent or null, while name, price, oldprice, unit, needs, qrcode and
 * text_under_button are required. fromJson scans the keys via jsonOptions into nullable locals,
 * then builds the DTO and throws for any required value that is still null. toJson writes all
 * eleven keys in the same order as jsonOptions.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionDto_PromotionItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionDto.PromotionItemDto>() {
    /**
     * The position of each key is the index selectName returns, so inserting or reordering a key
     * means renumbering the when branches 0 to 10.
     */
    private val jsonOptions = JsonReader.Options.of(
        "id", "name", "image", "price", "oldprice",
        "unit", "needs", "qrcode", "desc", "text_under_button", "is_open",
    )
    /**
     * Shared by id, image and desc, whose JSON null is kept as a Kotlin null instead of failing.
     */
    private val nullableStringAdapter  = moshi.adapter<String?>(String::class.java,                    emptySet(), "id")
    private val stringAdapter          = moshi.adapter<String>(String::class.java,                     emptySet(), "name")
    private val doubleAdapter          = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "price")
    private val intAdapter             = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,       emptySet(), "needs")
    /**
     * Built on the boxed Boolean type so that is_open can be null.
     */
    private val booleanAdapter         = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,           emptySet(), "isOpen")

    override fun fromJson(reader: JsonReader): PromotionDto.PromotionItemDto {
        reader.beginObject()
        var id: String?          = null
        var name: String?        = null
        var image: String?       = null
        var price: Double?       = null
        var oldPrice: Double?    = null
        var unit: String?        = null
        var needs: Int?          = null
        var qrCode: String?      = null
        var description: String? = null
        // Holds the text_under_button value, and because the local names differ from the JSON
        // keys, both names appear in error messages.
        var rewardText: String?  = null
        var isOpen: Boolean?     = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their value, and duplicates overwrite, so the
            // last occurrence wins.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                // Optional fields take whatever the adapter returns, so an explicit null and a
                // missing key both end up as null.
                0  -> id          = nullableStringAdapter.fromJson(reader)
                1  -> name        = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2  -> image       = nullableStringAdapter.fromJson(reader)
                // price and oldprice share the Double adapter and both are required, so a null
                // value throws here with the Kotlin name first and the JSON key second.
                3  -> price       = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                4  -> oldPrice    = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice", "oldprice", reader)
                5  -> unit        = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                6  -> needs       = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needs", "needs", reader)
                7  -> qrCode      = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCode", "qrcode", reader)
                8  -> description = nullableStringAdapter.fromJson(reader)
                9  -> rewardText  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardText", "text_under_button", reader)
                10 -> isOpen      = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values missing from the object throw missingProperty here. For example, an
        // object with every key except needs gets through the loop and fails on the needs line.
        return PromotionDto.PromotionItemDto(
            id          = id,
            name        = name        ?: throw Util.missingProperty("name", "name", reader),
            image       = image,
            price       = price       ?: throw Util.missingProperty("price", "price", reader),
            oldPrice    = oldPrice    ?: throw Util.missingProperty("oldPrice", "oldprice", reader),
            unit        = unit        ?: throw Util.missingProperty("unit", "unit", reader),
            needs       = needs       ?: throw Util.missingProperty("needs", "needs", reader),
            qrCode      = qrCode      ?: throw Util.missingProperty("qrCode", "qrcode", reader),
            description = description,
            rewardText  = rewardText  ?: throw Util.missingProperty("rewardText", "text_under_button", reader),
            isOpen      = isOpen,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionDto.PromotionItemDto?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        // Keys go out in jsonOptions order, and null optional values are passed on as null, so
        // whether their key appears in the output depends on the writer's serializeNulls setting.
        writer.name("id");                  nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name");                stringAdapter.toJson(writer, value_.name)
        writer.name("image");               nullableStringAdapter.toJson(writer, value_.image)
        writer.name("price");               doubleAdapter.toJson(writer, value_.price)
        writer.name("oldprice");            doubleAdapter.toJson(writer, value_.oldPrice)
        writer.name("unit");                stringAdapter.toJson(writer, value_.unit)
        writer.name("needs");               intAdapter.toJson(writer, value_.needs)
        writer.name("qrcode");              stringAdapter.toJson(writer, value_.qrCode)
        writer.name("desc");                nullableStringAdapter.toJson(writer, value_.description)
        writer.name("text_under_button");   stringAdapter.toJson(writer, value_.rewardText)
        writer.name("is_open");             booleanAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PromotionDto.PromotionItemDto").append(')')
    }
}
