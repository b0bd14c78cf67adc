/*
 * Converts RalsaTixDto to and from a JSON object with Moshi, handing each value to one of six
 * child adapters taken from the Moshi instance at construction. fromJson collects keys in any
 * order into local nullable slots and builds the DTO only after the object closes. toJson writes
 * all ten keys in a fixed order.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * Moshi adapter for RalsaTixDto, reading and writing ten fixed JSON keys. Every key
 * except "pic" and "is_disp_per_100" is required and must not be null.
 */
class RalsaTixDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RalsaTixDto>() {
    /**
     * selectName returns a key's position in this list, or -1 for any other key, so reordering or
     * inserting names here changes which branch of fromJson handles each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "name",
            "price", "pic", "weight", "is_disp_per_100", "in_basket", "measure", "units")

    /**
     * Shared by id, article, name and measure; a JSON null comes back as null, which fromJson
     * turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Reused for weight as well as price.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "price")

    private val picAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "photoUrl")

    /**
     * Object Boolean type, unlike inBasketAdapter's primitive one, so is_disp_per_100 may be null
     * or absent.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDispPer100")

    private val inBasketAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inBasket")

    private val unitsAdapter: JsonAdapter<Map<String, MeasureParamsDto>> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, MeasureParamsDto::class.java),
            emptySet(), "units")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RalsaTixDto").append(')')
    }

    /**
     * Throws on a null DTO rather than writing JSON null. A null photoUrl or isDispPer100 is
     * passed to its adapter, and the writer's serializeNulls setting decides whether that becomes
     * a JSON null or a dropped key.
     */
    override fun toJson(writer: JsonWriter, value: RalsaTixDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("article")
        stringAdapter.toJson(writer, value.article)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("price")
        doubleAdapter.toJson(writer, value.price)

        writer.name("pic")
        picAdapter.toJson(writer, value.photoUrl)

        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)

        writer.name("is_disp_per_100")
        booleanAdapter.toJson(writer, value.isDispPer100)

        writer.name("in_basket")
        inBasketAdapter.toJson(writer, value.inBasket)

        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)

        writer.name("units")
        unitsAdapter.toJson(writer, value.units)

        writer.endObject()
    }

    /**
     * If a key repeats, its last value wins, and a later null for pic or is_disp_per_100 clears an
     * earlier value. A required key present as null fails at once via unexpectedNull. One never
     * seen fails only after the whole object is read, via missingProperty. Both report the Kotlin
     * property name first and the JSON name second, e.g. inBasket and in_basket.
     */
    override fun fromJson(reader: JsonReader): RalsaTixDto {
        var id: String? = null
        var article: String? = null
        var name: String? = null
        var price: Double? = null
        var photoUrl: String? = null
        var weight: Double? = null
        var isDispPer100: Boolean? = null
        var inBasket: Boolean? = null
        var measure: String? = null
        var units: Map<String, MeasureParamsDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> article = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("article", "article", reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                4 -> photoUrl = picAdapter.fromJson(reader)
                5 -> weight = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weight", "weight", reader)
                6 -> isDispPer100 = booleanAdapter.fromJson(reader)
                7 -> inBasket = inBasketAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inBasket", "in_basket", reader)
                8 -> measure = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("measure", "measure", reader)
                9 -> units = unitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("units", "units", reader)
                -1 -> {
                    // Unknown keys, such as an extra "rating" field, are consumed together with
                    // their value so that the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // photoUrl and isDispPer100 pass through as read, staying null when their keys are absent.
        reader.endObject()
        return RalsaTixDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                article = article ?: throw Util.missingProperty("article", "article", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                photoUrl = photoUrl,
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                isDispPer100 = isDispPer100,
                inBasket = inBasket ?: throw Util.missingProperty("inBasket", "in_basket", reader),
                measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
                units = units ?: throw Util.missingProperty("units", "units", reader)
        )
    }
}
