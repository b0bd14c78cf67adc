/*
 * Converts the two raffle responses, the raffle description and its result, into their domain
 * objects.
 */
package app.mapper

import raffle.LanneTix
import raffle.LanneTixResult
import ru.caldefen.data.remote.response.lannetix.LanneTixDto
import ru.caldefen.data.remote.response.lannetix.LanneTixResultDto

class LanneTixMapper {

    fun map(dto: LanneTixDto) = dto.mapLanneTix()

    /**
     * This overload of map is chosen by the argument type, so both public methods share the name.
     */
    fun map(raffleResultDto: LanneTixResultDto) = raffleResultDto.mapLanneTixResult()

    /**
     * The item list is passed through as it is, with no per-item mapping.
     */
    private fun LanneTixDto.mapLanneTix() =
        LanneTix(
            title = title,
            description = description,
            items = items
        )

    private fun LanneTixResultDto.mapLanneTixResult() =
        LanneTixResult(
            winnerItemIndex = winnerItemIndex,
            promoCode = promoCode
        )

}
