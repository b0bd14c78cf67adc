/*
 * Converts between a coupon's JSON object and CouponDto with Moshi, in both directions. fromJson
 * reads the object once, matching each key to its index in the options table and keeping each
 * value in a local nullable variable. When the button key arrives, it also clears a bit in a mask.
 * After the object closes, it checks that every required value was seen, then builds the DTO
 * either with the ordinary constructor or, when button was absent, with a cached reflective
 * constructor that takes the mask. toJson writes every property back in a fixed order under the
 * same JSON names.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no state for a single parse; constructorRef is the only field that changes, and the
 * sub-adapters are built once from the given Moshi instance and shared by both directions.
 */
class CouponDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponDto>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson: index 0 is
     * id and index 15 is button. Inserting or reordering a name shifts the meaning of every branch
     * in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "title", "desc", "action", "reference", "date_from", "date_to", "read_at", "type",
            "hints", "coupon", "until", "image", "color", "color_text", "button")
    /**
     * One String adapter reads and writes all thirteen string properties, button included.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "type")
    /**
     * Built from the parameterized type List<CouponHintDto>, so each element is converted by
     * whatever adapter Moshi resolves for CouponHintDto.
     */
    private val listOfHintsAdapter: JsonAdapter<List<CouponHintDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CouponHintDto::class.java),
            emptySet(), "hints")
    /**
     * Uses the primitive boolean type and serves only isHot, which both fromJson and toJson carry
     * under the JSON key color_text.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHot")
    @Volatile
    private var constructorRef: Constructor<CouponDto>? = null
    override fun fromJson(reader: JsonReader): CouponDto {
        var id: String? = null
        var title: String? = null
        var desc: String? = null
        var action: String? = null
        var reference: String? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        var readAt: String? = null
        var type: List<String>? = null
        var hints: List<CouponHintDto>? = null
        var coupon: String? = null
        var expiredDate: String? = null
        var image: String? = null
        var color: String? = null
        var isHot: Boolean? = null
        var button: String? = null
        // Starts with every bit set, meaning every parameter that has a default is absent. Only
        // bit 15 (0x8000), the position of button among the constructor parameters, is ever
        // cleared. Example: with button present, -1 and 0xffff7fff gives 0xffff7fff, which is
        // -32769 as an Int.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. A repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null is rejected at once with an error naming both the property and its
                // JSON key; it is never treated as a missing key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                    "desc", reader)
                3 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                    "action", reader)
                4 -> reference = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reference", "reference", reader)
                5 -> dateFrom = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateFrom", "date_from", reader)
                6 -> dateTo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateTo", "date_to", reader)
                7 -> readAt = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("readAt", "read_at", reader)
                8 -> type = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                9 -> hints = listOfHintsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hints", "hints", reader)
                10 -> coupon = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coupon", "coupon", reader)
                11 -> expiredDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expiredDate", "until", reader)
                12 -> image = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                13 -> color = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("color", "color", reader)
                // The value under color_text is decoded as a Boolean and stored in isHot, so this
                // key expects a JSON true or false.
                14 -> isHot = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isHot", "color_text", reader)
                15 -> {
                    button = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("button", "button", reader)
                    // "button" has a default value; clear its bit to mark it as present
                    mask = mask and 0xffff7fff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the checks below. Required keys that never appeared are only
        // detected after the loop, once all keys have been read.
        reader.endObject()
        // Equality holds only when button was present, so the plain constructor can receive every
        // value. Any other mask means button must take its default.
        if (mask == 0xffff7fff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CouponDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader),
                reference = reference ?: throw Util.missingProperty("reference", "reference",
                    reader),
                dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
                dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
                readAt = readAt ?: throw Util.missingProperty("readAt", "read_at", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                hints = hints ?: throw Util.missingProperty("hints", "hints", reader),
                coupon = coupon ?: throw Util.missingProperty("coupon", "coupon", reader),
                expiredDate = expiredDate ?: throw Util.missingProperty("expiredDate", "until",
                    reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                isHot = isHot ?: throw Util.missingProperty("isHot", "color_text", reader),
                button = button as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CouponDto> = this.constructorRef ?:
            CouponDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which parameters to replace with defaults: bit 15
            // still set means button, passed here as null, gets its default value. Required values
            // are checked exactly as in the direct branch, so a missing one still throws before
            // any object is built.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                desc ?: throw Util.missingProperty("desc", "desc", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                reference ?: throw Util.missingProperty("reference", "reference", reader),
                dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
                dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
                readAt ?: throw Util.missingProperty("readAt", "read_at", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                hints ?: throw Util.missingProperty("hints", "hints", reader),
                coupon ?: throw Util.missingProperty("coupon", "coupon", reader),
                expiredDate ?: throw Util.missingProperty("expiredDate", "until", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                color ?: throw Util.missingProperty("color", "color", reader),
                isHot ?: throw Util.missingProperty("isHot", "color_text", reader),
                button,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all sixteen keys on every call, including button, using the same names fromJson
     * reads, such as until for expiredDate and color_text for isHot.
     */
    override fun toJson(writer: JsonWriter, value_: CouponDto?) {
        // A null DTO is refused rather than written as JSON null. Nullable output needs the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value_.desc)
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("reference")
        this.stringAdapter.toJson(writer, value_.reference)
        writer.name("date_from")
        this.stringAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        this.stringAdapter.toJson(writer, value_.dateTo)
        writer.name("read_at")
        this.stringAdapter.toJson(writer, value_.readAt)
        writer.name("type")
        this.listOfStringAdapter.toJson(writer, value_.type)
        writer.name("hints")
        this.listOfHintsAdapter.toJson(writer, value_.hints)
        writer.name("coupon")
        this.stringAdapter.toJson(writer, value_.coupon)
        writer.name("until")
        this.stringAdapter.toJson(writer, value_.expiredDate)
        writer.name("image")
        this.stringAdapter.toJson(writer, value_.image)
        writer.name("color")
        this.stringAdapter.toJson(writer, value_.color)
        writer.name("color_text")
        this.booleanAdapter.toJson(writer, value_.isHot)
        writer.name("button")
        this.stringAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    /**
     * The capacity of 31 is exactly the length of the text appended below, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CouponDto").append(')')
    }
}
