/*
 * Declares the JSON shapes of the content blocks that Moshi reads into a closed set of block
 * kinds. Every kind has a numeric i, a type string and a data payload, and the shape of that
 * payload depends on the kind. Moshi cannot build the abstract parent itself, so the subclass for
 * each element of a mixed list must be chosen by the code that reads the list. Moshi's generated
 * adapters reject a missing or null i, type or data with a JsonDataException. The payload fields
 * are nullable, so absent keys become null instead.
 */
package ru.caldefen.data.remote.response.banner.special

import ru.caldefen.data.remote.response.galberen.GetGalbeRenResponse
import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.data.remote.response.shop.ShopDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the class is sealed, a Kotlin when over BrineRaDto can be exhaustive, so adding a
 * subclass makes every such exhaustive when fail to compile until it handles the new kind.
 */
sealed class BrineRaDto {
    @JsonClass(generateAdapter = true)
    data class HeaderTagBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataHeaderTagBrineRaDto
    ) : BrineRaDto() {

        /**
         * This payload has its own nullable type next to value, separate from the outer non-null
         * type of the block.
         */
        @JsonClass(generateAdapter = true)
        data class DataHeaderTagBrineRaDto(
            @Json(name = "type") val type: String?,
            @Json(name = "value") val value: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class TextBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataTextBrineRaDto
    ) : BrineRaDto() {

        /**
         * The payload holds only value, which may be null when the key is missing.
         */
        @JsonClass(generateAdapter = true)
        data class DataTextBrineRaDto(
            @Json(name = "value") val value: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ImageBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataImageBrineRaDto
    ) : BrineRaDto() {

        /**
         * file and desc are both nullable, so an image block with no file still parses.
         */
        @JsonClass(generateAdapter = true)
        data class DataImageBrineRaDto(
            @Json(name = "file") val file: String?,
            @Json(name = "desc") val desc: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ButtonLinkBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataButtonLinkBrineRaDto
    ) : BrineRaDto() {

        /**
         * title and url arrive as separate nullable strings, and nothing here requires either one.
         */
        @JsonClass(generateAdapter = true)
        data class DataButtonLinkBrineRaDto(
            @Json(name = "title") val title: String?,
            @Json(name = "url") val url: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ButtonExtBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataButtonExtBrineRaDto
    ) : BrineRaDto() {

        /**
         * The snake_case keys color_button and color_text map to camelCase properties. The colours
         * stay raw strings and are not parsed here.
         */
        @JsonClass(generateAdapter = true)
        data class DataButtonExtBrineRaDto(
            @Json(name = "title") val title: String?,
            @Json(name = "color_button") val colorButton: String?,
            @Json(name = "color_text") val colorText: String?,
            @Json(name = "navlink") val navlink: String?,
            @Json(name = "reference") val reference: String?
        )
    }

    /**
     * Unlike most kinds, data here is a JSON array. An empty array gives an empty list, but a null
     * or missing data fails, because the list type is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class FilesBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: List<DataFilesBrineRaDto>
    ) : BrineRaDto() {

        /**
         * size is read as a string, not a number, so any arithmetic on it needs parsing first.
         */
        @JsonClass(generateAdapter = true)
        data class DataFilesBrineRaDto(
            @Json(name = "file") val file: String?,
            @Json(name = "desc") val desc: String?,
            @Json(name = "type") val type: String?,
            @Json(name = "size") val size: String?
        )
    }

    /**
     * data is an array of file and desc pairs with the same fields as the single image payload.
     */
    @JsonClass(generateAdapter = true)
    data class GalleryBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: List<DataGalleryBrineRaDto>
    ) : BrineRaDto() {

        @JsonClass(generateAdapter = true)
        data class DataGalleryBrineRaDto(
            @Json(name = "file") val file: String?,
            @Json(name = "desc") val desc: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class PictureTextBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataPictureTextBrineRaDto
    ) : BrineRaDto() {

        /**
         * This payload joins the text value of a text block with the file and desc of an image
         * block in one object.
         */
        @JsonClass(generateAdapter = true)
        data class DataPictureTextBrineRaDto(
            @Json(name = "value") val value: String?,
            @Json(name = "file") val file: String?,
            @Json(name = "desc") val desc: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class VideoBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataVideoBrineRaDto
    ) : BrineRaDto() {

        /**
         * The JSON key file is bound to the property preview. Renaming the property is safe while
         * the Json name stays file, but changing that name breaks reading existing payloads.
         */
        @JsonClass(generateAdapter = true)
        data class DataVideoBrineRaDto(
            @Json(name = "url") val url: String?,
            @Json(name = "file") val preview: String?
        )
    }

    /**
     * data is a non-null array of title and text pairs, read in the order the JSON lists them.
     */
    @JsonClass(generateAdapter = true)
    data class AccordionBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: List<DataAccordionBrineRaDto>
    ) : BrineRaDto() {

        @JsonClass(generateAdapter = true)
        data class DataAccordionBrineRaDto(
            @Json(name = "title") val title: String?,
            @Json(name = "text") val text: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class PromoProductsBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: List<DataPromoProductsBrineRaDto>
    ) : BrineRaDto() {

        /**
         * Each promo product entry has only nullable strings and no price or identifier.
         */
        @JsonClass(generateAdapter = true)
        data class DataPromoProductsBrineRaDto(
            @Json(name = "title") val title: String?,
            @Json(name = "file") val file: String?,
            @Json(name = "desc") val desc: String?,
            @Json(name = "text") val text: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class ProductsBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataProductsBrineRaDto
    ) : BrineRaDto() {

        /**
         * items reuses ProductDto, so its parsing follows that class. A missing items gives null,
         * which differs from an empty list.
         */
        @JsonClass(generateAdapter = true)
        data class DataProductsBrineRaDto(
            @Json(name = "button") val button: String?,
            @Json(name = "action") val action: String?,
            @Json(name = "reference") val reference: String?,
            @Json(name = "items") val items: List<ProductDto>?
        )
    }

    @JsonClass(generateAdapter = true)
    data class MapBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataMapBrineRaDto
    ) : BrineRaDto() {

        /**
         * hasMore is a nullable Boolean, so an absent key gives null, which is not the same as
         * false. Code testing it should decide how to treat null.
         */
        @JsonClass(generateAdapter = true)
        data class DataMapBrineRaDto(
            @Json(name = "items") val items: List<ShopDto>?,
            @Json(name = "has_more") val hasMore: Boolean?
        )
    }

    @JsonClass(generateAdapter = true)
    data class FormBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataFormBrineRaDto
    ) : BrineRaDto() {

        /**
         * The keys order_type and add_field_name map to camelCase properties, and both values may
         * be null.
         */
        @JsonClass(generateAdapter = true)
        data class DataFormBrineRaDto(
            @Json(name = "order_type") val orderType: String?,
            @Json(name = "add_field_name") val addFieldName: String?
        )
    }

    /**
     * data is parsed straight with the GetGalbeRenResponse shape and has no payload class of its
     * own, so any change to that response class changes this block too.
     */
    @JsonClass(generateAdapter = true)
    data class GalbeRenBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: GetGalbeRenResponse
    ) : BrineRaDto()

    @JsonClass(generateAdapter = true)
    data class PromoBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataPromoBrineRaDto
    ) : BrineRaDto() {

        /**
         * The inner type is nullable and independent of the block's own type. items may be null or
         * empty.
         */
        @JsonClass(generateAdapter = true)
        data class DataPromoBrineRaDto(
            @Json(name = "type") val type: String?,
            @Json(name = "items") val items: List<ItemsPromoBrineRaDto>?
        )

        /**
         * price and oldPrice are Doubles, so a JSON value of 99.9 is read as 99.9. The key qr maps
         * to qrCode. available is nullable, so a missing key gives null rather than false.
         */
        @JsonClass(generateAdapter = true)
        data class ItemsPromoBrineRaDto(
            @Json(name = "article") val article: String?,
            @Json(name = "pic") val pic: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "price") val price: Double?,
            @Json(name = "old_price") val oldPrice: Double?,
            @Json(name = "unit") val unit: String?,
            @Json(name = "desc") val desc: String?,
            @Json(name = "qr") val qrCode: String?,
            @Json(name = "available") val available: Boolean?
        )
    }

    @JsonClass(generateAdapter = true)
    data class TableBrineRaDto(
        @Json(name = "i") val i: Int,
        @Json(name = "type") val type: String,
        @Json(name = "data") val data: DataTableBrineRaDto
    ) : BrineRaDto() {

        /**
         * items is a list of rows, each a list of strings. Row lengths are not checked against
         * each other, so rows may differ in cell count.
         */
        @JsonClass(generateAdapter = true)
        data class DataTableBrineRaDto(
            @Json(name = "items") val items: List<List<String>>?
        )
    }
}
