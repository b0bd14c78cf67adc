/*
 * Converts the domain User back into a UserEntity for storage, the reverse of EntityToUserMapper.
 */
package app.user.mapper

import ru.caldefen.domain.model.user.User
import app.model4.UserEntity
import fe.Mapper

/**
 * Field-for-field copy of the user into its stored form.
 */
class UserToEntityMapper : Mapper<User, UserEntity> {

	/**
	 * testerFunctions is the only transformed field: each toggle is written as its serverValue and
	 * empty strings are dropped. A toggle whose serverValue is empty is therefore lost on a round
	 * trip, and a list that was null when read comes back as an empty list rather than null.
	 */
	override fun invoke(model: User): UserEntity {
		return UserEntity(
			phone = model.phone,
			xmlId = model.xmlId,
			email = model.email,
			firstName = model.firstName,
			lastName = model.lastName,
			cardNumber = model.cardNumber,
			gender = model.gender,
			dateBirth = model.dateBirth,
			bonuses = model.bonuses,
			isEmailNotificationEnabled = model.isEmailNotificationEnabled,
			isSmsNotificationEnabled = model.isSmsNotificationEnabled,
			isPushNotificationEnabled = model.isPushNotificationEnabled,
			isTalriLioApplied = model.isTalriLioApplied,
			zalmeLiaAccessGranted = model.zalmeLiaAccessGranted,
			pushTokens = model.pushTokens,
			isEmailConfirmed = model.isEmailConfirmed,
			digitalChecks = model.digitalChecks,
			notificationsNew = model.notificationsNew,
			discountsNew = model.discountsNew,
			isTester = model.isTester,
			testerFunctions = model.testerFunctions.map { it.serverValue }.filter { it.isNotEmpty() },
			verifySum = model.verifySum,
			segments = model.segments
		)
	}
}
