package app.mapper3

import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionCategory
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

/**
 * Maps one to one in input order; title and image carry over, selection state is
 * kept.
 */
class PrimeCategoryMapper : Mapper<List<SubscriptionCategory>, List<PrimeFavoriteCategoryUiModel>> {
    override fun invoke(categories: List<SubscriptionCategory>): List<PrimeFavoriteCategoryUiModel> {
        return categories.map {
            PrimeFavoriteCategoryUiModel(
                id = it.id,
                title = it.title,
                image = it.image,
                isSelected = it.isSelected,
            )
        }
    }
}
