/*
 * Converts product JSON objects to ProductDto and back through Moshi. The constructor builds one
 * adapter per value shape from the supplied Moshi instance, and fromJson and toJson share them.
 * fromJson matches each key against the options table by index, keeps every value in a local
 * nullable, and rejects an explicit null for a required field as soon as it is read. After the
 * object closes, it builds ProductDto and throws for any required field that never appeared.
 * toJson writes the same 29 keys in table order, so its output uses the names fromJson expects.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.MeasureParamsDto

/**
 * Takes a Moshi instance only to look up the per-type adapters below, so the adapters and their
 * configuration are fixed once the adapter is constructed.
 */
class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {
    /**
     * Each name's position is the case number in fromJson's when block, so "percent" at index 5
     * lands in discount and "video" at 28 lands in video. Inserting, removing or reordering a name
     * shifts every later case and silently routes values into the wrong locals.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "article",
            "name",
            "price",
            "old_price",
            "percent",
            "is_disp_per_100",
            "daily_limit",
            "units",
            "avg_weight",
            "favorite",
            "available",
            "buy_in_shop",
            "stickers",
            "pic",
            "pics",
            "energy",
            "fats",
            "carbo",
            "protein",
            "params",
            "description",
            "chemical",
            "hint",
            "hide_price",
            "rating",
            "reviews",
            "is_pm_product",
            "video",
        )

    /**
     * Non-null String adapter shared by id, article, name and pic, all required; fromJson still
     * checks each result for null before storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Boxed Double, so a JSON null can come back as null; it serves price, old_price, daily_limit,
     * avg_weight, energy, fats, carbo, protein and rating, all optional in ProductDto.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "price",
        )
    /**
     * Boxed Int read from the "percent" key into discount, which may stay null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "discount",
        )
    /**
     * Primitive Boolean shared by is_disp_per_100, favorite, available and buy_in_shop; every one
     * of these is required, and a null read result raises unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isDispPer100",
        )
    /**
     * Reads "units" as an object keyed by string with a MeasureParamsDto per entry; the field is
     * required.
     */
    private val measureParamsMapAdapter: JsonAdapter<Map<String, MeasureParamsDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                MeasureParamsDto::class.java,
            ),
            emptySet(),
            "units",
        )
    /**
     * Reads "stickers" into productPropertyNames, which must be present and non-null.
     */
    private val stickersAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "productPropertyNames",
        )
    /**
     * Same list type as stickersAdapter, but typed nullable because "pics" is optional and a null
     * is stored as-is.
     */
    private val picsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "photoUrls",
        )
    /**
     * Optional string-to-string map for "params".
     */
    private val paramsAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "params",
        )
    /**
     * Nullable String adapter kept apart from stringAdapter because description, chemical and hint
     * accept null.
     */
    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Boxed Boolean for hide_price and is_pm_product, both optional.
     */
    private val flagAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidePrice")

    /**
     * Primitive Int for "reviews", which ProductDto requires.
     */
    private val reviewsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "reviews")

    /**
     * Nested object adapter for the optional "video" value.
     */
    private val videoAdapter: JsonAdapter<VideoProductDto?> = moshi.adapter(
        VideoProductDto::class.java, emptySet(), "video"
    )

    /**
     * Streams through one JSON object without building a tree, then assembles ProductDto in a
     * single constructor call.
     */
    override fun fromJson(reader: JsonReader): ProductDto {
        // A local still null after the loop means its key was absent, or for optional fields also
        // that the JSON value was null; the two cases are not told apart.
        var id: String? = null
        var article: String? = null
        var name: String? = null
        var price: Double? = null
        var oldPrice: Double? = null
        var discount: Int? = null
        var isDispPer100: Boolean? = null
        var dailyLimit: Double? = null
        var units: Map<String, MeasureParamsDto>? = null
        var avgWeight: Double? = null
        var isFavorite: Boolean? = null
        var isAvailable: Boolean? = null
        var isBuyInShop: Boolean? = null
        var productPropertyNames: List<String>? = null
        var photoUrl: String? = null
        var photoUrls: List<String>? = null
        var energy: Double? = null
        var fats: Double? = null
        var carbs: Double? = null
        var protein: Double? = null
        var params: Map<String, String>? = null
        var description: String? = null
        var chemical: String? = null
        var hint: String? = null
        var hidePrice: Boolean? = null
        var rating: Double? = null
        var reviews: Int? = null
        var isPmProduct: Boolean? = null
        var video: VideoProductDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the current key, or -1 when the key is not
            // in the table.
            when (reader.selectName(options)) {
                // Required-field pattern: an explicit null fails at once with both the Kotlin name
                // and the JSON key. If a key appears twice, the later value overwrites the earlier
                // one.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    article = stringAdapter.fromJson(reader)
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // Optional-field pattern: a null is stored unchanged and ProductDto receives it as
                // null.
                3 -> {
                    price = doubleAdapter.fromJson(reader)
                }

                4 -> {
                    oldPrice = doubleAdapter.fromJson(reader)
                }

                5 -> {
                    discount = integerAdapter.fromJson(reader)
                }

                // The error names both isDispPer100 and is_disp_per_100 so a failure can be traced
                // from either side.
                6 -> {
                    isDispPer100 = booleanAdapter.fromJson(reader)
                    if (isDispPer100 == null) {
                        throw Util.unexpectedNull(
                            "isDispPer100",
                            "is_disp_per_100",
                            reader,
                        )
                    }
                }

                7 -> {
                    dailyLimit = doubleAdapter.fromJson(reader)
                }

                8 -> {
                    units = measureParamsMapAdapter.fromJson(reader)
                    if (units == null) {
                        throw Util.unexpectedNull("units", "units", reader)
                    }
                }

                9 -> {
                    avgWeight = doubleAdapter.fromJson(reader)
                }

                10 -> {
                    isFavorite = booleanAdapter.fromJson(reader)
                    if (isFavorite == null) {
                        throw Util.unexpectedNull(
                            "isFavorite",
                            "favorite",
                            reader,
                        )
                    }
                }

                11 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    if (isAvailable == null) {
                        throw Util.unexpectedNull(
                            "isAvailable",
                            "available",
                            reader,
                        )
                    }
                }

                12 -> {
                    isBuyInShop = booleanAdapter.fromJson(reader)
                    if (isBuyInShop == null) {
                        throw Util.unexpectedNull("isBuyInShop", "buy_in_shop", reader)
                    }
                }

                // The JSON key "stickers" fills productPropertyNames, so messages cite both names.
                13 -> {
                    productPropertyNames = stickersAdapter.fromJson(reader)
                    if (productPropertyNames == null) {
                        throw Util.unexpectedNull(
                            "productPropertyNames",
                            "stickers",
                            reader,
                        )
                    }
                }

                // "pic" is required even though "pics" in the next case is optional.
                14 -> {
                    photoUrl = stringAdapter.fromJson(reader)
                    if (photoUrl == null) {
                        throw Util.unexpectedNull("photoUrl", "pic", reader)
                    }
                }

                // From here to case 25 every field is optional, so each case is a single
                // assignment with no null check.
                15 -> photoUrls = picsAdapter.fromJson(reader)
                16 -> energy = doubleAdapter.fromJson(reader)
                17 -> fats = doubleAdapter.fromJson(reader)
                18 -> carbs = doubleAdapter.fromJson(reader)
                19 -> protein = doubleAdapter.fromJson(reader)
                20 -> params = paramsAdapter.fromJson(reader)
                21 -> description = textAdapter.fromJson(reader)
                22 -> chemical = textAdapter.fromJson(reader)
                23 -> hint = textAdapter.fromJson(reader)
                24 -> hidePrice = flagAdapter.fromJson(reader)

                25 -> rating = doubleAdapter.fromJson(reader)
                26 -> {
                    // reviews is read as a primitive Int; a null result is rejected like the other
                    // required fields.
                    reviews = reviewsAdapter.fromJson(reader)
                    if (reviews == null) {
                        throw Util.unexpectedNull("reviews", "reviews", reader)
                    }
                }

                // isPmProduct shares flagAdapter with hidePrice and may stay null.
                27 -> isPmProduct = flagAdapter.fromJson(reader)
                28 -> video = videoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the next hasNext call starts at a key again.
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned after this product, which matters
        // when the product sits inside an array or a larger object.
        reader.endObject()

        // Arguments are evaluated in order, so the first missing required field decides the error.
        // For example, JSON carrying only id, article and name fails with missingProperty for
        // is_disp_per_100, before units or favorite are checked.
        return ProductDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            article = article ?: throw Util.missingProperty(
                "article",
                "article",
                reader,
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price,
            oldPrice = oldPrice,
            discount = discount,
            isDispPer100 = isDispPer100 ?: throw Util.missingProperty(
                "isDispPer100",
                "is_disp_per_100",
                reader,
            ),
            dailyLimit = dailyLimit,
            units = units ?: throw Util.missingProperty("units", "units", reader),
            avgWeight = avgWeight,
            isFavorite = isFavorite ?: throw Util.missingProperty(
                "isFavorite",
                "favorite",
                reader,
            ),
            isAvailable = isAvailable ?: throw Util.missingProperty(
                "isAvailable",
                "available",
                reader,
            ),
            isBuyInShop = isBuyInShop ?: throw Util.missingProperty(
                "isBuyInShop",
                "buy_in_shop",
                reader,
            ),
            productPropertyNames = productPropertyNames ?: throw Util.missingProperty(
                "productPropertyNames",
                "stickers",
                reader
            ),
            photoUrl = photoUrl ?: throw Util.missingProperty("photoUrl", "pic", reader),
            photoUrls = photoUrls,
            energy = energy,
            fats = fats,
            carbs = carbs,
            protein = protein,
            params = params,
            description = description,
            chemical = chemical,
            hint = hint,
            hidePrice = hidePrice,
            rating = rating,
            reviews = reviews ?: throw Util.missingProperty(
                "reviews",
                "reviews",
                reader
            ),
            isPmProduct = isPmProduct,
            video = video
        )
    }

    /**
     * The adapter does not accept a null product; callers that may pass null need the nullSafe
     * wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as the options table, and several differ from the
        // property names: oldPrice goes to old_price, discount to percent, carbs to carbo,
        // productPropertyNames to stickers, photoUrl to pic and photoUrls to pics.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("article")
        stringAdapter.toJson(writer, value_.article)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        // Optional fields are passed to their adapters even when null; what then reaches the
        // output depends on the writer's own null handling.
        doubleAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        doubleAdapter.toJson(writer, value_.oldPrice)
        writer.name("percent")
        integerAdapter.toJson(writer, value_.discount)
        writer.name("is_disp_per_100")
        booleanAdapter.toJson(writer, value_.isDispPer100)
        writer.name("daily_limit")
        doubleAdapter.toJson(writer, value_.dailyLimit)
        writer.name("units")
        // units is required in ProductDto, so this map is always non-null here.
        measureParamsMapAdapter.toJson(writer, value_.units)
        writer.name("avg_weight")
        doubleAdapter.toJson(writer, value_.avgWeight)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("buy_in_shop")
        booleanAdapter.toJson(writer, value_.isBuyInShop)
        writer.name("stickers")
        stickersAdapter.toJson(writer, value_.productPropertyNames)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.photoUrl)
        writer.name("pics")
        picsAdapter.toJson(writer, value_.photoUrls)
        writer.name("energy")
        doubleAdapter.toJson(writer, value_.energy)
        writer.name("fats")
        doubleAdapter.toJson(writer, value_.fats)
        writer.name("carbo")
        doubleAdapter.toJson(writer, value_.carbs)
        writer.name("protein")
        doubleAdapter.toJson(writer, value_.protein)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("description")
        textAdapter.toJson(writer, value_.description)
        writer.name("chemical")
        textAdapter.toJson(writer, value_.chemical)
        writer.name("hint")
        textAdapter.toJson(writer, value_.hint)
        writer.name("hide_price")
        flagAdapter.toJson(writer, value_.hidePrice)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("reviews")
        // reviews uses the primitive Int adapter, matching its required, non-null property.
        reviewsAdapter.toJson(writer, value_.reviews)
        writer.name("is_pm_product")
        flagAdapter.toJson(writer, value_.isPmProduct)
        writer.name("video")
        videoAdapter.toJson(writer, value_.video)
        // Closing the object completes one product, so an enclosing writer can continue with the
        // next value.
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(ProductDto), which identifies this adapter in
     * logs or error messages; 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProductDto").append(')')
    }
}
