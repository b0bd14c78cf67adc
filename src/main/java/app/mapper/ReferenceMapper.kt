/*
 * Converts reference DTOs into domain references, defaulting a missing code or name to an empty
 * string. A null list stays null.
 */
package app.mapper

import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.domain.model.cart.Reference

class ReferenceMapper {
    fun mapReferences(dtoList: List<ReferenceDto>?): List<Reference>? {
        return dtoList?.map { mapReference(it) }
    }

    fun mapReference(dto: ReferenceDto): Reference {
        return Reference(
            code = dto.code.orEmpty(),
            name = dto.name.orEmpty()
        )
    }
}
