/*
 * Converts GetGalbeRenRequest to and from a JSON object keyed by snake_case names. fromJson reads
 * the fields in any order into locals and records in a bitmask which optional fields appeared. It
 * then builds the object through the plain constructor or, when some optional fields were absent,
 * through Kotlin's synthetic defaults constructor. That constructor is found by reflection once
 * and cached in constructorRef. toJson writes all six names in a fixed order, so the option list,
 * the when branches and the written names must change together.
 */
package ru.caldefen.data.remote.request.galberen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetGalbeRenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetGalbeRenRequest>() {
    /**
     * selectName returns an index into this list, so the entries must stay in the same order as
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "shop_id",
            "delivery_type",
            "type",
            "section",
            "article",
            "combo",
        )
    /**
     * Shared by shopId and typeOfBlock; the last argument only labels the field in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "shopId",
        )
    /**
     * Serves deliveryType, section and article alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "deliveryType",
        )
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "combo",
        )

    /**
     * Filled lazily on first use; volatile so other threads see the cached value, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetGalbeRenRequest>? = null

    override fun fromJson(reader: JsonReader): GetGalbeRenRequest {
        var shopId: String? = null
        var deliveryType: String? = null
        var typeOfBlock: String? = null
        var section: String? = null
        var article: String? = null
        var combo: List<String>? = null
        // Starts with every bit set; each optional field that is read clears the bit of its
        // parameter index: deliveryType 1 is 0x2, section 3 is 0x8, article 4 is 0x10 and combo 5
        // is 0x20.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent one fails
                // only after the object ends.
                0 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                1 -> {
                    deliveryType = nullableStringAdapter.fromJson(reader)
                    // A present null still clears the bit, so null is passed instead of the
                    // default.
                    _mask0 = _mask0 and 0x2.inv()
                }
                2 -> typeOfBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOfBlock", "type", reader)
                3 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x8.inv()
                }
                4 -> {
                    article = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    combo = listOfStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra keys don't break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc5 is -1 with 0x3A cleared, meaning all four optional fields were seen; every
        // argument is then known and the plain constructor suffices.
        if (_mask0 == 0xffffffc5.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return GetGalbeRenRequest(
                shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType = deliveryType,
                typeOfBlock = typeOfBlock ?: throw Util.missingProperty("typeOfBlock", "type", reader),
                section = section,
                article = article,
                combo = combo,
            )
        } else {
            // The parameter list matches the synthetic constructor: six fields, the mask int and
            // the marker. For example, with only shop_id and type present the mask stays -1, so
            // each optional parameter takes its default.
            val localConstructor: Constructor<GetGalbeRenRequest> =
                this.constructorRef ?: GetGalbeRenRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                        it
                }
            return localConstructor.newInstance(
                shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
                deliveryType,
                typeOfBlock ?: throw Util.missingProperty("typeOfBlock", "type", reader),
                section,
                article,
                combo,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetGalbeRenRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names are written in this order; optional fields are passed to the writer even when
        // they are null.
        writer.beginObject()
        writer.name("shop_id")
        stringAdapter.toJson(
            writer,
            value_.shopId,
        )
        writer.name("delivery_type")
        nullableStringAdapter.toJson(
            writer,
            value_.deliveryType,
        )
        writer.name("type")
        stringAdapter.toJson(
            writer,
            value_.typeOfBlock,
        )
        writer.name("section")
        nullableStringAdapter.toJson(
            writer,
            value_.section,
        )
        writer.name("article")
        nullableStringAdapter.toJson(
            writer,
            value_.article,
        )
        writer.name("combo")
        listOfStringAdapter.toJson(
            writer,
            value_.combo,
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("GetGalbeRenRequest").append(')')
        }
}
