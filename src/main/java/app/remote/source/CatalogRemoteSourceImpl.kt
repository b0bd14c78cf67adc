/*
 * Fetches catalog data (sections, brands, single products, product lists, promo products and
 * screen blocks) from the remote catalog API and turns the responses into domain models. Each
 * method follows the same path: build a request object from its arguments, await the suspend API
 * call, unwrap the body with getRequiredBody, then hand it to one of the injected mappers. The
 * class keeps no mutable state, so calls can be made in any order. Single-product lookups throw
 * DomainException when the mapped result has no product.
 */
package app.remote.source

import app.api.CatalogApi
import app.api2.ProductRepository
import app.brand.Brand
import app.combo.GalbeRen
import app.combo.ScreenType
import app.dto.FilterSectionMapper
import app.error2.FeedSection
import app.mapper.BrandsMapper
import app.mapper.CatalogSectionMapper
import app.mapper.CatalogProductMapper
import app.product.details.SpecialProductInfo
import app.remote.config.getRequiredBody
import orderedit.mapper.GalbeRenResponseMapper
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.data.remote.request.GetCatalogRequest
import ru.caldefen.data.remote.request.GetProductDetailsRequest
import ru.caldefen.data.remote.request.GetProductsRequest
import ru.caldefen.data.remote.request.GetPromoProductsRequest
import ru.caldefen.data.remote.request.catalog.GetBrandsRequest
import ru.caldefen.data.remote.request.galberen.GetGalbeRenRequest
import ru.caldefen.domain.exception.catalog.CatalogSectionNotFoundException
import ru.caldefen.domain.model.catalog.CatalogSection
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.Products

/**
 * Every dependency is injected and read-only; the API service does the network work and each
 * mapper handles the response shape of certain endpoints.
 */
