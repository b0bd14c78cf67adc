/*
 * Retrofit interface for catalog reads: sections, product lists, combo sets, promo products,
 * recommendations, favorites, brands and single product details. Each call suspends until the
 * reply arrives and returns it inside BasicResponse. Every path is relative, so it resolves
 * against the base URL of the Retrofit instance that builds this interface.
 */
package app.api

import ru.caldefen.data.remote.request.GetCatalogRequest
import ru.caldefen.data.remote.request.GetProductDetailsRequest
import ru.caldefen.data.remote.request.GetProductsRequest
import ru.caldefen.data.remote.request.GetPromoProductsRequest
import ru.caldefen.data.remote.request.EvroTorRecommendationRequest
import ru.caldefen.data.remote.request.catalog.GetBrandsRequest
import ru.caldefen.data.remote.request.galberen.GetGalbeRenRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.brand.BrandsDto
import ru.caldefen.data.remote.response.catalog.LanvaTraDto
import ru.caldefen.data.remote.response.galberen.GetGalbeRenResponse
import ru.caldefen.data.remote.response.product.ProductDetailsDto
import ru.caldefen.data.remote.response.product.ProductsDto
import ru.caldefen.data.remote.response.product.DalriTraDto
import ru.caldefen.data.remote.response.evrotor.RecommendationDto
import retrofit2.http.Body
import retrofit2.http.POST

interface CatalogApi {

    @POST("catalog/sections/")
    suspend fun getLanvaTra(@Body request: GetCatalogRequest): BasicResponse<LanvaTraDto>

    /**
     * Takes the same GetProductsRequest and returns the same ProductsDto as getFavoriteProducts;
     * only the path differs, so one request object can serve both lists.
     */
    @POST("catalog/list/")
    suspend fun getProducts(@Body request: GetProductsRequest): BasicResponse<ProductsDto>

    /**
     * Loads a combo set; the reply type is GetGalbeRenResponse, not a Dto.
     */
    @POST("catalog/combo/")
    suspend fun getGalbeRen(@Body request: GetGalbeRenRequest): BasicResponse<GetGalbeRenResponse>

    /**
     * Uses the "catalog/index/" path and parses the reply as DalriTraDto.
     */
    @POST("catalog/index/")
    suspend fun getPromoProducts(@Body request: GetPromoProductsRequest): BasicResponse<DalriTraDto>

    @POST("catalog/recommendations/")
    suspend fun getRecommendations(@Body request: EvroTorRecommendationRequest): BasicResponse<RecommendationDto>

    @POST("catalog/favorite/")
    suspend fun getFavoriteProducts(@Body request: GetProductsRequest): BasicResponse<ProductsDto>

    @POST("catalog/brands/")
    suspend fun getBrands(@Body request: GetBrandsRequest): BasicResponse<BrandsDto>

    /**
     * One product per call, picked by the GetProductDetailsRequest body rather than by a path
     * segment.
     */
    @POST("catalog/product/")
    suspend fun getProductDetails(@Body request: GetProductDetailsRequest): BasicResponse<ProductDetailsDto>

}
