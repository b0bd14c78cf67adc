/*
 * Converts CertificatesDto to and from a JSON object with the keys "items" and "payment", handing
 * each list to an adapter obtained from the supplied Moshi. fromJson reads the keys in any order
 * and skips unknown ones. It records which keys were present in a bit mask and uses that mask to
 * choose between the plain constructor and a cached reflective constructor that fills in defaults.
 * toJson writes the two properties in a fixed order.
 */
package ru.caldefen.data.remote.response.certificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CertificatesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificatesDto>() {

    /**
     * selectName returns indexes in this order, so 0 means "items" and 1 means "payment".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "payment")

    /**
     * The element adapter is null-safe, so a list like [null] is accepted.
     */
    private val nullableListOfCertificateDtoAdapter: JsonAdapter<List<CertificateDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CertificateDto::class.java),
            setOf(),
            "certificates"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        setOf(),
        "payment"
    )

    @Volatile
    private var constructorRef: Constructor<CertificatesDto>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CertificatesDto {
        var certificates: List<CertificateDto>? = null
        var payment: List<String>? = null
        // Each set bit marks a parameter not read, for which the constructor default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificates = nullableListOfCertificateDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit JSON null for "payment" throws here rather than falling back to
                    // a default, so payment is non-null whenever its bit is cleared.
                    payment = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -1 and ~1 and ~2, which is -4, so every parameter was
        // read and the plain constructor needs no defaults; payment is non-null on this path,
        // which makes the cast valid.
        if (mask0 == -4) {
            return CertificatesDto(
                certificates = certificates,
                payment = payment as List<String>
            )
        }
        // Any other mask reaches this path: for example, a body with only "payment" leaves -3,
        // with bit 0 still set. The defaults constructor is looked up once and cached; a race
        // between threads at most repeats the lookup.
        val localConstructor: Constructor<CertificatesDto> = this.constructorRef
            ?: CertificatesDto::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(certificates, payment, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CertificatesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfCertificateDtoAdapter.toJson(writer, value.certificates)
        writer.name("payment")
        listOfStringAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    /**
     * The capacity 37 is exactly the length of "GeneratedJsonAdapter(CertificatesDto)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CertificatesDto").append(')')
    }
}
