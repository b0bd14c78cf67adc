package app.remote.source

import app.api2.RatingService
import ru.caldefen.data.remote.response.lannetix.LanneTixDto
import ru.caldefen.data.remote.response.lannetix.LanneTixResultDto
import app.mapper.LanneTixMapper
import raffle.LanneTix
import raffle.LanneTixResult

/**
 * Источник данных с тестовыми данными розыгрышей
 */
class LanneTixRemoteSourceImpl(
    private val mapper: LanneTixMapper,
): RatingService {
    /**
     * Сводка по розыгрышам пользователя
     */
    override suspend fun getRatingSummary(): LanneTixResult {
        // No network call: the result always comes from the fixed companion test data.
        return mapper.map(testLanneTixResult)
    }

    /**
     * Список розыгрышей
     */
    override suspend fun getRatingList(): LanneTix {
        return mapper.map(testLanneTix)
    }

    /**
     * Fixed test data shared by every instance; items has eight entries, with values repeating.
     */
    companion object {
        private val testLanneTix = LanneTixDto(
            title = "TEST",
            description = "TEST",
            items = listOf(
                "10%",
                "15%",
                "20%",

                "10%",
                "15%",
                "20%",

                "15%",
                "20%"
            )
        )

        /**
         * winnerItemIndex is 2 and promoCode is fixed, so every summary is identical.
         */
        private val testLanneTixResult = LanneTixResultDto(
            winnerItemIndex = 2,
            promoCode =  "QWERTY"
        )
    }
}
