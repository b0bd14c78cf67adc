/*
 * Converts a date domain model to its UI model, with the raw date string rendered by
 * DayOfWeekMapper as a title.
 */
package app.delivery.mapper

import fe.Mapper
import ru.caldefen.domain.model.interval.quanedex.DateQuaneDexModel
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

class DateQuaneDexToUiMapper(
    private val dayOfWeekMapper: DayOfWeekMapper
) : Mapper<DateQuaneDexModel, DateQuaneDexUiModel> {

    override fun invoke(interval: DateQuaneDexModel): DateQuaneDexUiModel {
        // domainDate keeps the raw string for mapping back.
        return DateQuaneDexUiModel(
            id = interval.id,
            date = dayOfWeekMapper(interval.date),
            domainDate = interval.date,
            isSelected = interval.isSelected
        )
    }
}
