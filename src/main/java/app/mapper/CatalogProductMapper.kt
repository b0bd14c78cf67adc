/*
 * Turns the remote product responses into domain models: single products, product details, paged
 * product lists, special product blocks and sticker lists. The public map overloads hand each DTO
 * to a private extension function. Every list-level mapping first resolves a product's hint code
 * against that same response's reference hints through hintMapper, then mapProduct builds the
 * Product. Unit parameters go to measureParamsMapper and paging to pagingMapper, and the mapper
 * keeps no state between calls. Nullable fields inside a product get defaults, while product
 * lists, filter sections and favorite sections stay null when the response omits them.
 */
package app.mapper

import app.product.details.ProductDetails
import app.product.details.SpecialProductInfo
import ru.caldefen.data.remote.response.product.FavoriteFilterSectionDto
import ru.caldefen.data.remote.response.product.FilterSectionDto
import ru.caldefen.data.remote.response.product.FilterValueDto
import ru.caldefen.data.remote.response.product.ProductDetailsDto
import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.data.remote.response.product.ProductsDto
import ru.caldefen.data.remote.response.product.ProductsReferencesDto
import ru.caldefen.data.remote.response.product.SectionDto
import ru.caldefen.data.remote.response.product.DalriTraDto
import ru.caldefen.data.remote.response.product.StickerDto
import ru.caldefen.data.remote.response.product.VideoProductDto
import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.product.FavoriteFilterSection
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.FilterValue
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.Products
import ru.caldefen.domain.model.product.ProductsReferences
import ru.caldefen.domain.model.product.Section
import ru.caldefen.domain.model.product.Sticker
import ru.caldefen.domain.model.product.VideoProduct
import ru.caldefen.domain.model.specialproduct.Action

