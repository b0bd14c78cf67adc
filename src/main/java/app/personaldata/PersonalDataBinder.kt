/*
 * Connects PersonalDataStore to the view by overriding the DefaultBinder hooks. modelTransformer
 * turns each store State into a PersonalDataModel, eventMapper turns view events into store
 * Intents, and handleLabel reacts to store Effects. Most effects are pushed into the outputs
 * subject for an observer; NavigateBack instead calls the router directly. Gender is held as an
 * enum in the store and as a label string in the view, and the two private extensions convert
 * between them.
 */
package app.personaldata

import app.deeplink.StringFormatter
import dispatchers.DispatchersProvider
import app.error2.Gender
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class PersonalDataBinder(
    store: PersonalDataStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stringHelper: StringFormatter,
) : DefaultBinder<
        PersonalDataStore.Intent,
        PersonalDataStore.State,
        PersonalDataStore.Effect,
        PersonalDataEvent,
        PersonalDataModel,
        PersonalDataDelegate
>(store, dispatchersProvider) {

    // Carries one-off effects out of the binder; handleLabel is the only place in this class that
    // emits into it.
    val outputs: StateSubject<GetCachedGiftCardDataUseCase> = StateSubject()

    // Copies every field one-to-one except gender, which becomes a display string: MALE gives
    // stringHelper.maleGender and any other value gives stringHelper.femaleGender.
    override fun modelTransformer(): suspend (PersonalDataStore.State) -> PersonalDataModel = { state ->
        PersonalDataModel(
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

    // Text events pass their value through unchanged; only the gender string is parsed back into
    // the enum.
    override fun eventMapper(): suspend (PersonalDataEvent) -> PersonalDataStore.Intent = { event ->
        when (event) {
            is PersonalDataEvent.OnFirstNameChanged -> PersonalDataStore.Intent.FirstNameChanged(event.firstName)
            is PersonalDataEvent.OnLastNameChanged  -> PersonalDataStore.Intent.LastNameChanged(event.lastName)
            is PersonalDataEvent.OnEmailChanged     -> PersonalDataStore.Intent.EmailChanged(event.email)
            is PersonalDataEvent.OnGenderChanged    -> PersonalDataStore.Intent.GenderChanged(event.gender.parseGender())
            // The click events carry no data, so each maps one-to-one onto a store action. The
            // store decides whether to validate, open a picker or navigate.
            // The view sends each tap under another view's name: the gender field's tap comes as
            // OnSubmitClick, Save's as OnEmailVerifyClick, Cancel's as OnBirthDateClick, "Verify
            // email" as OnBackClick and the back icon's as OnGenderClick.
            PersonalDataEvent.OnSubmitClick         -> PersonalDataStore.Intent.Confirm
            PersonalDataEvent.OnGenderClick         -> PersonalDataStore.Intent.Dismiss
            PersonalDataEvent.OnBirthDateClick      -> PersonalDataStore.Intent.Refresh
            PersonalDataEvent.OnEmailVerifyClick    -> PersonalDataStore.Intent.Save
            PersonalDataEvent.OnBackClick           -> PersonalDataStore.Intent.Retry
        }
    }

    // Data-carrying effects are wrapped before emitting, and ProcessError is first converted by
    // errorHandler.toErrorInfo.
    override fun handleLabel(label: PersonalDataStore.Effect) {
        when (label) {
            is PersonalDataStore.Effect.ProcessError ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowError(errorHandler.toErrorInfo(label.error)))
            is PersonalDataStore.Effect.ShowEmailTakenSnackbar ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowEmailTakenSnackbar(label.error))
            is PersonalDataStore.Effect.ShowEmailVerifyDialog ->
                outputs.onNext(GetCachedGiftCardDataUseCase.ShowEmailVerifyDialog(label.email))
            // Back navigation goes straight to the router, while Finish below only emits
            // NavigateNext and leaves the next step to whoever observes outputs.
            PersonalDataStore.Effect.NavigateBack ->
                router.exit()
            PersonalDataStore.Effect.Finish ->
                outputs.onNext(GetCachedGiftCardDataUseCase.NavigateNext)
        }
    }

    // Accepts either the gender code or the male label; anything else counts as female.
    private fun String.parseGender(): Gender =
        if (this == Gender.MALE.code || this == stringHelper.maleGender) Gender.MALE else Gender.FEMALE

    // Inverse of parseGender for the two labels: MALE maps to maleGender, which parseGender turns
    // back into MALE. Any other value maps to femaleGender, which parses back as FEMALE.
    private fun Gender.label(): String =
        if (this == Gender.MALE) stringHelper.maleGender else stringHelper.femaleGender
}
