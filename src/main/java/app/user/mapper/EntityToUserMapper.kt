/*
 * Converts a stored UserEntity into the domain User, copying most fields directly. Nullable tester
 * functions and segments become empty lists, so the domain model never sees null for them.
 */
package app.user.mapper

import ru.caldefen.domain.model.user.User
import app.feature.FeatureToggle
import app.model4.UserEntity
import fe.Mapper
import okhttp3.internal.toImmutableList

class EntityToUserMapper : Mapper<UserEntity, User> {

	/**
	 * pushTokens stays null when absent and otherwise becomes an immutable copy. Each
	 * testerFunctions string goes through FeatureToggle.fromServerValue, so a two-element list
	 * yields two toggles in the same order.
	 */
	override fun invoke(entity: UserEntity): User {
		return User(
			xmlId = entity.xmlId,

			phone = entity.phone,
			email = entity.email,
			firstName = entity.firstName,
			lastName = entity.lastName,
			cardNumber = entity.cardNumber,
			gender = entity.gender,
			dateBirth = entity.dateBirth,
			bonuses = entity.bonuses,
			isEmailNotificationEnabled = entity.isEmailNotificationEnabled,
			isSmsNotificationEnabled = entity.isSmsNotificationEnabled,
			isPushNotificationEnabled = entity.isPushNotificationEnabled,
			isTalriLioApplied = entity.isTalriLioApplied,
			zalmeLiaAccessGranted = entity.zalmeLiaAccessGranted,
			pushTokens = entity.pushTokens?.toImmutableList(),

			isEmailConfirmed = entity.isEmailConfirmed,
			digitalChecks = entity.digitalChecks,

			notificationsNew = entity.notificationsNew,
			discountsNew = entity.discountsNew,

			isTester = entity.isTester,
			testerFunctions = entity.testerFunctions?.map { FeatureToggle.fromServerValue(it) } ?: emptyList(),
			verifySum = entity.verifySum,

			segments = entity.segments ?: emptyList()
		)
	}
}
