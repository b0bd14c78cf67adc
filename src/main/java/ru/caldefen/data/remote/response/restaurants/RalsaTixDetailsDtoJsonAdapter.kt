/*
 * Converts JSON objects to and from RalsaTixDetailsDto using Moshi, covering the fifteen keys
 * listed in options. fromJson matches each key by its position in options, holds the value in a
 * nullable local, and builds the DTO once the object closes, throwing if a required key is null or
 * absent. toJson writes the same keys, in the same order, from the DTO's properties. The
 * constructor fetches the per-type adapters once, and both directions share them.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.MeasureParamsDto

class RalsaTixDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RalsaTixDetailsDto>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order. For example, "pic" is index 4 and fills photoUrl; inserting a name
     * before it would shift every later branch.
     */
    private val options = JsonReader.Options.of(
        "id", "article", "name", "price", "pic", "weight", "in_basket",
        "is_disp_per_100", "measure", "units", "energy", "fats",
        "carbo", "protein", "description"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photoUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inBasket")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDispPer100")
    /**
     * Units arrive as a JSON object with string keys, and each value decodes as MeasureParamsDto.
     * The parameterized type lets Moshi resolve a matching map adapter.
     */
    private val mapAdapter: JsonAdapter<Map<String, MeasureParamsDto>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            MeasureParamsDto::class.java
        ),
        emptySet(),
        "units"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RalsaTixDetailsDto)"

    /**
     * Values go into nullable locals first because keys may arrive in any order, and required ones
     * are checked only after endObject. A required key sent as JSON null fails at once with
     * unexpectedNull. A required key never sent fails at the end with missingProperty. Both errors
     * name the property and its JSON key.
     */
    override fun fromJson(reader: JsonReader): RalsaTixDetailsDto {
        var _id: String? = null
        var _article: String? = null
        var _name: String? = null
        var _price: Double? = null
        var _photoUrl: String? = null
        var _weight: Double? = null
        var _inBasket: Boolean? = null
        var _isDispPer100: Boolean? = null
        reader.beginObject()
        var _measure: String? = null
        var _units: Map<String, MeasureParamsDto>? = null
        var _energy: String? = null
        var _fats: String? = null
        var _carbo: String? = null
        var _protein: String? = null
        var _description: String? = null
        // Unknown keys make selectName return -1, and both name and value are then skipped, so
        // extra keys are ignored instead of failing the parse.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                2 -> _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> _price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // pic, is_disp_per_100, energy, fats, carbo and protein accept null, so a null or
                // absent value leaves that DTO property null.
                4 -> _photoUrl = nullableStringAdapter.fromJson(reader)
                5 -> _weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                6 -> _inBasket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inBasket", "in_basket", reader)
                7 -> _isDispPer100 = nullableBooleanAdapter.fromJson(reader)
                8 -> _measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
                9 -> _units = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                10 -> _energy = nullableStringAdapter.fromJson(reader)
                11 -> _fats = nullableStringAdapter.fromJson(reader)
                12 -> _carbo = nullableStringAdapter.fromJson(reader)
                13 -> _protein = nullableStringAdapter.fromJson(reader)
                14 -> _description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject runs before the DTO is built so the reader sits past the closing brace for
        // whatever reads next.
        reader.endObject()
        return RalsaTixDetailsDto(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            article = _article ?: throw Util.missingProperty("article", "article", reader),
            name = _name ?: throw Util.missingProperty("name", "name", reader),
            price = _price ?: throw Util.missingProperty("price", "price", reader),
            photoUrl = _photoUrl,
            weight = _weight ?: throw Util.missingProperty("weight", "weight", reader),
            inBasket = _inBasket ?: throw Util.missingProperty("inBasket", "in_basket", reader),
            isDispPer100 = _isDispPer100,
            measure = _measure ?: throw Util.missingProperty("measure", "measure", reader),
            units = _units ?: throw Util.missingProperty("units", "units", reader),
            energy = _energy,
            fats = _fats,
            carbo = _carbo,
            protein = _protein,
            description = _description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; a caller that needs null
     * written must wrap this adapter with nullSafe. photoUrl, inBasket and isDispPer100 go out
     * under pic, in_basket and is_disp_per_100, the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, _value: RalsaTixDetailsDto?) {
        val value = _value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        nullableStringAdapter.toJson(writer, value.photoUrl)
        writer.name("weight")
        doubleAdapter.toJson(writer, value.weight)
        writer.name("in_basket")
        booleanAdapter.toJson(writer, value.inBasket)
        writer.name("is_disp_per_100")
        nullableBooleanAdapter.toJson(writer, value.isDispPer100)
        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)
        writer.name("units")
        mapAdapter.toJson(writer, value.units)
        writer.name("energy")
        nullableStringAdapter.toJson(writer, value.energy)
        writer.name("fats")
        nullableStringAdapter.toJson(writer, value.fats)
        writer.name("carbo")
        nullableStringAdapter.toJson(writer, value.carbo)
        writer.name("protein")
        nullableStringAdapter.toJson(writer, value.protein)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
