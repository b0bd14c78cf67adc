package app.delivery.mapper

import fe.Mapper
import ru.caldefen.domain.model.interval.quanedex.DateQuaneDexModel
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

/**
 * Inverse of DateQuaneDexToUiMapper: the display title is dropped and the model is rebuilt
 * from domainDate, id and selection.
 */
class DateQuaneDexUiToModelMapper : Mapper<DateQuaneDexUiModel, DateQuaneDexModel> {
    override fun invoke(interval: DateQuaneDexUiModel): DateQuaneDexModel {
        return DateQuaneDexModel(
            id = interval.id,
            date = interval.domainDate,
            isSelected = interval.isSelected
        )
    }
}
