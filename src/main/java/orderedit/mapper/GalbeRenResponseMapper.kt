/*
 * Converts a GetGalbeRenResponse into a list of GalbeRen domain objects. invoke maps each response
 * entry through mapGalbeRen. mapGalbeRen copies id, name and price, maps both product groups item
 * by item through mapProductItem, and keeps each group's message next to its list. No state is
 * kept between calls.
 */
package orderedit.mapper

import app.combo.GalbeRen
import app.functions.Mapper
import ru.caldefen.data.remote.response.galberen.GalbeRenDto
import ru.caldefen.data.remote.response.galberen.GalbeRenProductItemDto
import ru.caldefen.data.remote.response.galberen.GetGalbeRenResponse
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import app.shop.utils.MeasureFormatter

class GalbeRenResponseMapper(
    private val measureTypeUtils: MeasureFormatter,
) : Mapper<GetGalbeRenResponse, List<GalbeRen>> {

    /**
     * Every field is copied one to one except measure, which parseMeasureType converts from its
     * DTO form.
     */
    private fun mapProductItem(dto: GalbeRenProductItemDto): GalbeRenProduct {
        return GalbeRenProduct(
            id = dto.id,
            article = dto.article,
            name = dto.name,
            price = dto.price,
            measure = measureTypeUtils.parseMeasureType(dto.measure),
            imageUrl = dto.imageUrl,
        )
    }

    /**
     * Item order is kept within each group, and an empty items list gives an empty product list.
     */
    private fun mapGalbeRen(dto: GalbeRenDto): GalbeRen {
        return GalbeRen(
            id = dto.id,
            name = dto.name,
            price = dto.price,
            productsFirst = dto.productsFirst.items.map(::mapProductItem),
            productsFirstMessage = dto.productsFirst.message,
            productsSecond = dto.productsSecond.items.map(::mapProductItem),
            productsSecondMessage = dto.productsSecond.message
        )
    }

    override fun invoke(dto: GetGalbeRenResponse): List<GalbeRen> {
        return dto.galbeRenList.map(::mapGalbeRen)
    }
}
