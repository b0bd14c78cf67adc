/*
 * Converts server DTOs for a banner details page and for a banner shop map into domain models,
 * filling most missing strings, lists and flags with empty or false defaults. toDetailsDomain maps
 * the promo button, popup, references and every banner in order, handing each banner to mapBanner,
 * which picks a per-type mapper from the DTO's sealed subtype. Each banner wrapper copies the
 * index and sets a fixed BannerType, then delegates its payload to a matching data mapper.
 * Products banners read hints from the raw references DTO, and the combo-set banner's contents
 * depend on a feature flag passed down from the entry point. toMapDomain is a separate entry point
 * that maps only shops and their references.
 */
package app.banner2

import ru.caldefen.data.remote.response.banner.map.BrineRaMapDto
import ru.caldefen.data.remote.response.banner.special.PopupButtonBrineRaDto
import ru.caldefen.data.remote.response.banner.special.PopupBrineRaDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsReferencesDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto
import ru.caldefen.data.remote.response.banner.special.BrineRaPromoButtonDto
import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.domain.model.product.Product

import app.mapper.HintMapper
import app.mapper.CatalogProductMapper
import app.mapper.ShopMapper

import app.shop.utils.MeasureFormatter

import app.shops3.ShopsReferences

import app.banner6.findByNavigationLink

import app.banner7.AccordionBrineRa
import app.banner7.AvailabilityFilter
import app.banner7.BannerItem
import app.banner7.BannerOrientation
import app.banner7.BannerType
import app.banner7.ButtonExtBrineRa
import app.banner7.ButtonLinkBrineRa
import app.banner7.GalbeRenBrineRa
import app.banner7.FilesBrineRa
import app.banner7.FormBrineRa
import app.banner7.GalleryBrineRa
import app.banner7.HeaderTagBrineRa
import app.banner7.HeaderTagType
import app.banner7.ImageBrineRa
import app.banner7.MapBrineRa
import app.banner7.PictureTextBrineRa
import app.banner7.ProductsBrineRa
import app.banner7.PromoProductsBrineRa
import app.banner7.PromoBrineRa
import app.banner7.BrineRaDetails
import app.banner7.BrineRaDetailsReferences
import app.banner7.BrineRaPopup
import app.banner7.BrineRaPopupButton
import app.banner7.BrineRaPromoButton
import app.banner7.TableBrineRa
import app.banner7.TextBrineRa
import app.banner7.VideoBrineRa

import banner2.BrineRaMap

import orderedit.mapper.GalbeRenResponseMapper

/**
 * Keeps no mutable state of its own; each result depends only on the arguments and the injected
 * mappers. The internal constructor means only code in the same module can create it.
 */
