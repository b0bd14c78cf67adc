/*
 * Converts cart product JSON objects to and from CartProductDto with Moshi, mapping snake_case
 * keys such as old_price and is_in_piece onto the DTO's camelCase properties. The adapter fields
 * are resolved once from the supplied Moshi instance, and both directions share them. fromJson
 * gathers each recognised key into a local variable and checks the required ones only after the
 * object closes. toJson writes every key back in a fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartProductDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProductDto>() {

    /**
     * selectName returns a key's position in this list, and that position is the number matched in
     * fromJson's when. For example, "old_price" sits at position 4 and goes to oldPrice. Inserting
     * or removing a name here shifts every later branch, so the list and the when must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "article",
        "name",
        "price",
        "old_price",
        "percent",
        "hint",
        "measure",
        "weight",
        "is_disp_per_100",
        "daily_limit",
        "units",
        "avg_weight",
        "pic",
        "quantity",
        "is_in_piece",
        "favorite",
        "is_daily_limit",
        "availability",
        "available_interval"
    )

    /**
     * Each Java type gets one adapter, shared by every property of that type. The third argument
     * only labels the lookup for Moshi's error reporting.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "price")
    /**
     * javaObjectType requests boxed java.lang.Double, whose built-in adapter accepts JSON null.
     * The primitive double adapter above does not.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "oldPrice")
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "percent")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "hint")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isDispPer100")
    /**
     * Generic arguments are erased at runtime, so the Map<String, CartMeasureParamsDto> type is
     * rebuilt with Types. Each key in the "units" object becomes a map key.
     */
    private val mapAdapter = moshi.adapter<Map<String, CartMeasureParamsDto>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            CartMeasureParamsDto::class.java
        ),
        emptySet(),
        "units"
    )
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isFavorite")
    private val availableIntervalAdapter = moshi.adapter<AvailableIntervalDto>(AvailableIntervalDto::class.java, emptySet(), "availableInterval")

    /**
     * Every local starts as null, meaning "not seen yet". After the loop, that tells the
     * constructor call which required keys never appeared.
     */
    override fun fromJson(reader: JsonReader): CartProductDto {
        var id: String? = null
        var article: String? = null
        var name: String? = null
        var price: Double? = null
        var oldPrice: Double? = null
        var percent: Int? = null
        var hint: String? = null
        var measure: String? = null
        var weight: Double? = null
        var isDispPer100: Boolean? = null
        var dailyLimit: Double? = null
        var units: Map<String, CartMeasureParamsDto>? = null
        var avgWeight: Double? = null
        var pic: String? = null
        var quantity: Double? = null
        var isInPiece: Boolean? = null
        var isFavorite: Boolean? = null
        var isDailyLimit: Boolean? = null
        var availability: String? = null
        var availableInterval: AvailableIntervalDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1, and its name and value are skipped instead
            // of failing the parse. If a key appears twice, its later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key that is present but holds JSON null fails here with
                // unexpectedNull. This is kept apart from missingProperty, which is thrown after
                // the loop when the key is absent altogether.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // Optional keys accept null. A null value and an absent key both leave the
                // property null, so the DTO cannot tell the two cases apart.
                4 -> oldPrice = nullableDoubleAdapter.fromJson(reader)
                5 -> percent = nullableIntAdapter.fromJson(reader)
                6 -> hint = nullableStringAdapter.fromJson(reader)
                7 -> measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
                8 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                9 -> isDispPer100 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDispPer100", "is_disp_per_100", reader)
                10 -> dailyLimit = nullableDoubleAdapter.fromJson(reader)
                11 -> units = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                12 -> avgWeight = nullableDoubleAdapter.fromJson(reader)
                13 -> pic = nullableStringAdapter.fromJson(reader)
                14 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                15 -> isInPiece = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInPiece", "is_in_piece", reader)
                16 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
                17 -> isDailyLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDailyLimit", "is_daily_limit", reader)
                18 -> availability = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability", "availability", reader)
                19 -> availableInterval = availableIntervalAdapter.fromJson(reader)
            }
        }
        // The closing brace must be consumed so the reader ends up just past this object for
        // whatever parses next.
        reader.endObject()

        // Twelve properties are required and eight are optional. For example, a payload with no
        // "quantity" key throws missingProperty naming both quantity and its JSON key. A payload
        // where "quantity" is null already failed inside the loop.
        return CartProductDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            article = article ?: throw Util.missingProperty("article", "article", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPrice,
            percent = percent,
            hint = hint,
            measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            isDispPer100 = isDispPer100 ?: throw Util.missingProperty("isDispPer100", "is_disp_per_100", reader),
            dailyLimit = dailyLimit,
            units = units ?: throw Util.missingProperty("units", "units", reader),
            avgWeight = avgWeight,
            pic = pic,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            isInPiece = isInPiece ?: throw Util.missingProperty("isInPiece", "is_in_piece", reader),
            isFavorite = isFavorite,
            isDailyLimit = isDailyLimit ?: throw Util.missingProperty("isDailyLimit", "is_daily_limit", reader),
            availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
            availableInterval = availableInterval
        )
    }

    /**
     * The label follows the form of Moshi's generated adapters and appears when the adapter is
     * printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"CartProductDto"})"

    /**
     * A null dto is rejected outright. Callers that need to write null must wrap this adapter with
     * nullSafe(), which writes the null itself before this method is reached.
     */
    override fun toJson(writer: JsonWriter, dto: CartProductDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written with its JSON spelling rather than the property name. For example,
        // isFavorite goes out as "favorite" and isDispPer100 as "is_disp_per_100", so the output
        // can be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.id)
        writer.name("article")
        stringAdapter.toJson(writer, dto.article)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("price")
        doubleAdapter.toJson(writer, dto.price)
        writer.name("old_price")
        // A nullable property hands its possibly-null value to the boxed adapter. Whether a null
        // appears in the output or the pending name is dropped depends on the writer's
        // serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, dto.oldPrice)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, dto.percent)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, dto.hint)
        writer.name("measure")
        stringAdapter.toJson(writer, dto.measure)
        writer.name("weight")
        doubleAdapter.toJson(writer, dto.weight)
        writer.name("is_disp_per_100")
        booleanAdapter.toJson(writer, dto.isDispPer100)
        writer.name("daily_limit")
        nullableDoubleAdapter.toJson(writer, dto.dailyLimit)
        writer.name("units")
        // The same parameterized map adapter used for reading writes the units object. This keeps
        // both directions in step for CartMeasureParamsDto.
        mapAdapter.toJson(writer, dto.units)
        writer.name("avg_weight")
        nullableDoubleAdapter.toJson(writer, dto.avgWeight)
        writer.name("pic")
        nullableStringAdapter.toJson(writer, dto.pic)
        writer.name("quantity")
        doubleAdapter.toJson(writer, dto.quantity)
        writer.name("is_in_piece")
        booleanAdapter.toJson(writer, dto.isInPiece)
        writer.name("favorite")
        nullableBooleanAdapter.toJson(writer, dto.isFavorite)
        writer.name("is_daily_limit")
        booleanAdapter.toJson(writer, dto.isDailyLimit)
        writer.name("availability")
        stringAdapter.toJson(writer, dto.availability)
        writer.name("available_interval")
        availableIntervalAdapter.toJson(writer, dto.availableInterval)
        // This closes the object opened by beginObject. If one were dropped or doubled, the
        // writer's nesting would be unbalanced and it would throw.
        writer.endObject()
    }
}
