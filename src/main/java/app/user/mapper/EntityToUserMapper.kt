package app.user.mapper

import ru.caldefen.domain.model.user.User
import app.feature.FeatureToggle
import app.model4.Entity
import mapper.Mapper
import okhttp3.internal.toImmutableList

class EntityToUserMapper : Mapper<Entity, User> {

	override fun invoke(entity: Entity): User {
		return User(
			xmlId = entity.xmlId,

			phone = entity.phone,
			email = entity.email,
			firstName = entity.firstName,
			lastName = entity.lastName,
			cardNumber = entity.cardNumber,
			gender = entity.sex,
			dateBirth = entity.birthday,
			bonuses = entity.bonuses,
			isEmailNotificationEnabled = entity.isEmailNotificationEnabled,
			isSmsNotificationEnabled = entity.isSmsNotificationEnabled,
			isPushNotificationEnabled = entity.isPushNotificationEnabled,
			isTalriLioApplied = entity.isTalriLioApplied,
			isZalmeLiaAccessGranted = entity.isZalmeLiaAccessGranted,
			pushTokens = entity.pushTokens?.toImmutableList(),

			isEmailConfirmed = entity.isEmailConfirmed,
			isDigitalChecks = entity.isDigitalChecks,

			notificationsNew = entity.notificationsNew,
			discountsNew = entity.discountsNew,

			isTester = entity.isTester,
			testerFunctions = entity.testerFunctions?.map { FeatureToggle.fromServerValue(it) } ?: emptyList(),
			verifySum = entity.verifySum,

			segments = entity.segments ?: emptyList()
		)
	}
}