class CatalogProductMapper(
    private val hintMapper: HintMapper,
    private val pagingMapper: PagingMapper,
    private val measureParamsMapper: MeasureParamsMapper
) {
    /**
     * No lookup happens here: the given hint is stored as is, so passing null leaves Product.hint
     * null.
     */
    fun map(dto: ProductDto, hint: Hint?) = dto.mapProduct(hint)

    /**
     * ProductDetails.product is null when the response carries no product.
     */
    fun map(dto: ProductDetailsDto) = dto.mapProductDetails()

    fun map(dto: ProductsDto) = dto.mapProducts()

    fun map(dto: DalriTraDto) = dto.mapDalriTra()


    /**
     * A null list stays null; callers that need a list apply orEmpty themselves.
     */
    fun mapStickers(items: List<StickerDto>?): List<Sticker>? {
        return items?.map { it.mapSticker() }
    }

    private fun StickerDto.mapSticker(): Sticker {
        return Sticker(
            name = name,
            iconUrl = iconUrl
        )
    }

    /**
     * The hint is resolved by the caller from the response references, since a single product has
     * no access to them.
     */
    private fun ProductDto.mapProduct(hint: Hint?): Product {
        // The price fills several fields: a price of 89.9 makes price, priceAmount and priceWeight
        // all 89.9, and a null price makes all three 0.0. oldPrice itself stays nullable, but
        // oldPriceAmount and oldPriceWeight get 0.0 for null. hasDiscount depends only on
        // discount, not on the prices: null or 0 gives false, 15 gives true. Null units,
        // photoUrls, params and stickers become empty collections, and a null video becomes a
        // default VideoProduct.
        return Product(
            id = id,
            article = article,
            name = name,
            price = price ?: .0,
            oldPrice = oldPrice,
            discount = discount,
            isDispPer100 = isDispPer100,
            dailyLimit = dailyLimit,
            units = measureParamsMapper.mapMeasureParams(units).orEmpty(),
            avgWeight = avgWeight,
            isFavorite = isFavorite,
            isAvailable = isAvailable,
            isBuyInShop = isBuyInShop,
            productPropertyNames = productPropertyNames,
            productProperties = mapStickers(productProperties).orEmpty(),
            photoUrl = photoUrl,
            photoUrls = photoUrls.orEmpty(),
            energy = energy,
            fats = fats,
            carbs = carbs,
            protein = protein,
            params = params.orEmpty(),
            description = description,
            chemical = chemical,
            hasDiscount = (discount ?: 0) > 0,
            oldPriceAmount = oldPrice ?: 0.0,
            oldPriceWeight = oldPrice ?: 0.0,
            priceWeight = price ?: .0,
            priceAmount = price ?: .0,
            hint = hint,
            hidePrice = hidePrice ?: false,
            rating = rating,
            reviews = reviews,
            isPmProduct = isPmProduct ?: false,
            video = video?.mapVideoProduct() ?: VideoProduct()
        )
    }

    /**
     * Each product's hint is looked up in this response's reference hints; products stay null when
     * the list is null.
     */
    private fun DalriTraDto.mapDalriTra(): SpecialProductInfo {
        // A null action string reaches Action.fromServerValue as an empty string. The references
        // are mapped on their own, while the hint lookup reads the raw DTO hints.
        return SpecialProductInfo(
            title = title,
            productList = productList?.map {
                // findHint is called only for products that carry a hint code. When references is
                // null, findHint still runs and receives null hints.
                it.mapProduct(it.hint?.let { code -> hintMapper.findHint(references?.hints, code) })
            },
            reference = reference,
            references = references?.mapProductsReferences(),
            action = Action.fromServerValue(action.orEmpty()),
            button = button
        )
    }

    /**
     * A null filterValues list becomes empty here, even though a null list of sections stays null.
     */
    private fun FilterSectionDto.mapFilterSection(): FilterSection {
        return FilterSection(
            code = code,
            name = name,
            filterValues = filterValues.mapFilterValues().orEmpty()
        )
    }

    /**
     * isSectionsValid is true only when sections is non-null and has at least one entry.
     */
    private fun ProductDetailsDto.mapProductDetails(): ProductDetails {
        // The product's hint code is looked up in this details response's own reference hints, the
        // same way as for lists.
        return ProductDetails(
            product = product?.mapProduct(product.hint?.let { hintMapper.findHint(references?.hints, it) }),
            isSectionsValid = sections.isNullOrEmpty().not()
        )
    }

    private fun List<FavoriteFilterSectionDto>?.mapFavoriteFilterSections(): List<FavoriteFilterSection>? {
        return this?.map { it.mapFavoriteFilterSection() }
    }

    /**
     * The DTO id is converted to its string form for the domain model.
     */
    private fun FavoriteFilterSectionDto.mapFavoriteFilterSection(): FavoriteFilterSection {
        return FavoriteFilterSection(
            id = id.toString(),
            name = name
        )
    }

    private fun List<FilterSectionDto>?.mapFilterSections(): List<FilterSection>? {
        return this?.map { it.mapFilterSection() }
    }

    /**
     * A missing preview or file becomes an empty string.
     */
    private fun VideoProductDto.mapVideoProduct(): VideoProduct {
        return VideoProduct(
            preview = preview.orEmpty(),
            file = file.orEmpty()
        )
    }

    private fun List<FilterValueDto>?.mapFilterValues(): List<FilterValue>? {
        return this?.map { it.mapFilterValue() }
    }

    /**
     * isAgeCheckNeeded defaults to false when absent, while filter sections, favorite sections and
     * section stay null. Paging is handed to pagingMapper as received, with no null check here.
     */
    private fun ProductsDto.mapProducts(): Products {
        return Products(
            productList = productList?.map {
                // Same hint lookup as for special products, against this response's reference
                // hints.
                it.mapProduct(it.hint?.let { code -> hintMapper.findHint(references?.hints, code) })
            },
            paging = pagingMapper.mapPaging(paging),
            references = references?.mapProductsReferences(),
            filterSections = filterSections.mapFilterSections(),
            favoriteFilterSections = favoriteSections.mapFavoriteFilterSections(),
            textModal = textModal,
            headerModal = headerModal,
            buttonModal = buttonModal,
            textBefore = textBefore,
            isAgeCheckNeeded = isAgeCheckNeeded ?: false,
            section = section?.mapSection()
        )
    }

    /**
     * Unlike a direct call of mapStickers, null stickers become an empty list here.
     */
    private fun ProductsReferencesDto.mapProductsReferences(): ProductsReferences {
        return ProductsReferences(
            stickers = mapStickers(stickers).orEmpty()
        )
    }

    private fun SectionDto.mapSection(): Section {
        return Section(
            banner = banner
        )
    }

    private fun FilterValueDto.mapFilterValue(): FilterValue {
        return FilterValue(
            value = value,
            name = name,
            checked = checked,
            disabled = disabled
        )
    }
}
