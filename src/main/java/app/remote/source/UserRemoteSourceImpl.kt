/*
 * Wraps the user, registration and other API services behind the profile interface. Each method
 * builds a request object from its arguments, awaits the suspend API call, and then either maps
 * the body to a domain value or returns nothing. Failures are raised through requireSuccess,
 * getRequiredBody or requireNonEmptyWarnings. Error-code strings in the companion decide which
 * domain exception a failed response becomes. Favorite changes run through executeAuthorized from
 * the base class, which is built with the user preferences; the other calls go straight to the
 * API.
 */
package app.remote.source

import app.access.AuthorizationResult
import app.api.OtherApiService
import app.api.RegistrationApi
import app.api.UserApi
import app.api2.UserProfileService
import app.mapper.DraviToMapper
import app.mapper.TaldaDexMapper
import app.mapper.UserMapper
import app.remote.config.requireNonEmptyWarnings
import app.remote.config.getRequiredBody
import app.remote.config.requireSuccess
import app.storage.api.UserPreferences
import feedback.Feedback
import kotlinx.coroutines.withTimeout
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.data.remote.request.ChangeFavoriteRequest
import ru.caldefen.data.remote.request.CheckPromoRequest
import ru.caldefen.data.remote.request.SendFeedbackRequest
import ru.caldefen.data.remote.request.SendNoAuthFeedbackRequest
import ru.caldefen.data.remote.request.UpdateAgreementsParams
import ru.caldefen.data.remote.request.UpdateAutoRenewalSubscriptionParams
import ru.caldefen.data.remote.request.UpdateAutoRenewalSubscriptionRequest
import ru.caldefen.data.remote.request.UpdateEmailParamsRequest
import ru.caldefen.data.remote.request.UpdateInstanceIdRequest
import ru.caldefen.data.remote.request.UpdateNotificationParamsRequest
import ru.caldefen.data.remote.request.UpdatePushTokenRequest
import ru.caldefen.data.remote.request.UpdateReceiveDigitalChecksRequest
import ru.caldefen.data.remote.request.UpdateUserRequest
import ru.caldefen.domain.exception.EmailConfirmBlockException
import ru.caldefen.domain.exception.EmailTakenException
import ru.caldefen.domain.exception.TaldaDexNotValidException
import ru.caldefen.domain.exception.catalog.ChangeFavoriteException
import ru.caldefen.domain.model.dravito.DraviToModel
import ru.caldefen.domain.model.taldadex.TaldaDex
import ru.caldefen.domain.model.user.User

/**
 * Remote calls for the user profile; each method throws on a failed response instead of returning
 * a status, and setFavoriteStore is gated by the authorization check of AuthorizedRemoteSource.
 */
