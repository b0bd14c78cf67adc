/*
 * Converts between JSON objects and SearchItemDto values with Moshi, in both directions. fromJson
 * matches each key against a fixed option table, hands each value to a per-type adapter held in a
 * field, and gathers the 25 values in locals before building the object, skipping any key it does
 * not recognise. A bit mask records whether "refs" appeared, and that decides between calling the
 * constructor directly and calling a reflectively looked-up constructor that fills defaults, which
 * is cached across calls. toJson writes the same 25 keys in the order of the option table.
 */
package ru.caldefen.data.remote.response.voiceassistant.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.voiceassistant.common.ProductRefsDto

class SearchItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchItemDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting or reordering a name shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
        "old_price", "percent", "18_years_old", "units", "cart", "favorite", "hide_price",
        "is_disp_per_100", "measure", "picture", "position", "rating", "review", "searchlist_number",
        "url", "vendor", "refs", "catalog_product_exists", "avg_weight", "hint",
        "daily_limit", "buy_in_shop")

    /**
     * The last argument of each adapter lookup is only a name used in Moshi's error messages.
     * Several adapters are shared by many keys, for example doubleAdapter reads price, old_price,
     * rating, avg_weight and daily_limit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "discount")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAgeCheckNeeded")

    private val mapAdapter: JsonAdapter<Map<String, MeasureParamsDto>?> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, MeasureParamsDto::class.java),
        emptySet(), "units")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "measure")

    private val productRefsDtoAdapter: JsonAdapter<ProductRefsDto?> =
        moshi.adapter(ProductRefsDto::class.java, emptySet(), "refs")

    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isProductExists")

    /**
     * Holds the reflective constructor after its first lookup so later parses skip
     * getDeclaredConstructor. It is volatile so other threads see the stored reference; two
     * threads racing may both look it up, and both get the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<SearchItemDto>? = null

    /**
     * The capacity 35 is the exact length of the result, since 20 for "GeneratedJsonAdapter" plus
     * 1 plus 13 for "SearchItemDto" plus 1 gives 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchItemDto").append(')')
    }

    /**
     * Every field starts as null so that an absent key can be told apart after the loop. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SearchItemDto {
        var id: Int? = null
        var name: String? = null
        var price: Double? = null
        var oldPrice: Double? = null
        var discount: Int? = null
        var isAgeCheckNeeded: Boolean? = null
        var units: Map<String, MeasureParamsDto>? = null
        var cart: Boolean? = null
        var favorite: Boolean? = null
        var hidePrice: Boolean? = null
        var isDispPer100: Boolean? = null
        var measure: String? = null
        var picture: String? = null
        var position: Int? = null
        var rating: Double? = null
        var review: Int? = null
        var searchListNumber: Int? = null
        var url: String? = null
        var vendor: String? = null
        var refs: ProductRefsDto? = null
        var isProductExists: Boolean? = null
        var avgWeight: Double? = null
        var hint: String? = null
        var dailyLimit: Double? = null
        var isBuyInShop: Boolean? = null
        // Starts with all bits set. A set bit tells the default-filling constructor to use a
        // parameter's declared default, and bit 19 (0x00080000) belongs to refs, the 20th
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The key is present but its value is JSON null, which a non-null field cannot
                    // hold, so this reports unexpectedNull. An absent key is reported later as
                    // missingProperty instead.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    price = doubleAdapter.fromJson(reader)
                }
                3 -> {
                    oldPrice = doubleAdapter.fromJson(reader)
                }
                4 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    isAgeCheckNeeded = booleanAdapter.fromJson(reader)
                }
                6 -> {
                    units = mapAdapter.fromJson(reader)
                }
                7 -> {
                    cart = booleanAdapter.fromJson(reader)
                }
                8 -> {
                    favorite = booleanAdapter.fromJson(reader)
                }
                9 -> {
                    hidePrice = booleanAdapter.fromJson(reader)
                }
                10 -> {
                    isDispPer100 = booleanAdapter.fromJson(reader)
                }
                11 -> {
                    measure = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
                }
                14 -> {
                    rating = doubleAdapter.fromJson(reader)
                }
                15 -> {
                    review = nullableIntAdapter.fromJson(reader)
                }
                16 -> {
                    searchListNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("searchListNumber", "searchlist_number", reader)
                }
                17 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    vendor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vendor", "vendor", reader)
                }
                19 -> {
                    refs = productRefsDtoAdapter.fromJson(reader)
                    // The bit is cleared even when refs is JSON null, so an explicit null is kept
                    // as null rather than replaced by the default.
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    isProductExists = primitiveBooleanAdapter.fromJson(reader) ?: throw unexpectedNull("isProductExists", "catalog_product_exists", reader)
                }
                21 -> {
                    avgWeight = doubleAdapter.fromJson(reader)
                }
                22 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    dailyLimit = doubleAdapter.fromJson(reader)
                }
                24 -> {
                    isBuyInShop = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so an unknown nested object or
                    // array is skipped whole and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0x00080000.inv() (0xFFF7FFFF, which is -524289) only when bit 19 was
        // cleared, meaning refs was present, so every value is known and the plain constructor is
        // enough. If refs is absent, mask0 stays -1 and control falls through to the reflective
        // path.
        if (mask0 == 0x00080000.inv()) {
            return SearchItemDto(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                price = price,
                oldPrice = oldPrice,
                discount = discount,
                isAgeCheckNeeded = isAgeCheckNeeded,
                units = units,
                cart = cart,
                favorite = favorite,
                hidePrice = hidePrice,
                isDispPer100 = isDispPer100,
                measure = measure,
                picture = picture,
                position = position ?: throw missingProperty("position", "position", reader),
                rating = rating,
                review = review,
                searchListNumber = searchListNumber ?: throw missingProperty("searchListNumber", "searchlist_number", reader),
                url = url,
                vendor = vendor ?: throw missingProperty("vendor", "vendor", reader),
                refs = refs,
                isProductExists = isProductExists ?: throw missingProperty("isProductExists", "catalog_product_exists", reader),
                avgWeight = avgWeight,
                hint = hint,
                dailyLimit = dailyLimit,
                isBuyInShop = isBuyInShop
            )
        }

        // The parameter list is the 25 property types, then an Int for the mask and the marker
        // type. Primitive classes are used where fromJson rejects null, such as id and position.
        // The trailing null fills the marker parameter, and mask0 lets the constructor substitute
        // the default for refs.
        @Suppress("UNCHECKED_CAST")
        return (this.cachedConstructor ?: SearchItemDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaObjectType, Map::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Double::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            ProductRefsDto::class.java, Boolean::class.javaPrimitiveType, Double::class.javaObjectType,
            String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }).newInstance(
            id ?: throw missingProperty("id", "id", reader),
            name ?: throw missingProperty("name", "name", reader),
            price,
            oldPrice,
            discount,
            isAgeCheckNeeded,
            units,
            cart,
            favorite,
            hidePrice,
            isDispPer100,
            measure,
            picture,
            position ?: throw missingProperty("position", "position", reader),
            rating,
            review,
            searchListNumber ?: throw missingProperty("searchListNumber", "searchlist_number", reader),
            url,
            vendor ?: throw missingProperty("vendor", "vendor", reader),
            refs,
            isProductExists ?: throw missingProperty("isProductExists", "catalog_product_exists", reader),
            avgWeight,
            hint,
            dailyLimit,
            isBuyInShop,
            mask0,
            null
        )
    }

    /**
     * Writes the value as one flat object whose keys match the names in the option table, so
     * fromJson can read back what this writes.
     */
    override fun toJson(writer: JsonWriter, value_: SearchItemDto?) {
        if (value_ == null) {
            // Null objects are refused here, so a nullable value has to be written through a
            // nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        // With a JsonWriter that does not serialize nulls, a null value drops its pending name, so
        // null optional fields are left out of the output rather than written as null.
        doubleAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        doubleAdapter.toJson(writer, value_.oldPrice)
        writer.name("percent")
        nullableIntAdapter.toJson(writer, value_.discount)
        writer.name("18_years_old")
        booleanAdapter.toJson(writer, value_.isAgeCheckNeeded)
        writer.name("units")
        mapAdapter.toJson(writer, value_.units)
        writer.name("cart")
        booleanAdapter.toJson(writer, value_.cart)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("hide_price")
        booleanAdapter.toJson(writer, value_.hidePrice)
        writer.name("is_disp_per_100")
        booleanAdapter.toJson(writer, value_.isDispPer100)
        writer.name("measure")
        nullableStringAdapter.toJson(writer, value_.measure)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("rating")
        doubleAdapter.toJson(writer, value_.rating)
        writer.name("review")
        nullableIntAdapter.toJson(writer, value_.review)
        writer.name("searchlist_number")
        intAdapter.toJson(writer, value_.searchListNumber)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("vendor")
        stringAdapter.toJson(writer, value_.vendor)
        writer.name("refs")
        productRefsDtoAdapter.toJson(writer, value_.refs)
        writer.name("catalog_product_exists")
        // The primitive Boolean adapter is used here because isProductExists must be non-null,
        // matching the check fromJson applies to catalog_product_exists.
        primitiveBooleanAdapter.toJson(writer, value_.isProductExists)
        writer.name("avg_weight")
        doubleAdapter.toJson(writer, value_.avgWeight)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("daily_limit")
        doubleAdapter.toJson(writer, value_.dailyLimit)
        writer.name("buy_in_shop")
        booleanAdapter.toJson(writer, value_.isBuyInShop)
        // Closes the object opened by beginObject. Every name call above is followed by exactly
        // one value, which the writer needs so that the names and values stay paired.
        writer.endObject()
    }
}
