/*
 * Collects the registration flow's use cases, validators and dispatcher provider in one place and
 * hands out a builder for the store executor. Each call of that builder passes this whole object
 * to RegistrationExecutors, which can then reach every dependency through these internal
 * properties.
 */
package app.registration3

import app.auth.GetSessionUseCase
import app.auth.RegisterUserUseCase
import app.dispatchers2.AppDispatchers
import app.prompt.PromptFrequencyPolicy
import app.usecase2.CheckPromoUseCase
import app.usecase2.GetUserUseCase
import app.validation.BirthdayValidator
import app.validation.CardValidator
import app.validation.GenderValidator
import app.validation.PasswordValidator
import app.validation.SmsCodeValidator
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import store2.StoreExecutor

class RegistrationStoreFactory(
    internal val checkPromoUseCase: CheckPromoUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val registerUserUseCase: RegisterUserUseCase,
    internal val updateNextRateDatePromoEventUseCase: PromptFrequencyPolicy,
    internal val getAuthTypeUseCase: GetSessionUseCase,
    internal val birthdayValidator: BirthdayValidator,
    internal val passwordValidator: PasswordValidator,
    internal val cardValidator: CardValidator,
    internal val genderValidator: GenderValidator,
    internal val smsCodeValidator: SmsCodeValidator,
    internal val dispatchersProvider: AppDispatchers
) {
    /**
     * Returns a lambda rather than an executor, so each invocation yields a new
     * RegistrationExecutors instead of one shared instance.
     */
    fun createStore(): () -> StoreExecutor<RegistrationStore.Intent2, RegistrationStore.Marker, RegistrationStore.State, RegistrationStore.StateChange, RegistrationStore.Effect> =
        {
            RegistrationExecutors(this, dispatchersProvider)
        }
}
