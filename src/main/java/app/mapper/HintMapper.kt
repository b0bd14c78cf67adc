/*
 * Maps hint DTOs to Hint models, turning every null field into an empty string.
 */
package app.mapper

import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.domain.model.common.Hint

class HintMapper {

    private fun HintDto.mapHint() = Hint(
        color = color.orEmpty(),
        id = id.orEmpty(),
        description = description.orEmpty(),
        code = code.orEmpty(),
        name = name.orEmpty(),
    )

    /**
     * productHintCode is matched against the hint id, not its code field; a null list or no match
     * returns null.
     */
    fun findHint(hints: List<HintDto>?, productHintCode: String) = hints.orEmpty().find {
        it.id == productHintCode
    }?.mapHint()

    fun mapHints(hints: List<HintDto>?) = hints?.map { it.mapHint() }
}
