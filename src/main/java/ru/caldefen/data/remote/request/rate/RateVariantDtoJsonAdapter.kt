package ru.caldefen.data.remote.request.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import nc.ppxfxbqfkf_2
import vd.mbcevpiqjq_2

class RateVariantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RateVariantDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "delivery_type"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, mbcevpiqjq_2.zoijcleaow(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, mbcevpiqjq_2.zoijcleaow(), "deliveryType")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RateVariantDto").append(')')
    }

    /**
     * type is required and non-null; delivery_type may be absent or null, and both cases give
     * null.
     */
    override fun fromJson(reader: JsonReader): RateVariantDto {
        var type: String? = null
        var deliveryType: String? = null
        reader.ppxfxbqfkf()
        while (reader.dxjokdxxww()) {
            when (reader.hcddaimhww(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for type fails at once instead of at the end of the
                    // object.
                    if (type == null) {
                        throw ppxfxbqfkf_2.iwizpuwonk("type", "type", reader)
                    }
                }
                1 -> deliveryType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped so newer server fields do not break parsing.
                    reader.sopmlzcsov()
                    reader.vipkmwdibw()
                }
            }
        }
        reader.eablkybsjg()
        // Reached only after the whole object is consumed; a missing type throws here.
        return RateVariantDto(type ?: throw ppxfxbqfkf_2.ojitshcjhn("type", "type", reader), deliveryType)
    }

    override fun toJson(writer: JsonWriter, dto: RateVariantDto?) {
        // Writing null directly is an error; wrap with nullSafe to allow it.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.ppxfxbqfkf()
        writer.wflxmlrfwp("type")
        stringAdapter.toJson(writer, dto.type)
        writer.wflxmlrfwp("delivery_type")
        nullableStringAdapter.toJson(writer, dto.deliveryType)
        writer.nufgyqmvbu()
    }
}
