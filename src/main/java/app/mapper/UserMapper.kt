package app.mapper

import ru.caldefen.data.remote.response.user.UserDto
import ru.caldefen.data.remote.response.user.UserSubscriptionDto
import ru.caldefen.domain.model.user.User
import ru.caldefen.domain.model.user.UserSubscription
import app.feature.FeatureToggle

class UserMapper {

    private fun UserSubscriptionDto.toUserSubscription(): UserSubscription {
        return UserSubscription(
            id = this.id,
            name = this.name,
            expiry = this.expiry,
            autoRenewal = this.autoRenewal,
            isAutoRenewalEnabled = this.isAutoRenewalEnabled
        )
    }

    private fun UserDto.toUser(): User {
        // Toggle values that FeatureToggle.fromValue does not recognise are dropped instead of
        // failing the mapping; a missing list gives no toggles.
        val features = testerFunctions.orEmpty().map(FeatureToggle::fromValue).filterNotNull()
        // The server sends opt-out flags, so each is inverted: blockSms = true gives isSmsEnabled
        // = false, and a missing flag means enabled.
        return User(
            xmlId = xmlId,
            phone = phone.orEmpty(),
            email = email.orEmpty(),
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            cardNumber = cardNumber,
            gender = gender.orEmpty(),
            dateBirth = dateBirth.orEmpty(),
            bonuses = bonuses,
            isEmailEnabled = !(blockEmail ?: false),
            isSmsEnabled = !(blockSms ?: false),
            isPushEnabled = !(blockPush ?: false),
            isAgreementAccepted = agreementAccepted ?: false,
            isZalmeLiaAvailable = zalmeLiaAccessGranted ?: false,
            pushToken = pushTokens,
            isEmailConfirmed = isEmailConfirmed ?: false,
            isDigitalCheckEnabled = digitalCheck ?: false,
            notificationsNew = notificationsNew ?: 0,
            discountsNew = discountsNew ?: 0,
            isTester = isTester ?: false,
            toggles = features,
            verifySum = verifySum,
            subscriptions = subscriptions?.map { it.toUserSubscription() }.orEmpty(),
            categories = segments.orEmpty()
        )
    }

    fun mapUser(dto: UserDto): User {
        return dto.toUser()
    }
}
