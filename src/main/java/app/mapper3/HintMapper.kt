/*
 * Converts a domain Hint into a HintUiModel by copying its name, color and description unchanged.
 */
package app.mapper3

import app.model.HintUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.common.Hint

class HintMapper : Mapper<Hint, HintUiModel> {
    override fun invoke(model: Hint): HintUiModel = with(model) {
        HintUiModel(
            name = name,
            color = color,
            description = description,
        )
    }
}
