package app.registration3

import app.auth.GetSessionUseCase
import app.auth.RegisterUserUseCase
import app.dispatchers2.ThemeColors
import app.prompt.PromptFrequencyPolicy
import app.store.Store2
import app.usecase2.CheckPromoUseCase
import app.usecase2.GetUserUseCase
import app.validation.BirthdayValidator
import app.validation.CardValidator
import app.validation.GenderValidator
import app.validation.PasswordValidator
import app.validation.SmsCodeValidator
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore

class RegistrationStoreFactory(
    private val checkPromoUseCase: CheckPromoUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val registerUserUseCase: RegisterUserUseCase,
    private val updateNextRateDatePromoEventUseCase: PromptFrequencyPolicy,
    private val getAuthTypeUseCase: GetSessionUseCase,
    private val birthdayValidator: BirthdayValidator,
    private val passwordValidator: PasswordValidator,
    private val cardValidator: CardValidator,
    private val genderValidator: GenderValidator,
    private val smsCodeValidator: SmsCodeValidator,
    private val dispatchersProvider: ThemeColors
) {
    /**
     * Returns a factory; each call builds a new executor bound to this factory's use cases and
     * validators, so no state is shared between stores.
     */
    fun createStore(): () -> Store2<RegistrationStore.Intent, RegistrationStore.Action, RegistrationStore.State, RegistrationStore.Message, RegistrationStore.Label> =
        {
            RegistrationExecutors(this, dispatchersProvider)
        }
}
