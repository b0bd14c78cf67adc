package app.user.mapper

import ru.caldefen.domain.model.user.User
import app.model4.Entity
import mapper.Mapper

/**
 * Domain field names differ from entity names here: gender goes to sex, dateBirth to birthday.
 */
class UserToEntityMapper : Mapper<User, Entity> {

	override fun invoke(model: User): Entity {
		return Entity(
			phone = model.phone,
			xmlId = model.xmlId,
			email = model.email,
			firstName = model.firstName,
			lastName = model.lastName,
			cardNumber = model.cardNumber,
			sex = model.gender,
			birthday = model.dateBirth,
			bonuses = model.bonuses,
			isEmailNotificationEnabled = model.isEmailNotificationEnabled,
			isSmsNotificationEnabled = model.isSmsNotificationEnabled,
			isPushNotificationEnabled = model.isPushNotificationEnabled,
			isTalriLioApplied = model.isTalriLioApplied,
			isZalmeLiaAccessGranted = model.isZalmeLiaAccessGranted,
			pushTokens = model.pushTokens,
			isEmailConfirmed = model.isEmailConfirmed,
			isDigitalChecks = model.isDigitalChecks,
			notificationsNew = model.notificationsNew,
			discountsNew = model.discountsNew,
			isTester = model.isTester,
			testerFunctions = model.testerFunctions.map { it.serverValue }.filter { it.isNotEmpty() },
			verifySum = model.verifySum,
			segments = model.segments
		)
	}
}
