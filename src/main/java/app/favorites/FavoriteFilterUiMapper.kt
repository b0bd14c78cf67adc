/*
 * Turns favorite filter sections into filter chips, putting a preselected "all" chip first, ahead
 * of one chip per section.
 */
package app.favorites

import android.content.Context
import app.di2.ResourceIds
import catalog.ui.FavoriteFilterUiModel
import fe.Mapper
import ru.caldefen.domain.model.product.FavoriteFilterSection

class FavoriteFilterUiMapper(
    private val context: Context
) : Mapper<List<FavoriteFilterSection>, List<FavoriteFilterUiModel>> {

    private fun FavoriteFilterSection.toUiModel() = FavoriteFilterUiModel(
        itemId = id,
        title = name,
    )

    override fun invoke(models: List<FavoriteFilterSection>): List<FavoriteFilterUiModel> {
        // The "all" chip has a fixed id and starts checked, so an empty section list still yields
        // this single chip.
        val allFilter = FavoriteFilterUiModel(
            itemId = "FAVORITE_ITEM_ALL_ID",
            title = context.getString(ResourceIds.special_products_more),
            isChecked = true,
        )

        // Sections keep their input order after the "all" chip.
        return listOf(allFilter) +
               models.map { it.toUiModel() }
    }
}
