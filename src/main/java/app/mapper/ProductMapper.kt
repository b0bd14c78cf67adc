/*
 * Converts a recommendation response into a Recommendation: its product DTOs become Product values
 * with measure params, stickers, video and price defaults filled in, and each product's hint code
 * is resolved against the hints in the same response's references. toRecommendation is the only
 * public entry point, and every other member is a private helper reached through it.
 */
package app.mapper

import app.recommendation2.Recommendation
import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.data.remote.response.product.ProductsReferencesDto
import ru.caldefen.data.remote.response.product.StickerDto
import ru.caldefen.data.remote.response.product.VideoProductDto
import ru.caldefen.data.remote.response.evrotor.RecommendationDto
import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.ProductsReferences
import ru.caldefen.domain.model.product.Sticker
import ru.caldefen.domain.model.product.VideoProduct

class ProductMapper(
    private val hintMapper: HintMapper,
    private val measureParamsMapper: MeasureParamsMapper) {
    private fun ProductDto.toProductDomain(hint: Hint?): Product {
        val measureParams = measureParamsMapper.mapMeasureParams(units)

        val stickers = toStickers(productProperties) ?: emptyList()

        // A null or zero discount means no discount; for example, 15 sets hasDiscount to true,
        // while null becomes 0 and gives false.
        val hasDiscount = (discount ?: 0) > 0
        // Null prices become 0.0 for price and the derived amount and weight fields, but oldPrice
        // itself is passed on still nullable.
        val currentOldPrice = oldPrice ?: 0.0
        val currentPrice = price ?: 0.0
        return Product(
            id = id,
            name = name,
            price = currentPrice,
            oldPrice = oldPrice,
            discount = discount,
            isDispPer100 = isDispPer100,
            units = measureParams,
            avgWeight = avgWeight,
            isFavorite = isFavorite,
            isAvailable = isAvailable,
            isBuyInShop = isBuyInShop,
            productPropertyNames = productPropertyNames,
            productProperties = stickers,
            photoUrl = photoUrl,
            photoUrls = photoUrls ?: emptyList(),
            energy = energy,
            fats = fats,
            carbs = carbs,
            protein = protein,
            params = params ?: emptyMap(),
            description = description,
            chemical = chemical,
            hasDiscount = hasDiscount,
            oldPriceAmount = currentOldPrice,
            oldPriceWeight = currentOldPrice,
            priceWeight = currentPrice,
            priceAmount = currentPrice,
            hint = hint,
            hidePrice = hidePrice ?: false,
            video = video?.toVideoProduct() ?: VideoProduct()
        )
    }

    private fun ProductsReferencesDto.toReferences() =
        ProductsReferences(stickers = toStickers(stickers) ?: emptyList())

    private fun toProducts(productList: List<ProductDto>, references: ProductsReferencesDto): List<Product> {
        return productList.map {
            // A product without a hint code gets a null hint; otherwise hintMapper searches only
            // this response's references.hints for the code.
            it.toProductDomain(it.hint?.let { code -> hintMapper.findHint(references.hints, code) })
        }
    }

    private fun StickerDto.toSticker() = Sticker(
        name = this.name,
        iconUrl = this.iconUrl
    )

    /**
     * Missing preview or file values become empty strings; a product with no video at all gets a
     * default VideoProduct instead.
     */
    private fun VideoProductDto.toVideoProduct() = VideoProduct(
        preview = this.preview ?: "",
        file = this.file ?: ""
    )

    /**
     * Returns null for null input so each caller picks its own fallback; both callers here use an
     * empty list.
     */
    private fun toStickers(items: List<StickerDto>?): List<Sticker>? = items?.map { it.toSticker() }


    /**
     * One references object serves twice: for resolving product hints and for the recommendation's
     * own sticker references.
     */
    private fun RecommendationDto.toRecommendationDomain() = Recommendation(
        title = title,
        type = type,
        recommendationBlockId = recomBlockId,
        productList = toProducts(productList, references),
        references = references.toReferences()
    )

    fun toRecommendation(model: RecommendationDto) = model.toRecommendationDomain()


}
