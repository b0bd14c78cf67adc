/*
 * Converts JSON objects to and from SubscriptionTicketDto with Moshi, mapping 29 snake_case JSON
 * keys to the DTO's constructor parameters. fromJson streams the object once and matches each key
 * against a prebuilt options table. It decodes each value through an adapter resolved from the
 * shared Moshi instance at construction, and records in a bitmask which defaultable properties
 * were seen. It then builds the DTO through the normal constructor or, when a tracked property was
 * absent, through Kotlin's synthetic defaults constructor, which is looked up by reflection once
 * and cached. toJson writes the same keys in the same order, so its output read back by fromJson
 * fills the same properties.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is resolved from moshi once, here, so creating this adapter needs each
 * nested DTO list type to be adaptable by that Moshi instance. Between calls the only mutable
 * state is the cached constructor.
 */
class SubscriptionTicketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionTicketDto>() {

    /**
     * Order matters: selectName returns the position of the matched key, and each branch in
     * fromJson is keyed to that position, e.g. "price" is index 12 and lands in branch 12.
     * Positions here also equal constructor parameter positions, which the mask bits use, so
     * inserting or reordering a key means renumbering both the branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article",
        "conditions",
        "description",
        "detailed_conditions",
        "end_date",
        "expiration_date",
        "expiration_days",
        "first_color",
        "id",
        "image",
        "is_subscription_active",
        "name",
        "price",
        "products",
        "second_color",
        "shop",
        "start_date",
        "subtitle",
        "dashboard_image",
        "dashboard_icon",
        "dashboard_subtitle",
        "blocks",
        "title",
        "type",
        "button_text",
        "button_color",
        "categories_selected",
        "can_change_categories",
        "display_in_block")

    /**
     * One adapter serves every non-null String property, and the "article" argument only labels
     * the lookup. Any null it yields is turned into an error by each caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "article")

    private val conditionsAdapter: JsonAdapter<List<SubscriptionConditionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionConditionDto::class.java),
        emptySet(), "conditions")

    /**
     * Same String lookup, kept apart for endDate, image, startDate, dashboardImage and
     * dashboardIcon, where a JSON null is a valid value and is stored as-is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "expirationDays")

    /**
     * Shared by the three required flags: isSubscriptionActive, isCategoriesSelected and
     * displayInSubscriptionsBlock.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSubscriptionActive")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "price")

    private val productsAdapter: JsonAdapter<List<SubscriptionProductDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionProductDto::class.java),
        emptySet(), "products")

    private val blocksAdapter: JsonAdapter<List<SubscriptionTicketBlocksDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionTicketBlocksDto::class.java),
        emptySet(), "blocks")

    /**
     * Boxed Boolean lookup for can_change_categories, the only flag whose null is kept rather than
     * rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCanChangeCategories")

    @Volatile
    private var constructorRef: Constructor<SubscriptionTicketDto>? = null

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An explicit null for a
     * non-null property fails at once via unexpectedNull, while a required key that never appears
     * fails only after the object ends, via missingProperty. Both errors name the Kotlin property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): SubscriptionTicketDto {
        // Every slot starts null so that "never seen" can be told apart after the loop; primitives
        // are boxed for the same reason.
        var article: String? = null
        var conditions: List<SubscriptionConditionDto>? = null
        var description: String? = null
        var detailedConditions: String? = null
        var endDate: String? = null
        var expirationDate: String? = null
        var expirationDays: Int? = null
        var firstColor: String? = null
        var id: String? = null
        var image: String? = null
        var isSubscriptionActive: Boolean? = null
        var name: String? = null
        var price: Double? = null
        var products: List<SubscriptionProductDto>? = null
        var secondColor: String? = null
        var shop: String? = null
        var startDate: String? = null
        var subtitle: String? = null
        var dashboardImage: String? = null
        var dashboardIcon: String? = null
        var dashboardSubtitle: String? = null
        var blocks: List<SubscriptionTicketBlocksDto>? = null
        var title: String? = null
        var type: String? = null
        var buttonText: String? = null
        var buttonColor: String? = null
        var isCategoriesSelected: Boolean? = null
        var canChangeCategories: Boolean? = null
        var displayInSubscriptionsBlock: Boolean? = null

        // Anything other than an object start here makes the read fail before any field is
        // touched.
        reader.beginObject()
        // Each bit cleared here marks a property read for one of the constructor's default parameters
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue; skipValue then drops the whole value, nested or not, leaving the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // article has no mask bit, so its absence is caught only by missingProperty at
                    // construction; a JSON null is rejected right here instead.
                    article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "article",
                        "article",
                        reader
                    )
                }

                1 -> {
                    conditions = conditionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "conditions",
                            "conditions",
                            reader
                        )
                    // The bit is cleared only after the non-null check passes, so a cleared bit 1
                    // guarantees conditions holds a list: -1 and 0xfffffffd keeps every bit set
                    // except bit 1 (value 2).
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }

                3 -> {
                    detailedConditions = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "detailedConditions",
                            "detailed_conditions",
                            reader
                        )
                }

                4 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit "end_date":
                    // null therefore reaches the constructor as null instead of being replaced by
                    // the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "expirationDate",
                            "expiration_date",
                            reader
                        )
                }

                6 -> {
                    expirationDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expirationDays",
                        "expiration_days",
                        reader
                    )
                }

                7 -> {
                    firstColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "firstColor",
                            "first_color",
                            reader
                        )
                }

                8 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                }

                9 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    // Same pattern as endDate: bit 9, so a present null image stays null.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    isSubscriptionActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSubscriptionActive",
                            "is_subscription_active",
                            reader
                        )
                }

                11 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                12 -> {
                    price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "price",
                            "price",
                            reader
                        )
                }

                13 -> {
                    products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "products",
                            "products",
                            reader
                        )
                    // Like conditions, the bit for products (13) is only cleared after a non-null
                    // list was read.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    secondColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "secondColor",
                            "second_color",
                            reader
                        )
                }

                15 -> {
                    shop = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shop", "shop", reader)
                }

                16 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subtitle",
                            "subtitle",
                            reader
                        )
                }

                18 -> {
                    dashboardImage = nullableStringAdapter.fromJson(reader)
                    // dashboardImage (bit 18) and dashboardIcon (bit 19) follow the nullable
                    // pattern: presence, not value, clears the bit.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    dashboardIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    dashboardSubtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dashboardSubtitle",
                            "dashboard_subtitle",
                            reader
                        )
                }

                21 -> {
                    blocks = blocksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "blocks",
                            "blocks",
                            reader
                        )
                    // Bit 21 is the highest tracked position. With 29 parameters, one Int mask
                    // covers every position, matching the single Int the synthetic constructor
                    // takes.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }

                23 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                24 -> {
                    buttonText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "buyButtonText",
                            "button_text",
                            reader
                        )
                }

                25 -> {
                    buttonColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "buyButtonColor",
                            "button_color",
                            reader
                        )
                }

                26 -> {
                    isCategoriesSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCategoriesSelected",
                            "categories_selected",
                            reader
                        )
                }

                27 -> {
                    // No bit is cleared here, unlike the other nullable properties. Presence of
                    // can_change_categories never changes which constructor path is taken, and
                    // when absent it is passed as null.
                    canChangeCategories = nullableBooleanAdapter.fromJson(reader)
                }

                28 -> {
                    displayInSubscriptionsBlock = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayInSubscriptionsBlock",
                            "display_in_block",
                            reader
                        )
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever the caller
        // reads next; the required-property checks all run after this point.
        reader.endObject()
        // All defaultable properties were present, so the primary constructor can be used directly
        if (mask0 == -2957843) {
            // The casts on conditions, products and blocks never meet null here, since their bits
            // are only cleared after a non-null read. Required properties still need
            // missingProperty, because the mask says nothing about them.
            @Suppress("UNCHECKED_CAST")
            return SubscriptionTicketDto(article = article
                ?: throw Util.missingProperty("article", "article", reader),
                conditions = conditions as List<SubscriptionConditionDto>,
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                detailedConditions = detailedConditions
                    ?: throw Util.missingProperty(
                        "detailedConditions", "detailed_conditions", reader
                    ),
                endDate = endDate,
                expirationDate = expirationDate
                    ?: throw Util.missingProperty(
                        "expirationDate", "expiration_date", reader
                    ),
                expirationDays = expirationDays
                    ?: throw Util.missingProperty(
                        "expirationDays", "expiration_days", reader
                    ),
            firstColor = firstColor ?: throw Util.missingProperty("firstColor", "first_color", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image,
            isSubscriptionActive = isSubscriptionActive
                ?: throw Util.missingProperty("isSubscriptionActive", "is_subscription_active", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            products = products as List<SubscriptionProductDto>,
            secondColor = secondColor ?: throw Util.missingProperty("secondColor", "second_color", reader),
            shop = shop ?: throw Util.missingProperty("shop", "shop", reader),
            startDate = startDate,
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            dashboardImage = dashboardImage,
            dashboardIcon = dashboardIcon,
            dashboardSubtitle = dashboardSubtitle ?: throw Util.missingProperty("dashboardSubtitle", "dashboard_subtitle", reader),
            blocks = blocks as List<SubscriptionTicketBlocksDto>,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buyButtonText", "button_text", reader),
            buttonColor = buttonColor ?: throw Util.missingProperty("buyButtonColor", "button_color", reader),
            isCategoriesSelected = isCategoriesSelected ?: throw Util.missingProperty("isCategoriesSelected",
                                                                    "categories_selected", reader),
            canChangeCategories = canChangeCategories,
            displayInSubscriptionsBlock = displayInSubscriptionsBlock ?: throw Util.missingProperty("displayInSubscriptionsBlock",
                                                                    "display_in_block", reader))
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SubscriptionTicketDto> = run {
            // The volatile field is read once into tmp, so the null check and the returned value
            // use the same reference.
            var tmp = constructorRef
            if (tmp == null) {
                // The parameter types mirror the DTO's constructor in order. They use primitive
                // classes for the Int, Double and required Boolean properties and the boxed
                // Boolean for canChangeCategories. The trailing Int is the defaults mask and
                // DefaultConstructorMarker is Kotlin's synthetic-constructor marker. Any change to
                // the DTO's parameters must be mirrored here or getDeclaredConstructor throws
                // NoSuchMethodException.
                tmp = SubscriptionTicketDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after a successful lookup, so a failed lookup is retried on the next
                // call.
                this.constructorRef = tmp
            }
            tmp
        }
        // Absent tracked properties are passed as null, e.g. a missing "products" key leaves
        // products null and bit 13 set. The synthetic constructor substitutes the declared default
        // for each parameter whose bit in mask0 is still set. Boxed Int, Double and Boolean values
        // are unboxed by reflection for the primitive parameters, and the final null fills the
        // marker slot.
        return localConstructor.newInstance(
            article ?: throw Util.missingProperty("article", "article", reader),
            conditions,
            description ?: throw Util.missingProperty("description", "description", reader),
            detailedConditions ?: throw Util.missingProperty("detailedConditions", "detailed_conditions", reader),
            endDate,
            expirationDate ?: throw Util.missingProperty("expirationDate", "expiration_date", reader),
            expirationDays ?: throw Util.missingProperty("expirationDays", "expiration_days", reader),
            firstColor ?: throw Util.missingProperty("firstColor", "first_color", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            image,
            isSubscriptionActive ?: throw Util.missingProperty("isSubscriptionActive", "is_subscription_active", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            products,
            secondColor ?: throw Util.missingProperty("secondColor", "second_color", reader),
            shop ?: throw Util.missingProperty("shop", "shop", reader),
            startDate,
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            dashboardImage,
            dashboardIcon,
            dashboardSubtitle ?: throw Util.missingProperty("dashboardSubtitle", "dashboard_subtitle", reader),
            blocks,
            title ?: throw Util.missingProperty("title", "title", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            buttonText ?: throw Util.missingProperty("buyButtonText", "button_text", reader),
            buttonColor ?: throw Util.missingProperty("buyButtonColor", "button_color", reader),
            isCategoriesSelected ?: throw Util.missingProperty("isCategoriesSelected",
                                                                    "categories_selected", reader),
            canChangeCategories,
            displayInSubscriptionsBlock ?: throw Util.missingProperty("displayInSubscriptionsBlock",
                                                                    "display_in_block", reader),
            mask0,
            null
        )
    }

    /**
     * Writes every property under the same keys fromJson reads, in options order, with nested
     * lists going through their element adapters. The DTO itself must not be null.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionTicketDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        stringAdapter.toJson(writer, value_.article)
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value_.conditions)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("detailed_conditions")
        stringAdapter.toJson(writer, value_.detailedConditions)
        writer.name("end_date")
        // For endDate and the other nullable strings, the writer's serializeNulls setting decides
        // whether a null is written as "end_date": null or the name is dropped.
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("expiration_date")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("expiration_days")
        intAdapter.toJson(writer, value_.expirationDays)
        writer.name("first_color")
        stringAdapter.toJson(writer, value_.firstColor)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("is_subscription_active")
        booleanAdapter.toJson(writer, value_.isSubscriptionActive)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("second_color")
        stringAdapter.toJson(writer, value_.secondColor)
        writer.name("shop")
        stringAdapter.toJson(writer, value_.shop)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("dashboard_image")
        nullableStringAdapter.toJson(writer, value_.dashboardImage)
        writer.name("dashboard_icon")
        nullableStringAdapter.toJson(writer, value_.dashboardIcon)
        writer.name("dashboard_subtitle")
        stringAdapter.toJson(writer, value_.dashboardSubtitle)
        writer.name("blocks")
        blocksAdapter.toJson(writer, value_.blocks)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("button_text")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("button_color")
        stringAdapter.toJson(writer, value_.buttonColor)
        writer.name("categories_selected")
        booleanAdapter.toJson(writer, value_.isCategoriesSelected)
        writer.name("can_change_categories")
        // canChangeCategories is the one nullable Boolean; its null is handled by the same
        // serializeNulls rule.
        nullableBooleanAdapter.toJson(writer, value_.canChangeCategories)
        writer.name("display_in_block")
        booleanAdapter.toJson(writer, value_.displayInSubscriptionsBlock)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * "SubscriptionTicketDto" and 1 for ")", so the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscriptionTicketDto").append(')')
    }
}
