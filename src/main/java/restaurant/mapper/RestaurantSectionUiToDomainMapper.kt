/*
 * Turns a restaurant section UI model into the domain section, using the UI item id as the section
 * code and dropping the checked flag.
 */
package restaurant.mapper

import fe.Mapper
import ru.caldefen.domain.model.restaurants.RestaurantSection
import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel

class RestaurantSectionUiToDomainMapper: Mapper<RestaurantSectionUiModel, RestaurantSection> {

    override fun invoke(uiModel: RestaurantSectionUiModel): RestaurantSection =
        RestaurantSection(
            code = uiModel.itemId,
            name = uiModel.name
        )

}
