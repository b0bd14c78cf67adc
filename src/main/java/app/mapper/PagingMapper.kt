/*
 * Converts a nullable paging DTO into a domain Paging, returning null for a null input and using 0
 * for any missing count.
 */
package app.mapper

import ru.caldefen.data.remote.response.common.PagingDto
import ru.caldefen.domain.model.common.Paging

class PagingMapper {
    fun mapPaging(model: PagingDto?):Paging? {
        return model?.let { pagingDto ->
            Paging(
                itemsCount = pagingDto.itemsAll ?: 0,
                itemsOnPageCount = pagingDto.itemsOnPage ?: 0,
                pagesCount = pagingDto.pages ?: 0
            )
        }
    }
}
