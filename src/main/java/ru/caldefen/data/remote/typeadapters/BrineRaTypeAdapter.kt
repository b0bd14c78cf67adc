/*
 * Turns a banner details response into typed banner items. The delegate adapter first parses the
 * details object and its raw item list. Each raw item is then routed by its "type" field to the
 * matching BrineRaDto subtype. A ClassCastException, JsonDataException or IllegalStateException is
 * logged, and the delegate's result is returned as is. Any other exception propagates.
 */
package ru.caldefen.data.remote.typeadapters

import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto
import app.sync.AuthCallback
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import app.banner7.BannerType
import org.json.JSONObject

class BrineRaTypeAdapter(private val logger: AuthCallback) {

    companion object {
        private const val TYPE_FIELD = "type"
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader, detailsAdapter: JsonAdapter<BrineRaDetailsDto>): BrineRaDetailsDto? {
        // A null delegate result gives null. The copy runs only after every item maps, so one
        // failing item discards the whole typed list, not just that item.
        return detailsAdapter.fromJson(jsonReader)?.let { detailsDto ->
            runCatching {
                detailsDto.copy(
                    banners = detailsDto.rawItems.mapNotNull { rawItem ->
                        val type = rawItem.get(TYPE_FIELD).toString()
                        parseData(BannerType.parse(type), rawItem)
                    }
                )
            }.getOrElse { exception ->
                when (exception) {
                    is ClassCastException,
                    is JsonDataException,
                    is IllegalStateException -> {
                        logger.onCancel(exception)
                        detailsDto
                    }
                    else -> throw exception
                }
            }
        }
    }

    /**
     * Writes through the delegate, so the typed banners built on read are encoded however the
     * delegate encodes the DTO.
     */
    @ToJson
    fun toJson(jsonWriter: JsonWriter, detailsDto: BrineRaDetailsDto, adapter: JsonAdapter<BrineRaDetailsDto>) {
        adapter.toJson(jsonWriter, detailsDto)
    }

    private fun parseData(type: BannerType, raw: JSONObject): BrineRaDto? {
        // COMBO_SET is the one case whose DTO name differs from the type name. UNKNOWN is logged
        // and returns null, so mapNotNull drops that item.
        return when (type) {
            BannerType.HTAG -> getDtoFromJson<BrineRaDto.HeaderTagBrineRaDto>(raw)
            BannerType.TEXT -> getDtoFromJson<BrineRaDto.TextBrineRaDto>(raw)
            BannerType.IMAGE -> getDtoFromJson<BrineRaDto.ImageBrineRaDto>(raw)
            BannerType.BUTTON_LINK -> getDtoFromJson<BrineRaDto.ButtonLinkBrineRaDto>(raw)
            BannerType.BUTTON_EXT -> getDtoFromJson<BrineRaDto.ButtonExtBrineRaDto>(raw)
            BannerType.FILES -> getDtoFromJson<BrineRaDto.FilesBrineRaDto>(raw)
            BannerType.GALLERY -> getDtoFromJson<BrineRaDto.GalleryBrineRaDto>(raw)
            BannerType.PICTURE_TEXT -> getDtoFromJson<BrineRaDto.PictureTextBrineRaDto>(raw)
            BannerType.VIDEO -> getDtoFromJson<BrineRaDto.VideoBrineRaDto>(raw)
            BannerType.ACCORDION -> getDtoFromJson<BrineRaDto.AccordionBrineRaDto>(raw)
            BannerType.PROMO_PRODUCTS -> getDtoFromJson<BrineRaDto.PromoProductsBrineRaDto>(raw)
            BannerType.PROMO -> getDtoFromJson<BrineRaDto.PromoBrineRaDto>(raw)
            BannerType.PRODUCTS -> getDtoFromJson<BrineRaDto.ProductsBrineRaDto>(raw)
            BannerType.MAP -> getDtoFromJson<BrineRaDto.MapBrineRaDto>(raw)
            BannerType.FORM -> getDtoFromJson<BrineRaDto.FormBrineRaDto>(raw)
            BannerType.COMBO_SET -> getDtoFromJson<BrineRaDto.GalbeRenBrineRaDto>(raw)
            BannerType.TABLE -> getDtoFromJson<BrineRaDto.TableBrineRaDto>(raw)
            BannerType.UNKNOWN -> {
                logger.onSuccess("Unknown banner type - $type")
                null
            }
        }
    }

    /**
     * Reified so T::class.java names the concrete subtype. The raw object is turned back into a
     * string and decoded again, and a decode error reaches the catch in fromJson.
     */
    private inline fun <reified T : BrineRaDto> getDtoFromJson(rawData: JSONObject): T? {
        val moshi = Moshi.Builder().build()
        return moshi
            .adapter(T::class.java)
            .fromJson(rawData.toString())
    }
}
