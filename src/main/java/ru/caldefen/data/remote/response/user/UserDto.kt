package ru.caldefen.data.remote.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so the generated adapter accepts a response where any key is absent or
 * null; callers must handle null for each value, including the lists.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "xml_id") val xmlId: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "email") val email: String?,
    // null "Имя"
    @Json(name = "name") val firstName: String?,
    // null "Фамилия"
    @Json(name = "last_name") val lastName: String?,
    // Номер карты
    @Json(name = "card") val cardNumber: String?,
    @Json(name = "gender") val gender: String?,
    // Дата рождения
    @Json(name = "birthday") val dateBirth: String?,
    // Всего баллов на счете
    @Json(name = "bonuses") val bonuses: Double?,
    // Отключить mail-уведомления
    @Json(name = "block_email") val blockEmail: Boolean?,
    // Отключить sms-уведомления
    @Json(name = "block_sms") val blockSms: Boolean?,
    // Отключить push-уведоления
    @Json(name = "block_push") val blockPush: Boolean?,
    // Доступ к функции сканго
    @Json(name = "zalmelia_access") val zalmeLiaAccessGranted: Boolean?,
    // ключ активации push
    @Json(name = "push_token") val pushTokens: List<String>?,

    // Подтвержден ли email-адрес
    @Json(name = "email_confirm") val isEmailConfirmed: Boolean?,
    // Доступ к использованию электронного чека
    @Json(name = "digital_check") val digitalCheck: Boolean?,
    // Новые оповещения
    @Json(name = "notifications_new") val notificationsNew: Int?,
    // Новые скидки
    @Json(name = "discounts_new") val discountsNew: Int?,

    // null является ли пользователь тестировщиком
    @Json(name = "is_tester") val isTester: Boolean?,
    // Список тестируемых функций
    @Json(name = "test_funcs") val testerFunctions: List<String>?,
    // null принял ли пользователь соглашение в приложении
    @Json(name = "agreement_accepted") val agreementAccepted: Boolean?,
    // Сумма верификации
    @Json(name = "verify_sum") val verifySum: Double?,
    // Подписки
    @Json(name = "subscriptions") val subscriptions: List<UserSubscriptionDto>?,
    // Сегменты
    @Json(name = "segments") val segments: List<String>?,
)
