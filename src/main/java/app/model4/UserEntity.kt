package app.model4

/**
 * Every field has a default, so an instance can be built with no arguments; nullable fields
 * distinguish absent values from empty ones, while notification flags default to enabled and
 * zalmeLiaAccessGranted to denied.
 */
data class UserEntity(
    val phone: String = "",
    val xmlId: String? = null,
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val cardNumber: String? = null,

    val gender: String = "",
    val dateBirth: String = "",

    val bonuses: Double? = null,

    val isEmailNotificationEnabled: Boolean = true,
    val isSmsNotificationEnabled: Boolean = true,
    val isPushNotificationEnabled: Boolean = true,
    val isTalriLioApplied: Boolean = true,

    val zalmeLiaAccessGranted: Boolean = false,

    val pushTokens: List<String>? = null,
    val isEmailConfirmed: Boolean = false,
    val digitalChecks: Boolean = false,
    val notificationsNew : Int = 0,
    val discountsNew : Int = 0,
    val isTester: Boolean = false,
    val testerFunctions: List<String>? = null,

    val verifySum: Double? = null,
    val segments: List<String>? = null
) : Entity {
    /**
     * The empty companion object lets extension functions be declared on UserEntity's companion
     * elsewhere.
     */
    companion object
}
