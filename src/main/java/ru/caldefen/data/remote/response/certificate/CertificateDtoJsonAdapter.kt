/*
 * Maps a certificate object with the keys "article", "image" and "price" to a CertificateDto and
 * back. fromJson reads each known key with a shared String adapter or a Float adapter, clearing
 * one mask bit per key, so afterwards the mask shows which keys were absent. If all three
 * appeared, the data class is built directly. Otherwise a reflective default-arguments
 * constructor, cached in constructorRef, applies the declared null defaults for the missing keys.
 * toJson always writes all three keys.
 */
package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class CertificateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article", "image", "price")

    /**
     * Shared by article and image, which have the same nullable String type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "article")

    /**
     * Uses the boxed Float class to match the nullable Float property.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<CertificateDto>? = null

    override fun fromJson(reader: JsonReader): CertificateDto {
        var article: String? = null
        var image: String? = null
        var price: Float? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)

            // Unknown keys are skipped, and a repeated known key overwrites its earlier value.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()

                continue
            }

            // Bit 0 is article, bit 1 is image and bit 2 is price; a key sent with JSON null still
            // clears its bit.
            when (index) {
                0 -> {
                    article = stringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }

                1 -> {
                    image = stringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    price = floatAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 means bits 0 to 2 are all cleared. Example: if only article and price arrive, the
        // mask is -1 & ~1 & ~4 = -6, so the reflective path runs and image takes its default null.
        return if (mask == -8) {
            CertificateDto(
                article = article,
                image = image,
                price = price
            )
        } else {
            val localConstructor: Constructor<CertificateDto> =
                constructorRef
                    ?: CertificateDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Float::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            // The trailing null fills the DefaultConstructorMarker parameter; the mask tells
            // Kotlin which arguments to replace with defaults.
            localConstructor.newInstance(
                article,
                image,
                price,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CertificateDto?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("article")
        stringAdapter.toJson(writer, value_.article)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CertificateDto"})"
}