class BrineRaMapper internal constructor(
    private val shopResponseMapper: ShopMapper,
    private val productsResponseMapper: CatalogProductMapper,
    private val hintMapper: HintMapper,
    private val measureTypeUtils: MeasureFormatter,
    private val galbeRenDataToDomainMapper: GalbeRenResponseMapper
) {

    /**
     * id, title and isAdult pass through unchanged. A missing promo button, popup or references
     * block becomes a default-constructed object rather than null. Banners keep their list order,
     * and each one gets the raw refs DTO rather than the mapped references, because products need
     * HintDto entries for hint lookup. For example, with refs null, a products banner gets an
     * empty hints list and refs becomes BrineRaDetailsReferences().
     */
    fun toDetailsDomain(
        dto: BrineRaDetailsDto,
        isGalbeRenFeatureEnabled: Boolean
    ): BrineRaDetails {
        return BrineRaDetails(
            id = dto.id,
            title = dto.title,
            isAdult = dto.isAdult,
            promoButton = dto.promoButton?.let { mapPromoButton(it) } ?: BrineRaPromoButton(),
            popup = dto.popup?.let { mapPopup(it) } ?: BrineRaPopup(),
            items = dto.banners.map { mapBanner(it, dto.refs, isGalbeRenFeatureEnabled) },
            refs = dto.refs?.let { mapReferences(it) } ?: BrineRaDetailsReferences()
        )
    }

    /**
     * Every string field falls back to an empty string. The raw navLink is resolved through
     * findByNavigationLink, which decides the result for an absent or unknown link.
     */
    private fun mapPromoButton(dto: BrineRaPromoButtonDto): BrineRaPromoButton {
        return BrineRaPromoButton(
            title = dto.title ?: "",
            colorButton = dto.colorButton ?: "",
            colorText = dto.colorText ?: "",
            navLink = findByNavigationLink(dto.navLink),
            reference = dto.reference ?: ""
        )
    }

    /**
     * Unlike the promo button, a missing popup button stays null instead of becoming a default
     * object, so consumers must handle a popup without a button.
     */
    private fun mapPopup(dto: PopupBrineRaDto): BrineRaPopup {
        return BrineRaPopup(
            title = dto.title ?: "",
            desc = dto.desc ?: "",
            button = dto.button?.let { mapPopupButton(it) }
        )
    }

    /**
     * Copies fields one to one with no defaults, so whatever nullability the DTO fields have
     * carries straight into the domain button.
     */
    private fun mapPopupButton(
        dto: PopupButtonBrineRaDto
    ): BrineRaPopupButton = BrineRaPopupButton(
        title = dto.title,
        colorButton = dto.colorButton,
        colorText = dto.colorText,
        navLink = dto.navLink,
        reference = dto.reference
    )

    /**
     * refs is used only by products banners and the flag only by combo-set banners; every other
     * subtype ignores both.
     */
    private fun mapBanner(
        dto: BrineRaDto,
        refs: BrineRaDetailsReferencesDto?,
        isGalbeRenFeatureEnabled: Boolean
    ): BannerItem {
        // The when is exhaustive over the BrineRaDto subtypes with no else branch. Adding a
        // new subtype makes this stop compiling until it is given a mapper here.
        return when (dto) {
            is BrineRaDto.TextBrineRaDto -> mapText(dto)
            is BrineRaDto.ImageBrineRaDto -> mapImage(dto)
            is BrineRaDto.FilesBrineRaDto -> mapFiles(dto)
            is BrineRaDto.FormBrineRaDto -> mapForm(dto)
            is BrineRaDto.GalleryBrineRaDto -> mapGallery(dto)
            is BrineRaDto.HeaderTagBrineRaDto -> mapHeaderTag(dto)
            is BrineRaDto.PictureTextBrineRaDto -> mapPictureText(dto)
            is BrineRaDto.TableBrineRaDto -> mapTable(dto)
            is BrineRaDto.PromoBrineRaDto -> mapPromo(dto)
            is BrineRaDto.PromoProductsBrineRaDto -> mapPromoProducts(dto)
            is BrineRaDto.AccordionBrineRaDto -> mapAccordion(dto)
            is BrineRaDto.ButtonLinkBrineRaDto -> mapButtonLink(dto)
            is BrineRaDto.ButtonExtBrineRaDto -> mapButtonExt(dto)
            is BrineRaDto.MapBrineRaDto -> mapMap(dto)
            is BrineRaDto.VideoBrineRaDto -> mapVideo(dto)
            is BrineRaDto.ProductsBrineRaDto -> mapProductsBanner(dto, refs)
            is BrineRaDto.GalbeRenBrineRaDto -> mapGalbeRen(dto, isGalbeRenFeatureEnabled)
        }
    }

    /**
     * A null from any sub-mapper becomes an empty list, so a missing stickers, hints, shop types
     * or shop services section never leaves the references with a null list.
     */
    private fun mapReferences(dto: BrineRaDetailsReferencesDto): BrineRaDetailsReferences {
        return BrineRaDetailsReferences(
            stickers = productsResponseMapper.mapStickers(dto.stickers) ?: emptyList(),
            hints = hintMapper.mapHints(dto.hints) ?: emptyList(),
            shopTypes = shopResponseMapper.mapShopTypes(dto.shopTypes) ?: emptyList(),
            shopServices = shopResponseMapper.mapShopServices(dto.shopServices) ?: emptyList(),
        )
    }

    /**
     * Every banner wrapper follows this shape: index comes from the DTO's i and type is fixed by
     * the subtype, not read from the server.
     */
    private fun mapMap(dto: BrineRaDto.MapBrineRaDto): MapBrineRa {
        return MapBrineRa(
            index = dto.i,
            type = BannerType.MAP,
            data = mapMapData(dto.data)
        )
    }

    private fun mapText(dto: BrineRaDto.TextBrineRaDto): TextBrineRa {
        return TextBrineRa(
            index = dto.i,
            type = BannerType.TEXT,
            data = mapTextData(dto.data)
        )
    }

    private fun mapHeaderTag(
        dto: BrineRaDto.HeaderTagBrineRaDto
    ): HeaderTagBrineRa {
        return HeaderTagBrineRa(
            index = dto.i,
            type = BannerType.HTAG,
            data = mapHeaderTagData(dto.data)
        )
    }

    private fun mapForm(
        dto: BrineRaDto.FormBrineRaDto
    ): FormBrineRa {
        return FormBrineRa(
            index = dto.i,
            type = BannerType.FORM,
            data = mapFormData(dto.data)
        )
    }

    /**
     * With the flag off, the payload is not mapped at all and galbeRenList is empty. The banner
     * itself is still returned with its index, so it stays in the items list instead of being
     * dropped. The mapper is called directly as a function on dto.data.
     */
    private fun mapGalbeRen(
        dto: BrineRaDto.GalbeRenBrineRaDto,
        isGalbeRenFeatureEnabled: Boolean
    ): GalbeRenBrineRa {
        return GalbeRenBrineRa(
            index = dto.i,
            type = BannerType.COMBO_SET,
            galbeRenList = if (isGalbeRenFeatureEnabled) galbeRenDataToDomainMapper(dto.data) else emptyList()
        )
    }

    /**
     * Null table items become an empty list.
     */
    private fun mapTableData(
        dto: BrineRaDto.TableBrineRaDto.DataTableBrineRaDto
    ): TableBrineRa.DataTableBrineRa {
        return TableBrineRa.DataTableBrineRa(
            items = dto.items ?: emptyList()
        )
    }

    /**
     * A missing url or preview becomes an empty string.
     */
    private fun mapVideoData(
        dto: BrineRaDto.VideoBrineRaDto.DataVideoBrineRaDto
    ): VideoBrineRa.DataVideoBrineRa {
        return VideoBrineRa.DataVideoBrineRa(
            url = dto.url ?: "",
            preview = dto.preview ?: ""
        )
    }

    /**
     * A missing type is passed on as an empty string, and HeaderTagType.fromServerValue decides
     * which tag type that yields. A missing value also becomes an empty string.
     */
    private fun mapHeaderTagData(
        dto: BrineRaDto.HeaderTagBrineRaDto.DataHeaderTagBrineRaDto
    ): HeaderTagBrineRa.DataHeaderTagBrineRa {
        return HeaderTagBrineRa.DataHeaderTagBrineRa(
            type = HeaderTagType.fromServerValue(dto.type ?: ""),
            value = dto.value ?: ""
        )
    }

    /**
     * The server field addFieldName is exposed as additionalField. orderType is parsed by
     * AvailabilityFilter.fromServerValue, which receives an empty string when the field is
     * missing.
     */
    private fun mapFormData(
        dto: BrineRaDto.FormBrineRaDto.DataFormBrineRaDto
    ): FormBrineRa.DataFormBrineRa {
        return FormBrineRa.DataFormBrineRa(
            orderType = AvailabilityFilter.fromServerValue(dto.orderType ?: ""),
            additionalField = dto.addFieldName ?: ""
        )
    }

    private fun mapImage(dto: BrineRaDto.ImageBrineRaDto): ImageBrineRa {
        return ImageBrineRa(
            index = dto.i,
            type = BannerType.IMAGE,
            data = mapImageData(dto.data)
        )
    }

    /**
     * Each file entry is mapped separately, and the server order is kept.
     */
    private fun mapFiles(dto: BrineRaDto.FilesBrineRaDto): FilesBrineRa {
        return FilesBrineRa(
            index = dto.i,
            type = BannerType.FILES,
            data = dto.data.map { mapFileData(it) }
        )
    }

    private fun mapPictureText(
        dto: BrineRaDto.PictureTextBrineRaDto
    ): PictureTextBrineRa {
        return PictureTextBrineRa(
            index = dto.i,
            type = BannerType.PICTURE_TEXT,
            data = mapPictureTextData(dto.data)
        )
    }

    private fun mapTable(
        dto: BrineRaDto.TableBrineRaDto
    ): TableBrineRa {
        return TableBrineRa(
            index = dto.i,
            type = BannerType.TABLE,
            data = mapTableData(dto.data)
        )
    }

    private fun mapPromo(
        dto: BrineRaDto.PromoBrineRaDto
    ): PromoBrineRa {
        return PromoBrineRa(
            index = dto.i,
            type = BannerType.PROMO,
            data = mapPromoData(dto.data)
        )
    }

    /**
     * Each promo-product entry is mapped separately, and list order is kept.
     */
    private fun mapPromoProducts(
        dto: BrineRaDto.PromoProductsBrineRaDto
    ): PromoProductsBrineRa {
        return PromoProductsBrineRa(
            index = dto.i,
            type = BannerType.PROMO_PRODUCTS,
            data = dto.data.map { mapPromoProductsData(it) }
        )
    }

    /**
     * Each accordion section maps to one title/text pair, and list order is kept.
     */
    private fun mapAccordion(
        dto: BrineRaDto.AccordionBrineRaDto
    ): AccordionBrineRa {
        return AccordionBrineRa(
            index = dto.i,
            type = BannerType.ACCORDION,
            data = dto.data.map { mapAccordionData(it) }
        )
    }

    private fun mapVideo(dto: BrineRaDto.VideoBrineRaDto): VideoBrineRa {
        return VideoBrineRa(
            index = dto.i,
            type = BannerType.VIDEO,
            data = mapVideoData(dto.data)
        )
    }

    private fun mapButtonLink(
        dto: BrineRaDto.ButtonLinkBrineRaDto
    ): ButtonLinkBrineRa {
        return ButtonLinkBrineRa(
            index = dto.i,
            type = BannerType.BUTTON_LINK,
            data = mapButtonLinkData(dto.data)
        )
    }

    private fun mapButtonExt(
        dto: BrineRaDto.ButtonExtBrineRaDto
    ): ButtonExtBrineRa {
        return ButtonExtBrineRa(
            index = dto.i,
            type = BannerType.BUTTON_EXT,
            data = mapButtonExtData(dto.data)
        )
    }

    /**
     * A missing text value becomes an empty string.
     */
    private fun mapTextData(
        dto: BrineRaDto.TextBrineRaDto.DataTextBrineRaDto
    ): TextBrineRa.TextData {
        return TextBrineRa.TextData(
            value = dto.value ?: ""
        )
    }

    /**
     * Each shop goes through shopResponseMapper.mapShop. A null list becomes empty, and a missing
     * hasMore counts as false, meaning no further shops are signalled.
     */
    private fun mapMapData(
        dto: BrineRaDto.MapBrineRaDto.DataMapBrineRaDto
    ): MapBrineRa.DataMapBrineRa {
        return MapBrineRa.DataMapBrineRa(
            items = dto.items?.map { shopResponseMapper.mapShop(it) } ?: emptyList(),
            hasMore = dto.hasMore ?: false
        )
    }

    private fun mapPictureTextData(
        dto: BrineRaDto.PictureTextBrineRaDto.DataPictureTextBrineRaDto
    ): PictureTextBrineRa.DataPictureTextBrineRa {
        return PictureTextBrineRa.DataPictureTextBrineRa(
            value = dto.value ?: "",
            file = dto.file ?: "",
            desc = dto.desc ?: ""
        )
    }

    private fun mapImageData(
        dto: BrineRaDto.ImageBrineRaDto.DataImageBrineRaDto
    ): ImageBrineRa.DataImageBrineRa {
        return ImageBrineRa.DataImageBrineRa(
            file = dto.file ?: "",
            desc = dto.desc ?: ""
        )
    }

    private fun mapAccordionData(
        dto: BrineRaDto.AccordionBrineRaDto.DataAccordionBrineRaDto
    ): AccordionBrineRa.DataAccordionBrineRa {
        return AccordionBrineRa.DataAccordionBrineRa(
            title = dto.title ?: "",
            text = dto.text ?: ""
        )
    }

    /**
     * Orientation comes from BannerOrientation.fromValue, which gets an empty string when type is
     * missing. Promo items keep their server order.
     */
    private fun mapPromoData(
        dto: BrineRaDto.PromoBrineRaDto.DataPromoBrineRaDto
    ): PromoBrineRa.DataPromoBrineRa {
        return PromoBrineRa.DataPromoBrineRa(
            type = BannerOrientation.fromValue(dto.type ?: ""),
            items = dto.items?.map { mapPromoItem(it) } ?: emptyList()
        )
    }

    private fun mapPromoProductsData(
        dto: BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto
    ): PromoProductsBrineRa.DataPromoProductsBrineRa {
        return PromoProductsBrineRa.DataPromoProductsBrineRa(
            title = dto.title ?: "",
            file = dto.file ?: "",
            desc = dto.desc ?: "",
            text = dto.text ?: ""
        )
    }

    /**
     * price and oldPrice pass through untouched, so they keep the DTO's nullability. The raw unit,
     * even if absent, goes to measureTypeUtils.parseMeasureType. A missing available counts as
     * false, so an item with no flag is treated as unavailable.
     */
    private fun mapPromoItem(
        dto: BrineRaDto.PromoBrineRaDto.ItemsPromoBrineRaDto
    ): PromoBrineRa.ItemsPromoBrineRa {
        return PromoBrineRa.ItemsPromoBrineRa(
            article = dto.article ?: "",
            pic = dto.pic ?: "",
            name = dto.name ?: "",
            price = dto.price,
            oldPrice = dto.oldPrice,
            unit = measureTypeUtils.parseMeasureType(dto.unit),
            desc = dto.desc ?: "",
            qrCode = dto.qrCode ?: "",
            available = dto.available ?: false
        )
    }

    /**
     * size stays a string here, with no parsing, and is empty when missing, like file, desc and
     * type.
     */
    private fun mapFileData(
        dto: BrineRaDto.FilesBrineRaDto.DataFilesBrineRaDto
    ): FilesBrineRa.DataFilesBrineRa {
        return FilesBrineRa.DataFilesBrineRa(
            file = dto.file ?: "",
            desc = dto.desc ?: "",
            type = dto.type ?: "",
            size = dto.size ?: ""
        )
    }

    private fun mapButtonLinkData(
        dto: BrineRaDto.ButtonLinkBrineRaDto.DataButtonLinkBrineRaDto
    ): ButtonLinkBrineRa.DataButtonLinkBrineRa {
        return ButtonLinkBrineRa.DataButtonLinkBrineRa(
            title = dto.title ?: "",
            url = dto.url ?: ""
        )
    }

    /**
     * Unlike mapPromoButton, colorButton, colorText and reference are left as received with no
     * empty-string default. Only title is defaulted, and navlink is resolved through
     * findByNavigationLink.
     */
    private fun mapButtonExtData(
        dto: BrineRaDto.ButtonExtBrineRaDto.DataButtonExtBrineRaDto
    ): ButtonExtBrineRa.ButtonExtData {
        return ButtonExtBrineRa.ButtonExtData(
            title = dto.title ?: "",
            colorButton = dto.colorButton,
            colorText = dto.colorText,
            navlink = findByNavigationLink(dto.navlink),
            reference = dto.reference
        )
    }

    private fun mapGallery(
        dto: BrineRaDto.GalleryBrineRaDto
    ): GalleryBrineRa {
        return GalleryBrineRa(
            index = dto.i,
            type = BannerType.GALLERY,
            data = dto.data.map { mapGalleryData(it) }
        )
    }

    /**
     * A missing file or description becomes an empty string, so every gallery entry is kept even
     * when it has no image.
     */
    private fun mapGalleryData(
        dto: BrineRaDto.GalleryBrineRaDto.DataGalleryBrineRaDto
    ): GalleryBrineRa.DataGalleryBrineRa {
        return GalleryBrineRa.DataGalleryBrineRa(
            file = dto.file ?: "",
            desc = dto.desc ?: "",
        )
    }

    /**
     * Hints come from the raw references DTO. When refs or its hints are missing, the list is
     * empty, so no product in this banner can be matched to a hint.
     */
    private fun mapProductsBanner(
        dto: BrineRaDto.ProductsBrineRaDto,
        refs: BrineRaDetailsReferencesDto?
    ): ProductsBrineRa {
        return ProductsBrineRa(
            index = dto.i,
            type = BannerType.PRODUCTS,
            data = mapProductsData(
                dto = dto.data,
                hints = refs?.hints ?: emptyList()
            )
        )
    }

    /**
     * A missing items list is mapped as empty, giving a products banner with no products. A
     * missing button, action or reference becomes an empty string.
     */
    private fun mapProductsData(
        dto: BrineRaDto.ProductsBrineRaDto.DataProductsBrineRaDto,
        hints: List<HintDto>
    ): ProductsBrineRa.DataProductsBrineRa {
        return ProductsBrineRa.DataProductsBrineRa(
            button = dto.button ?: "",
            action = dto.action ?: "",
            reference = dto.reference ?: "",
            items = mapProducts(dto.items ?: emptyList(), hints)
        )
    }

    /**
     * For each product, the hint key it carries is looked up in the shared hints list with
     * hintMapper.findHint. A product without a key gets a null hint without any lookup. Whatever
     * findHint returns, including for an unmatched key, is passed to productsResponseMapper.map
     * with that product.
     */
    private fun mapProducts(products: List<ProductDto>, hints: List<HintDto>): List<Product> {
        return products.map { productDto ->
            val hint = productDto.hint?.let { hintMapper.findHint(hints, it) }
            productsResponseMapper.map(productDto, hint)
        }
    }

    /**
     * Runs independently of toDetailsDomain and shares only the shop mapper with it. A null shops
     * list becomes empty through orEmpty, missing references become a default ShopsReferences(), a
     * missing title becomes an empty string, and id passes through unchanged.
     */
    fun toMapDomain(dto: BrineRaMapDto): BrineRaMap {
        return BrineRaMap(
            id = dto.id,
            title = dto.title ?: "",
            shops = dto.shops?.map { shopResponseMapper.mapShop(it) }.orEmpty(),
            shopsReferences = dto.shopsReferences?.let { shopResponseMapper.mapReferences(it) }
                ?: ShopsReferences()
        )
    }
}
