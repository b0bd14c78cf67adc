/*
 * Converts a user DTO into the domain User through private extensions, with mapUser as the public
 * entry. Absent text fields become empty strings, absent flags become false and absent counters
 * become 0. Several fields, such as cardNumber, bonuses and pushTokens, pass through unchanged.
 * Subscriptions are converted one by one, and a missing list gives none.
 */
package app.mapper

import ru.caldefen.data.remote.response.user.UserDto
import ru.caldefen.data.remote.response.user.UserSubscriptionDto
import ru.caldefen.domain.model.user.User
import ru.caldefen.domain.model.user.UserSubscription
import app.feature.FeatureToggle

class UserMapper {

    /**
     * Only renames fields: id, name and expiry become subscriptionId, subscriptionName and
     * expirationDate, with no defaulting or conversion.
     */
    private fun UserSubscriptionDto.toUserSubscription(): UserSubscription {
        return UserSubscription(
            subscriptionId = this.id,
            subscriptionName = this.name,
            expirationDate = this.expiry,
            autoRenewal = this.autoRenewal,
            autoRenewalEnabled = this.isAutoRenewalEnabled
        )
    }

    /**
     * Unlike the notification flags, the agreement, access, e-mail confirmation, digital check and
     * tester flags are taken as sent, and a missing value means false.
     */
    private fun UserDto.toUser(): User {
        // Toggle values that FeatureToggle.fromServerValue does not recognise become UNDEFINED
        // instead of failing the mapping; a missing list gives no toggles.
        val features = testerFunctions.orEmpty().map(FeatureToggle::fromServerValue)
        // The server sends opt-out flags, so each is inverted: blockSms = true gives isSmsNotificationEnabled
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
            isEmailNotificationEnabled = !(blockEmail ?: false),
            isSmsNotificationEnabled = !(blockSms ?: false),
            isPushNotificationEnabled = !(blockPush ?: false),
            isTalriLioApplied = agreementAccepted ?: false,
            zalmeLiaAccessGranted = zalmeLiaAccessGranted ?: false,
            pushTokens = pushTokens,
            isEmailConfirmed = isEmailConfirmed ?: false,
            digitalChecks = digitalCheck ?: false,
            notificationsNew = notificationsNew ?: 0,
            discountsNew = discountsNew ?: 0,
            isTester = isTester ?: false,
            testerFunctions = features,
            verifySum = verifySum,
            userSubscriptions = subscriptions?.map { it.toUserSubscription() }.orEmpty(),
            segments = segments.orEmpty()
        )
    }

    fun mapUser(dto: UserDto): User {
        return dto.toUser()
    }
}
