/*
 * Converts PromotionRequest to and from JSON with the keys "onboarding" and "item_id". fromJson
 * reads the keys in any order and requires onboarding. It records in a bit mask whether item_id
 * appeared, and that mask decides whether the plain constructor runs or the default-aware one,
 * which is found by reflection and then cached. toJson always writes both keys.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PromotionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "onboarding",
            "item_id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "onboarding",
        )

    /**
     * Typed as nullable, so item_id may hold an explicit null without an error, unlike onboarding.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "itemId",
        )

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("PromotionRequest").append(')')
        }

    @Volatile
    private var constructorRef: Constructor<PromotionRequest>? = null

    override fun fromJson(
        reader: JsonReader,
    ): PromotionRequest {
        var onboarding: Boolean? = null
        var itemId: String? = null
        // All bits start set, and the bit worth 2 stands for itemId; clearing it (-1 and -3 gives
        // -3) records that item_id was present, even when its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> onboarding = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("onboarding", "onboarding", reader)
                1 -> {
                    itemId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means item_id appeared, so no default is needed and the plain constructor
        // runs.
        if (mask0 == -3) {
            return PromotionRequest(
                onboarding = onboarding ?: throw Util.missingProperty("onboarding", "onboarding", reader),
                itemId = itemId,
            )
        }
        // Otherwise the mask is still -1, and the constructor that takes the mask and a marker
        // fills itemId with its default of null; a missing onboarding still throws before that
        // call.
        val localConstructor: Constructor<PromotionRequest> = this.constructorRef ?:
        PromotionRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            onboarding ?: throw Util.missingProperty("onboarding", "onboarding", reader),
            itemId,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PromotionRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onboarding")
        booleanAdapter.toJson(writer, value_.onboarding)
        writer.name("item_id")
        stringAdapter.toJson(writer, value_.itemId)
        writer.endObject()
    }
}