internal class CatalogRemoteSourceImpl(
    private val catalogApiService: CatalogApi,
    private val brandMapper: BrandsMapper,
    private val catalogMapper: CatalogSectionMapper,
    private val productMapper: CatalogProductMapper,
    private val filterDtoMapper: FilterSectionMapper,
    private val galbeRenMapper: GalbeRenResponseMapper,
) : ProductRepository {

    override suspend fun getLanvaTra(
        cityId: String,
        shopId: String,
    ): List<CatalogSection> {
        // The whole response body goes to catalogMapper, which yields the section list for the
        // given city and shop.
        val response =
            catalogApiService.getLanvaTra(request = GetCatalogRequest(cityId, shopId)).getRequiredBody()
        return catalogMapper.map(response)
    }

    override suspend fun getProductByBarcode(
        shopId: String,
        barcode: String,
        deliveryType: String?,
    ): Product {
        // Barcode, id and article lookups share the product details endpoint and differ only in
        // which identifier field the request fills.
        val product = catalogApiService.getProductDetails(
            request = GetProductDetailsRequest(shopId = shopId, deliveryType = deliveryType, barcode = barcode)
        ).getRequiredBody()
            .let { productMapper.map(it) }

        // Only the barcode lookup checks isSectionsValid, so a mapped result with a product but
        // invalid sections is still rejected here, with a fixed message.
        if (!product.isSectionsValid) {
            throw DomainException("Товар не найден")
        }
        // A null product after mapping ends in a DomainException built without a message.
        return product.product ?: throw DomainException()
    }

    override suspend fun getProductById(
        shopId: String,
        productId: String,
        deliveryType: String?
    ): Product {
        // Unlike the barcode lookup, no section check is made, so a non-null product is returned
        // whatever its sections.
        return catalogApiService.getProductDetails(
            request = GetProductDetailsRequest(shopId = shopId, productId = productId, deliveryType = deliveryType)
        ).getRequiredBody().let { productMapper.map(it).product ?: throw DomainException() }
    }

    override suspend fun getBrands(shopId: String): List<Brand> {
        val response = catalogApiService.getBrands(request = GetBrandsRequest(shopId)).getRequiredBody()
        return brandMapper.toBrands(response)
    }

    override suspend fun getProductByArticle(
        shopId: String,
        article: String,
        deliveryType: String?
    ): Product {
        // The article travels in its own request field; shopId and deliveryType are passed on
        // unchanged, null delivery type included.
        return catalogApiService.getProductDetails(
            request = GetProductDetailsRequest(
                shopId = shopId,
                article = article,
                deliveryType = deliveryType
            )
        ).getRequiredBody().let { productMapper.map(it).product ?: throw DomainException() }
    }

    override suspend fun getProductsByFilter(
        shopId: String,
        deliveryType: String,
        selectedFilterId: String,
        page: Int,
        sort: String
    ): Products {
        // Calls getFavoriteProducts rather than getProducts, sending selectedFilterId as the
        // section id; delivery type, page and sort are required here, unlike in the search
        // methods.
        val response = catalogApiService.getFavoriteProducts(
            request = GetProductsRequest(
                shopId = shopId,
                deliveryType = deliveryType,
                sectionId = selectedFilterId,
                page = page,
                sort = sort
            )
        ).getRequiredBody {
            // A missing section gets its own exception type
            if (it.message == "Указанный раздел не найден") {
                // The match is exact string equality, so any other text, even one that differs
                // only in spacing, yields a plain DomainException carrying the server message.
                CatalogSectionNotFoundException()
            } else DomainException(it.message)
        }
        return productMapper.map(response)
    }

    override suspend fun searchProducts(
        shopId: String,
        deliveryType: String?,
        sectionId: String?,
        query: String?,
        page: Int?
    ): Products {
        // Brand, sort and filters stay unset; null arguments are passed into the request as they
        // are.
        val response = catalogApiService.getProducts(
            request = GetProductsRequest(
                shopId = shopId,
                deliveryType = deliveryType,
                sectionId = sectionId,
                query = query,
                page = page,
            )
        ).getRequiredBody()
        return productMapper.map(response)
    }
    override suspend fun getProductBlocks(
        shopId: String,
        typeOfBlock: ScreenType,
        deliveryType: String?,
        section : String?,
        article: String?,
        combo: List<String>?,
    ): List<GalbeRen> {
        // Arguments are passed by position, so their order must match the GetGalbeRenRequest
        // constructor. The screen type is sent as its type value.
        val response = catalogApiService.getGalbeRen(
            request = GetGalbeRenRequest(
                shopId,
                deliveryType,
                typeOfBlock.type,
                section,
                article,
                combo)).getRequiredBody()
        // The response mapper is called through invoke, so it acts as a function from response to
        // the list of blocks.
        return galbeRenMapper.invoke(response)
    }
    /**
     * Counterpart of the query-based searchProducts: this one filters by brand, sort and selected
     * filters instead of a text query, and hits the same getProducts2 endpoint.
     */
    override suspend fun getProductsBySection(
        shopId: String,
        deliveryType: String?,
        sectionId: String?,
        brandId: String?,
        page: Int?,
        sort: String?,
        filters: List<FilterSection>?
    ): Products {
        // The selected filter models are turned into a map by filterDtoMapper before sending; a
        // null list is passed to toFilterMap as is.
        val response = catalogApiService.getProducts(
            request = GetProductsRequest(
                shopId = shopId,
                deliveryType = deliveryType,
                sectionId = sectionId,
                brandId = brandId,
                page = page,
                sort = sort,
                filters = filterDtoMapper.toFilterMap(models = filters)
            )
        ).getRequiredBody()
        return productMapper.map(response)
    }

    override suspend fun getProductsByType(
        shopId: String,
        deliveryType: String?,
        typeOfProducts: FeedSection
    ): SpecialProductInfo {
        // The feed section is sent as its serverValue, not as the enum-like object itself.
        val request = GetPromoProductsRequest(
            shopId = shopId,
            deliveryType = deliveryType,
            typeOfProducts = typeOfProducts.serverValue
        )
        val response = catalogApiService.getPromoProducts(request).getRequiredBody()
        // This productMapper.map call takes the promo response and returns SpecialProductInfo
        // instead of Products.
        return productMapper.map(response)
    }

    companion object
}
