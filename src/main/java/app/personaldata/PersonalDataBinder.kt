package app.personaldata

import app.deeplink.StringFormatter
import app.dispatchers2.ThemeColors
import app.error2.Gender
import app.errorhandling.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PersonalDataBinder(
    store: PersonalDataStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stringHelper: StringFormatter,
) : DefaultBinder<
        PersonalDataStore.Action2,
        PersonalDataStore.State,
        PersonalDataStore.Effect,
        PersonalDataEvent,
        Model,
        Any
>(store, dispatchersProvider) {

    // Effects arrive here already converted to view commands. Errors are first mapped by
    // errorHandler into displayable info.
    val outputs: StateSubject<GetCachedGiftCardDataUseCase> = StateSubject()

    // Gender is turned into display text here, while the error flags and the loading flag pass
    // through unchanged. A new State field shows on screen only once it is copied into Model.
    override val modelTransformer: suspend (PersonalDataStore.State) -> Model = { state ->
        Model(
            phone = state.phone,
            birthDate = state.birthDate,
            cardNumber = state.cardNumber,
            gender = state.gender.label(),
            firstName = state.firstName,
            lastName = state.lastName,
            email = state.email,
            firstNameError = state.firstNameError,
            lastNameError = state.lastNameError,
            emailError = state.emailError,
            genderError = state.genderError,
            isEmailVerified = state.isEmailVerified,
            isLoading = state.isLoading,
        )
    }

    override val eventMapper: suspend (PersonalDataEvent) -> PersonalDataStore.Action2 = { event ->
        when (event) {
            is PersonalDataEvent.OnFirstNameChanged -> PersonalDataStore.Action2.FirstNameChanged(event.firstName)
            is PersonalDataEvent.OnLastNameChanged  -> PersonalDataStore.Action2.LastNameChanged(event.lastName)
            is PersonalDataEvent.OnEmailChanged     -> PersonalDataStore.Action2.EmailChanged(event.email)
            is PersonalDataEvent.OnGenderChanged    -> PersonalDataStore.Action2.GenderChanged(event.gender.parseGender())
            // The click events carry no data, so each maps one-to-one onto a store action. The
            // store decides whether to validate, open a picker or navigate.
            PersonalDataEvent.OnSubmitClick         -> PersonalDataStore.Action2.Submit
            PersonalDataEvent.OnGenderClick         -> PersonalDataStore.Action2.GenderClicked
            PersonalDataEvent.OnBirthDateClick      -> PersonalDataStore.Action2.BirthDateClicked
            PersonalDataEvent.OnEmailVerifyClick    -> PersonalDataStore.Action2.EmailVerifyRequested
            PersonalDataEvent.OnBackClick           -> PersonalDataStore.Action2.BackClicked
        }
    }

    // Effects that only the screen can act on go out through outputs. Back navigation is the one
    // effect the binder handles itself, through the router, without emitting anything.
    override fun handleLabel(label: PersonalDataStore.Effect) {
        when (label) {
            is PersonalDataStore.Effect.ProcessError ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowError(errorHandler.toErrorInfo(label.error)))
            is PersonalDataStore.Effect.ShowEmailTakenSnackbar ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowEmailTakenSnackbar(label.email))
            is PersonalDataStore.Effect.ShowEmailVerifyDialog ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowEmailVerifyDialog(label.email))
            PersonalDataStore.Effect.NavigateBack ->
                router.navigateBack()
            PersonalDataStore.Effect.NavigateNext ->
                outputs.onNext(GetCachedGiftCardDataUseCase.NavigateNext)
        }
    }

    // Accepts either the gender code or the male label; anything else counts as female.
    private fun String.parseGender(): Gender =
        if (this == Gender.MALE.code || this == stringHelper.maleGenderLabel()) Gender.MALE else Gender.FEMALE

    // Maps every non-MALE value to the female label, so the model's gender string is never empty
    // here even when the state holds no explicit choice. parseGender accepts this label back as
    // MALE, so the round trip keeps the value.
    private fun Gender.label(): String =
        if (this == Gender.MALE) stringHelper.maleGenderLabel() else stringHelper.femaleGenderLabel()
}
