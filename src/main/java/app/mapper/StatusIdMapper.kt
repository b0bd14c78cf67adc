/*
 * Turns status responses into domain status ids, with null id or name becoming an empty string.
 */
package app.mapper

import ru.caldefen.data.remote.response.common.StatusIdDto
import venue.StatusId

class StatusIdMapper {

    fun mapStatusId(dto: StatusIdDto): StatusId {
        return StatusId(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty()
        )
    }

    /**
     * A null list yields null, not an empty list.
     */
    fun mapStatusIds(dtoList: List<StatusIdDto>?): List<StatusId>? {
        return dtoList?.map { mapStatusId(it) }
    }
}
