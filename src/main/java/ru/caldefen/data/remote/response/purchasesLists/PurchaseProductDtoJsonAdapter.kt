/*
 * Converts JSON product objects to and from PurchaseProductDto using Moshi. fromJson reads keys in
 * any order and matches each one to an index in options. It decodes each value with a delegate
 * adapter and keeps it in a local nullable variable, then builds the DTO once the object is
 * closed. Required fields throw if they are null or absent. toJson writes all 23 fields in a fixed
 * order under their JSON key names. The delegate adapters are built once from the given Moshi and
 * shared by fields of the same type; for example, oldPriceAdapter handles old_price, avg_weight
 * and rating.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * The Moshi passed in must be able to give an adapter for MeasureParamsDto, because unitsAdapter
 * is created in the constructor and Moshi.adapter throws when it finds none.
 */
class PurchaseProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseProductDto>() {
    /**
     * selectName returns the position of a key in this list, and the when branches 0 to 22 in
     * fromJson rely on that. Adding, removing or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "article", "name", "price",
        "old_price", "percent", "is_disp_per_100", "units", "avg_weight",
        "favorite", "available", "buy_in_shop", "stickers", "pic", "kick_in", "club_in",
        "hint", "hide_price", "rating", "reviews", "is_in_piece", "measure", "quantity",
    )
    /**
     * Shared by id, article, name, pic and measure; fromJson turns a null result into an error for
     * each of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Primitive double adapter used for both price and quantity, which are required.
     */
    private val priceAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")
    /**
     * Boxed Double adapter whose result may be null; old_price, avg_weight and rating all use it
     * and stay nullable in the DTO.
     */
    private val oldPriceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "oldPrice")
    private val percentAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "percent")
    /**
     * Primitive boolean adapter shared by is_disp_per_100, favorite, available, buy_in_shop and
     * is_in_piece, all of which are required.
     */
    private val isDispPer100Adapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDispPer100")
    /**
     * Decodes "units" as a map from string keys to MeasureParamsDto values.
     */
    private val unitsAdapter =
        moshi.adapter<Map<String, MeasureParamsDto>>(
            Types.newParameterizedType(
                Map::class.java, String::class.java, MeasureParamsDto::class.java,
            ),
            emptySet(), "units")
    /**
     * Used for the JSON key "stickers", whose value goes into the DTO property
     * productPropertyNames.
     */
    private val productPropertyNamesAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java, String::class.java,
            ), emptySet(), "productPropertyNames")
    /**
     * Boxed Boolean adapter shared by kick_in, club_in and hide_price, which may be null.
     */
    private val kickInAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "kickIn")
    private val hintAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hint")
    /**
     * Primitive int adapter for the required reviews count.
     */
    private val reviewsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reviews")

    override fun fromJson(reader: JsonReader): PurchaseProductDto {
        reader.beginObject()
        // Each local starts as null. A required field that is still null after the loop was never
        // present, because an explicit JSON null for it already threw inside the loop.
        var id: String? = null
        var article: String? = null
        var name: String? = null
        var price: Double? = null
        var oldPrice: Double? = null
        var percent: Int? = null
        var isDispPer100: Boolean? = null
        var units: Map<String, MeasureParamsDto>? = null
        var avgWeight: Double? = null
        var isFavorite: Boolean? = null
        var isAvailable: Boolean? = null
        var isBuyInShop: Boolean? = null
        var productPropertyNames: List<String>? = null
        var pic: String? = null
        var kickIn: Boolean? = null
        var clubIn: Boolean? = null
        var hint: String? = null
        var hidePrice: Boolean? = null
        var rating: Double? = null
        var reviews: Int? = null
        var isInPiece: Boolean? = null
        var measure: String? = null
        var quantity: Double? = null
        // Keys can come in any order. If a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both the Kotlin property name and the JSON key are passed, so the error can
                    // name the field in either form.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "article", "article", reader
                    )
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader
                    )
                }
                4 -> {
                    // No null check here, so "old_price": null is accepted and leaves oldPrice
                    // null.
                    oldPrice = oldPriceAdapter.fromJson(reader)
                }

                5 -> {
                    percent = percentAdapter.fromJson(reader)
                }

                6 -> {
                    isDispPer100 = isDispPer100Adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDispPer100", "is_disp_per_100", reader
                        )
                }

                7 -> {
                    units = unitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("units", "units", reader)
                }

                8 -> {
                    // avg_weight reuses the nullable Double adapter, so a missing or null value
                    // leaves avgWeight null.
                    avgWeight = oldPriceAdapter.fromJson(reader)
                }

                9 -> {
                    // The JSON key "favorite" maps to the property isFavorite.
                    isFavorite = isDispPer100Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFavorite", "favorite", reader
                    )
                }

                10 -> {
                    isAvailable = isDispPer100Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "available", "available", reader
                    )
                }

                11 -> {
                    isBuyInShop = isDispPer100Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBuyInShop", "buy_in_shop", reader
                    )
                }

                12 -> {
                    // A null "stickers" value is rejected, but an empty array is accepted as an
                    // empty list.
                    productPropertyNames = productPropertyNamesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productPropertyNames", "stickers", reader
                        )
                }

                13 -> {
                    pic = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pic", "pic", reader)
                }

                14 -> {
                    // kick_in, club_in, hint and hide_price have no null checks and are not
                    // required after the loop.
                    kickIn = kickInAdapter.fromJson(reader)
                }

                15 -> {
                    clubIn = kickInAdapter.fromJson(reader)
                }

                16 -> {
                    hint = hintAdapter.fromJson(reader)
                }

                17 -> {
                    hidePrice = kickInAdapter.fromJson(reader)
                }

                18 -> {
                    rating = oldPriceAdapter.fromJson(reader)
                }

                19 -> {
                    // reviews uses the primitive int adapter and must be present and non-null.
                    reviews = reviewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reviews", "reviews", reader
                    )
                }

                20 -> {
                    isInPiece = isDispPer100Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isInPiece", "is_in_piece", reader
                    )
                }

                21 -> {
                    measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "measure", "measure", reader
                    )
                }

                22 -> {
                    // quantity is read with the same double adapter as price.
                    quantity = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader
                    )
                }
            }
        }
        // Consumes the closing brace before the DTO is built, so a malformed end of the object
        // fails before any missing-field check runs.
        reader.endObject()
        // Constructor arguments are evaluated in order, so the first missing required field in
        // this list is the one reported. For example, {"id":"1"} throws for article, and no later
        // field is checked.
        return PurchaseProductDto(
            productId = id ?: throw Util.missingProperty("id", "id", reader),
            article = article ?: throw Util.missingProperty("article", "article", reader),
            productName = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPrice,
            percent = percent,
            isDispPer100 = isDispPer100 ?: throw Util.missingProperty(
                "isDispPer100", "is_disp_per_100", reader,
            ),
            units = units ?: throw Util.missingProperty("units", "units", reader),
            avgWeight = avgWeight,
            isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "favorite", reader),
            isAvailable = isAvailable ?: throw Util.missingProperty(
                "available", "available", reader,
            ),
            isBuyInShop = isBuyInShop ?: throw Util.missingProperty(
                "isBuyInShop", "buy_in_shop", reader,
            ),
            productPropertyNames = productPropertyNames ?: throw Util.missingProperty(
                "productPropertyNames",
                "stickers",
                reader,
            ),
            pic = pic ?: throw Util.missingProperty("pic", "pic", reader),
            kickIn = kickIn,
            clubIn = clubIn,
            hint = hint,
            hidePrice = hidePrice,
            rating = rating,
            reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
            isInPiece = isInPiece ?: throw Util.missingProperty(
                "isInPiece", "is_in_piece", reader,
            ),
            measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    /**
     * Returns the same fixed label whatever the adapter's state.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PurchaseProductDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseProductDto?) {
        // This adapter does not accept a null DTO. Callers that need to write null must wrap it
        // with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every key is written, nullable ones included, in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("article")
        stringAdapter.toJson(writer, value_.article)
        writer.name("name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        // oldPrice is passed to the boxed Double adapter, so a null value is handed to that
        // adapter rather than rejected here.
        oldPriceAdapter.toJson(writer, value_.oldPrice)
        writer.name("percent")
        percentAdapter.toJson(writer, value_.percent)
        writer.name("is_disp_per_100")
        isDispPer100Adapter.toJson(writer, value_.isDispPer100)
        writer.name("units")
        unitsAdapter.toJson(writer, value_.units)
        writer.name("avg_weight")
        oldPriceAdapter.toJson(writer, value_.avgWeight)
        writer.name("favorite")
        isDispPer100Adapter.toJson(writer, value_.isFavorite)
        writer.name("available")
        isDispPer100Adapter.toJson(writer, value_.isAvailable)
        writer.name("buy_in_shop")
        isDispPer100Adapter.toJson(writer, value_.isBuyInShop)
        writer.name("stickers")
        // productPropertyNames is written back under "stickers", the same key fromJson reads, so a
        // round trip keeps the key name.
        productPropertyNamesAdapter.toJson(writer, value_.productPropertyNames)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.pic)
        writer.name("kick_in")
        kickInAdapter.toJson(writer, value_.kickIn)
        writer.name("club_in")
        kickInAdapter.toJson(writer, value_.clubIn)
        writer.name("hint")
        hintAdapter.toJson(writer, value_.hint)
        writer.name("hide_price")
        kickInAdapter.toJson(writer, value_.hidePrice)
        writer.name("rating")
        oldPriceAdapter.toJson(writer, value_.rating)
        writer.name("reviews")
        reviewsAdapter.toJson(writer, value_.reviews)
        writer.name("is_in_piece")
        // is_in_piece is written through the shared primitive boolean adapter, like favorite,
        // available and buy_in_shop.
        isDispPer100Adapter.toJson(writer, value_.isInPiece)
        writer.name("measure")
        stringAdapter.toJson(writer, value_.measure)
        writer.name("quantity")
        // quantity is written with the primitive double adapter, matching how it is read.
        priceAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
