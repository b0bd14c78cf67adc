/*
 * Connects the registration store to its screen in three directions. Store states are copied field
 * by field into a RegistrationFormModel. Store effects either become SignupAction values pushed
 * through a StateSubject or are carried out through the root router. OnboardingEvent values from
 * the view are mapped to store intents. The store and dispatchers go straight to DefaultBinder,
 * and the three overridden hooks here are how this class plugs into it.
 */
package app.signup

import support.GetSupportPhoneUseCase
import errors.ErrorHandler
import dispatchers.DispatchersProvider
import store.StateSubject
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import ru.caldefen.domain.model.payload.AuthorizationFlowResult
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.main.MainScreenIntents
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload

/**
 * store and dispatchersProvider are only passed to the DefaultBinder constructor and are not kept
 * as properties. The other three dependencies are used only inside handleLabel.
 */
class RegistrationBinder(
    store: RegistrationStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
) : DefaultBinder<RegistrationStore.Intent2, RegistrationStore.State, RegistrationStore.Effect, OnboardingEvent, RegistrationFormModel, CardRegistrationView>(
    store, dispatchersProvider
) {

    /**
     * A single subject carries every one-off UI action that handleLabel produces. It is private,
     * so within this class only handleLabel pushes into it.
     */
    private val intents = StateSubject<SignupAction>()

    /**
     * Returns the very same subject instance, not a wrapper, so a subscriber here receives each
     * onNext issued in handleLabel.
     */
    val intentRelay: StateSubject<SignupAction>
        get() = intents

    /**
     * Copies every State field into the model under the same name, with no derivation, defaulting
     * or filtering. A new State field reaches the model only if it is also added here. Error and
     * visibility values pass through unchanged.
     */
    override fun modelTransformer(): suspend (RegistrationStore.State) -> RegistrationFormModel = { state: RegistrationStore.State ->
        RegistrationFormModel(
            smsCode = state.smsCode,
            firstName = state.firstName,
            lastName = state.lastName,
            gender = state.gender,
            birthDate = state.birthDate,
            password = state.password,
            repeatedPassword = state.repeatedPassword,
            isCardActivateNeeded = state.isCardActivateNeeded,
            cardNumber = state.cardNumber,
            isPolicyAccepted = state.isPolicyAccepted,
            taldaDex = state.taldaDex,
            phoneNumber = state.phoneNumber,
            email = state.email,
            smsCodeError = state.smsCodeError,
            firstNameError = state.firstNameError,
            lastNameError = state.lastNameError,
            genderError = state.genderError,
            birthDateError = state.birthDateError,
            passwordError = state.passwordError,
            repeatedPasswordError = state.repeatedPasswordError,
            cardNumberError = state.cardNumberError,
            cardNumberIsVisible = state.cardNumberIsVisible,
            cardOptionsIsVisible = state.cardOptionsIsVisible,
            cardExistCaptionIsVisible = state.cardExistCaptionIsVisible,
            cardRegistrationCaptionIsVisible = state.cardRegistrationCaptionIsVisible,
            passwordFieldIsVisible = state.passwordFieldIsVisible,
            hasPromo = state.hasPromo,
            isLoading = state.isLoading,
        )
    }

    /**
     * Each effect ends in one of three outcomes: a SignupAction pushed to intents, a navigateTo
     * command on the root router, or router.exit().
     */
    override fun handleLabel(label: RegistrationStore.Effect) {
        when (label) {
            is RegistrationStore.Effect.ProcessError -> {
                // The error is converted by errorHandler first, so the ShowError action carries
                // the converted value rather than label.error itself.
                val msg = errorHandler.toErrorInfo(label.error)
                intents.onNext(SignupAction.ShowError(msg))
            }

            RegistrationStore.Effect.HideKeyboard -> intents.onNext(SignupAction.Idle)
            RegistrationStore.Effect.Idle -> {
                // The phone number is read from the use case at the moment the effect arrives,
                // with a plain non-suspending call, and is then wrapped into a dial command for
                // the router.
                router.navigateTo(
                    ExternalNavigation.dialCommand(getDefaultFeedbackPhoneUseCase.invoke(Unit))
                )
            }

            is RegistrationStore.Effect.NavigateToMainScreen -> {
                // Opens the main screen in VERIFY_EMAIL mode and passes label.email as the extra
                // data.
                router.navigateTo(
                    MainScreenIntents.buildIntent(
                        MainScreenPayload(
                            extraAction = MainScreenKind.VERIFY_EMAIL,
                            extraData = label.email,
                            deepLink = when(val result = label.result)
                            {
                                // Only a shared purchase list produces a real deep link. For
                                // example, PurchaseListSharedWithYou with purchaseListId 42
                                // becomes DeepLink.PurchaseList(42), while a null result and
                                // PurchasesListsScreen both fall back to DeepLink.None. Because
                                // this when is used as a value, a new AuthorizationFlowResult
                                // subtype needs a branch here before the code compiles.
                                null -> DeepLink.None
                                is AuthorizationFlowResult.PurchasesListsScreen -> DeepLink.None
                                is AuthorizationFlowResult.PurchaseListSharedWithYou ->
                                    DeepLink.PurchaseList(result.purchaseListId)
                            },
                        )
                    )
                )
            }

            is RegistrationStore.Effect.BirthDateSelected -> intents.onNext(SignupAction.OnBirthClicked(label.selectedDate))
            RegistrationStore.Effect.ShowBirthDatePicker -> intents.onNext(SignupAction.Submit)
            RegistrationStore.Effect.ShowCardScreen -> intents.onNext(SignupAction.Cancel)
            // This branch pushes no action and navigates nowhere new. It only leaves the current
            // screen through router.exit().
            RegistrationStore.Effect.ShowSuccess -> router.exit()
            is RegistrationStore.Effect.ShowMessage -> intents.onNext(SignupAction.ShowMessage(label.message))
            RegistrationStore.Effect.ClearFocus -> intents.onNext(SignupAction.Refresh)
            is RegistrationStore.Effect.ShowPromoNotValid -> intents.onNext(SignupAction.ShowPromoNotValid(label.errorMessage))
            is RegistrationStore.Effect.SetSmsCode -> intents.onNext(SignupAction.SetSmsCode(label.smsCode))
        }
    }

        /**
         * The translation is stateless and one-to-one: each OnboardingEvent yields exactly one
         * Intent2, and any payload such as a name, date or checkbox flag is copied unchanged. The
         * when is the lambda's result, so the compiler requires a branch for every event type, and
         * a new OnboardingEvent must be mapped here.
         */
        override fun eventMapper(): suspend (OnboardingEvent) -> RegistrationStore.Intent2 = { event: OnboardingEvent ->
            when (event) {
                OnboardingEvent.OnResendCodeClicked -> RegistrationStore.Intent2.OnRetryClicked
                OnboardingEvent.OnLoginClicked -> RegistrationStore.Intent2.OnPolicyLinkClicked
                is OnboardingEvent.OnBirthClicked -> RegistrationStore.Intent2.OnBirthClicked(event.selectedDate)
                is OnboardingEvent.OnBirthDateChanged -> RegistrationStore.Intent2.OnBirthDateChanged(event.birthDate)
                OnboardingEvent.OnCloseClicked -> RegistrationStore.Intent2.OnNextClicked
                OnboardingEvent.OnBackClicked -> RegistrationStore.Intent2.OnSubmitClicked
                is OnboardingEvent.OnCardNumberChanged -> RegistrationStore.Intent2.OnCardNumberChanged(
                    event.cardNumber
                )

                is OnboardingEvent.OnFirstNameChanged -> RegistrationStore.Intent2.OnFirstNameChanged(
                    event.firstName
                )

                is OnboardingEvent.OnGenderChanged -> RegistrationStore.Intent2.OnGenderChanged(event.gender)
                OnboardingEvent.OnSubmitClicked -> RegistrationStore.Intent2.OnResendSmsClicked
                is OnboardingEvent.OnHasPromoChecked -> RegistrationStore.Intent2.OnHasPromoChecked(
                    event.isChecked
                )

                is OnboardingEvent.OnLastNameChanged -> RegistrationStore.Intent2.OnLastNameChanged(
                    event.lastName
                )

                is OnboardingEvent.OnSmsMessageRetrieved -> RegistrationStore.Intent2.OnSmsMessageRetrieved(event.smsMessage)
                OnboardingEvent.OnTermsClicked -> RegistrationStore.Intent2.OnRegisterClicked
                is OnboardingEvent.OnPasswordChanged -> RegistrationStore.Intent2.OnPasswordChanged(event.newPassword)
                is OnboardingEvent.OnPolicyAcceptChecked -> RegistrationStore.Intent2.OnPolicyAcceptChecked(event.isChecked)
                is OnboardingEvent.OnPromoChanged -> RegistrationStore.Intent2.OnPromoChanged(event.promo)
                OnboardingEvent.OnNextClicked -> RegistrationStore.Intent2.OnBackClicked
                is OnboardingEvent.OnRepeatedPasswordChanged -> RegistrationStore.Intent2.OnRepeatedPasswordChanged(
                    event.repeatedPassword
                )

                is OnboardingEvent.OnSmsCodeChanged -> RegistrationStore.Intent2.OnSmsCodeChanged(event.smsCode)
            }
        }
    }
