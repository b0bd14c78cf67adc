/*
 * Adapts UserApi calls to the AddressService interface. Each method builds a request, awaits the
 * suspending API call, then reads the body with getRequiredBody or checks the response with
 * requireSuccess. Requests are built by the app.dto AddressMapper (dtoMapper), and response bodies
 * are converted by the app.mapper AddressMapper (responseMapper).
 */
package app.remote.source

import app.api.UserApi
import app.api2.AddressService
import address2.AddressModifyModel
import address2.AddressesModel
import ru.caldefen.data.remote.request.address.DeleteAddressRequest
import ru.caldefen.data.remote.request.address.UpdateAddressRequest
import ru.caldefen.domain.model.address.AddressModel
import app.dto.AddressMapper
import app.remote.config.getRequiredBody
import app.remote.config.requireSuccess

/**
 * Address remote service adapter.
 *
 * Builds requests with [AddressMapper] and maps responses to domain models.
 */
class AddressRemoteSourceImpl(
    private val userApiService: UserApi,
    private val dtoMapper: AddressMapper,
    private val responseMapper: app.mapper.AddressMapper,
) : AddressService {

    /**
     * Adding and updating both call userApiService.updateAddress and map the result with
     * convertModify; they differ only in the request builder, toUpdateRequest here and
     * toRequestWithId in updateAddress.
     */
    override suspend fun addAddress(address: AddressModel): AddressModifyModel {
        val response = userApiService.updateAddress(dtoMapper.toUpdateRequest(address))
        val body = response.getRequiredBody()
        return responseMapper.convertModify(body)
    }

    override suspend fun updateAddress(address: AddressModel): AddressModifyModel {
        val response = userApiService.updateAddress(dtoMapper.toRequestWithId(address))
        val body = response.getRequiredBody()
        return responseMapper.convertModify(body)
    }

    override suspend fun getAddresses(): AddressesModel {
        // The list is fetched by sending a default-constructed UpdateAddressRequest to
        // updateAddressList, so no caller input reaches this request.
        val response = userApiService.updateAddressList(UpdateAddressRequest())
        val body = response.getRequiredBody()
        return responseMapper.convertAddresses(body)
    }

    override suspend fun deleteAddress(id: Int) {
        // Only success is checked here; no body is read or mapped, so the method returns Unit.
        val response = userApiService.deleteAddress(DeleteAddressRequest(id, true))
        response.requireSuccess()
    }
}
