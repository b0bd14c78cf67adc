/*
 * Turns the delete-account SMS DTO into its domain model, copying dateEnd and dateNow unchanged.
 */
package app.mapper

import ru.caldefen.data.remote.response.deleteaccount.FetchDeleteAccountSmsDto
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel

class DeleteAccountSmsMapper {

    private fun FetchDeleteAccountSmsDto.mapSms(): DeleteAccountSmsModel {
        return DeleteAccountSmsModel(dateEnd = dateEnd, dateNow = dateNow)
    }

    fun map(dto: FetchDeleteAccountSmsDto) = dto.mapSms()
}
