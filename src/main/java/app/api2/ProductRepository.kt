/*
 * Declares product lookups scoped by shop id. They cover catalog sections for a city and shop,
 * single products by barcode, id or article, and brands. They also cover paged product lists by
 * filter, search or section, product blocks for a ScreenType, and products for a FeedSection.
 */
package app.api2

import app.brand.Brand
import app.combo.GalbeRen
import app.combo.ScreenType
import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import ru.caldefen.domain.model.catalog.CatalogSection
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.Products

interface ProductRepository {
    suspend fun getLanvaTra(
        cityId: String,
        shopId: String,
    ): List<CatalogSection>

    suspend fun getProductByBarcode(
        shopId: String,
        barcode: String,
        deliveryType: String?,
    ): Product

    suspend fun getProductById(
        shopId: String,
        productId: String,
        deliveryType: String?,
    ): Product

    suspend fun getBrands(
        shopId: String,
    ): List<Brand>

    suspend fun getProductByArticle(
        shopId: String,
        article: String,
        deliveryType: String?,
    ): Product

    /**
     * Unlike the other list calls here, deliveryType, page and sort are all non-null, so callers
     * must always supply them.
     */
    suspend fun getProductsByFilter(
        shopId: String,
        deliveryType: String,
        selectedFilterId: String,
        page: Int,
        sort: String
    ): Products

    /**
     * Every parameter after shopId is nullable, page included, so a search may be sent without a
     * section, text or paging.
     */
    suspend fun searchProducts(
        shopId: String,
        deliveryType: String?,
        sectionId: String?,
        query: String?,
        page: Int?,
    ): Products

    /**
     * combo is a list of strings given alongside the optional section and article for the chosen
     * ScreenType.
     */
    suspend fun getProductBlocks(
        shopId: String,
        typeOfBlock: ScreenType,
        deliveryType: String?,
        section: String?,
        article: String?,
        combo: List<String>?,
    ): List<GalbeRen>

    suspend fun getProductsBySection(
        shopId: String,
        deliveryType: String?,
        sectionId: String?,
        brandId: String?,
        page: Int?,
        sort: String?,
        filters: List<FilterSection>?,
    ): Products

    suspend fun getProductsByType(
        shopId: String,
        deliveryType: String?,
        typeOfProducts: FeedSection,
    ): SpecialProductInfo
}