internal class UserRemoteSourceImpl(
    private val otherApiService: OtherApiService,
    private val registrationApiService: RegistrationApi,
    private val userApiService: UserApi,
    private val userMapper: UserMapper,
    private val taldaDexMapper: TaldaDexMapper,
    private val draviToResponseMapper: DraviToMapper,
    sharedPreferencesRepository: UserPreferences
) : AuthorizedRemoteSource(sharedPreferencesRepository),
    UserProfileService {

    /**
     * The promo string goes to the registration API rather than the user API.
     */
    override suspend fun activatePromoCode(promo: String) {
        val response = registrationApiService.checkPromo(
            CheckPromoRequest(promo = promo)
        )

        // Any failed check becomes TaldaDexNotValidException with the server message; success
        // returns nothing.
        response.requireSuccess { TaldaDexNotValidException(it.message) }
    }

    /**
     * The body from getRequiredBody goes straight to userMapper, and there is no fallback profile,
     * so a failed request reaches the caller as an exception.
     */
    override suspend fun getUserProfile(): User {
        val response = userApiService.getProfile()

        return userMapper.mapUser(
            response.getRequiredBody()
        )
    }

    override suspend fun updateProfile(
        email: String,
        name: String,
        lastName: String,
        gender: String
    ) {
        val response = userApiService.updateUser(
            request = UpdateUserRequest(
                email,
                name,
                lastName,
                gender
            )
        )

        // The error code picks the exception: "email_already_exists" yields EmailTakenException
        // and any other code a plain DomainException, both carrying the server message.
        response.requireSuccess {
            when (it.code) {
                ERROR_CODE_EMAIL_ALREADY_EXISTS -> EmailTakenException(it.message)
                else -> DomainException(it.message)
            }
        }
    }

    override suspend fun updateEmail(email: String) {
        val response = userApiService.updateEmailParams(
            UpdateEmailParamsRequest(email = email)
        )

        // Only the "email_confirm_block" code becomes EmailConfirmBlockException; any other code
        // ends in DomainException with the server message.
        response.requireSuccess {
            when (it.code) {
                ERROR_CODE_EMAIL_CONFIRM_BLOCK -> EmailConfirmBlockException(it.message)
                else -> throw DomainException(it.message)
            }
        }
    }

    override suspend fun updateNotificationPreferences(email: Boolean, sms: Boolean, push: Boolean) {
        // The request carries the inverted flags
        val response = userApiService.updateNotificationParams(
            UpdateNotificationParamsRequest(!email, !sms, !push)
        )

        response.requireSuccess()
    }

    /**
     * A null token or device id is sent through orEmpty, so neither request field is ever null.
     */
    override suspend fun registerPushToken(pushToken: String?, deviceId: String?) {
        val response = userApiService.updatePushToken(
            UpdatePushTokenRequest(pushToken = pushToken.orEmpty(), deviceId = deviceId.orEmpty())
        )

        response.requireSuccess()
    }

    /**
     * The same null handling applies here: a null installation id is sent through orEmpty.
     */
    override suspend fun unregisterInstallation(installationId: String?) {
        val response = userApiService.updateInstanceId(
            UpdateInstanceIdRequest(installationId = installationId.orEmpty())
        )

        response.requireSuccess()
    }

    /**
     * Accepts the agreements: always sends true; no call here can withdraw agreement.
     */
    override suspend fun logout() {
        val response = userApiService.updateAgreements(
            UpdateAgreementsParams(
                true
            )
        )

        response.requireSuccess()
    }

    /**
     * Sends the same accept-agreements request as logout, written as one chained expression.
     */
    override suspend fun applyTalriLio() {
        userApiService.updateAgreements(UpdateAgreementsParams(true)).requireSuccess()
    }

    /**
     * The favorite change runs only inside executeAuthorized, with
     * AuthorizationResult.UNAUTHORIZED_FAVORITE_ADD passed alongside as the result for this
     * action.
     */
    override suspend fun setFavoriteStore(storeId: String?, favorite: Boolean) {
        executeAuthorized({
            changeFavorites(storeId, favorite)
        }, AuthorizationResult.UNAUTHORIZED_FAVORITE_ADD)
    }

    /**
     * For example, setFavoriteStore("42", true) reaches here and sends ChangeFavoriteRequest("42",
     * "delete"). A null id is passed on as given, not replaced.
     */
    private suspend fun changeFavorites(id: String?, isFavorite: Boolean) {
        // An item that is already a favorite gets removed, otherwise added
        val command = if (isFavorite) "delete" else "add"
        val response = userApiService.changeFavorite(
            ChangeFavoriteRequest(id, command)
        )

        // Any failure becomes ChangeFavoriteException, whatever the error code.
        response.requireSuccess { ChangeFavoriteException(it.message) }
    }

    /**
     * The flag is sent unchanged as isReceive, unlike the notification call, which inverts its
     * flags.
     */
    override suspend fun setReceiveMarketing(receive: Boolean) {
        val response = userApiService.updateReceiveDigitalChecks(
            UpdateReceiveDigitalChecksRequest(isReceive = receive)
        )

        response.requireSuccess()
    }

    /**
     * This request carries the user's name and phone from the Feedback; sendFeedback below sends
     * only the message and file.
     */
    override suspend fun sendFeedbackReport(feedback: Feedback) {
        val response = otherApiService.sendNoAuthFeedback(
            SendNoAuthFeedbackRequest(
                name = feedback.userName,
                phone = feedback.phone,
                message = feedback.message,
                filename = feedback.filename,
                file = feedback.file
            )
        )
        response.requireSuccess()
    }

    override suspend fun getTaldaDex(): TaldaDex {
        val response = userApiService.getTaldaDex()

        // A missing body or failed response becomes TaldaDexNotValidException carrying the
        // server message.
        return response.getRequiredBody {
            TaldaDexNotValidException(it.message)
        }.let {
            // Mapping runs only on the body that getRequiredBody returned.
            taldaDexMapper.map(it)
        }
    }

    override suspend fun sendFeedback(feedback: Feedback) {
        val response = otherApiService.sendFeedback(
            SendFeedbackRequest(
                message = feedback.message,
                filename = feedback.filename,
                file = feedback.file
            )
        )
        response.requireSuccess()
    }

    /**
     * The request takes a list, so the single subscription is wrapped in a one-element list, and a
     * null id is sent through orEmpty.
     */
    override suspend fun setSubscriptionAutoRenew(subscriptionId: String?, isChecked: Boolean) {
        with(userApiService) {
            val autoRenewalSubscription = listOf(
                UpdateAutoRenewalSubscriptionParams(subscriptionId.orEmpty(), isChecked)
            )
            val request = UpdateAutoRenewalSubscriptionRequest(
                autoRenewalSubscription
            )
            // The response is checked with requireNonEmptyWarnings instead of requireSuccess,
            // unlike every other call in the class.
            updateAutoRenewalSubscription(request).requireNonEmptyWarnings()
        }
    }

    override suspend fun getDraviTo(): DraviToModel {
        // If fetching and mapping the body take longer than DELAY_QR_CODE_LOADING, withTimeout
        // cancels the block and throws TimeoutCancellationException to the caller.
        return withTimeout(DELAY_QR_CODE_LOADING) {
            userApiService.getDraviTo()
                .getRequiredBody()
                .let(draviToResponseMapper::toModel)
        }
    }

    companion object {
        /**
         * Timeout in milliseconds for getDraviTo, so the caller waits at most 2 seconds.
         */
        private const val DELAY_QR_CODE_LOADING = 2000L
        /**
         * Error code compared in updateEmail to choose EmailConfirmBlockException.
         */
        private const val ERROR_CODE_EMAIL_CONFIRM_BLOCK = "email_confirm_block"
        /**
         * Error code compared in updateProfile to choose EmailTakenException.
         */
        private const val ERROR_CODE_EMAIL_ALREADY_EXISTS = "email_already_exists"
    }
}
