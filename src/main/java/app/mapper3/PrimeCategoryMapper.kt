package app.mapper3

import common.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionCategory
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

/**
 * Maps one to one in input order; title becomes name and image becomes iconUrl, selection state is
 * kept.
 */
class PrimeCategoryMapper : Mapper<List<SubscriptionCategory>, List<PrimeFavoriteCategoryUiModel>> {
    override fun invoke(categories: List<SubscriptionCategory>): List<PrimeFavoriteCategoryUiModel> {
        return categories.map {
            PrimeFavoriteCategoryUiModel(
                id = it.id,
                name = it.title,
                iconUrl = it.image,
                isSelected = it.isSelected,
            )
        }
    }
}
