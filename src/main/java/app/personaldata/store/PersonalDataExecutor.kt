package app.personaldata.store

import fi.OperationResult
import fi.foldSuspend
import fi.foldSuspendUnit
import app.dispatchers2.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.exception.EmailConfirmBlockException
import ru.caldefen.domain.exception.EmailTakenException
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import ru.caldefen.domain.model.user.User
import app.usecase2.SendEmailVerificationUseCase
import app.usecase2.UpdateUserUseCase
import app.error2.Gender

internal class PersonalDataExecutor(
    private val factory: PersonalDataExecutorsFactory,
    dispatchers: DispatchersProvider
) : SuspendDelegationExecutor<
        PersonalDataStore.Action,
        PersonalDataStore.Bootstrap,
        PersonalDataStore.State,
        PersonalDataStore.Change,
        PersonalDataStore.Effect>(
    dispatchers
) {

    // True when the email flag is set in the state or the email differs from the current one
    private fun needsEmailUpdate(email: String, state: PersonalDataStore.State): Boolean {

        // The name suggests an email-confirmed flag, but the result is also true whenever the flag
        // is set, even if the email is unchanged.
        return state.isEmailConfirmed || email != state.currentEmail
    }

    override suspend fun handleIntent(
        intent: PersonalDataStore.Action,
        getState: () -> PersonalDataStore.State
    ) {
        when (intent) {
            is PersonalDataStore.Action.Confirm -> executeIntent(PersonalDataStore.Effect.Finish)
            PersonalDataStore.Action.Dismiss -> executeIntent(PersonalDataStore.Effect.NavigateBack)
            is PersonalDataStore.Action.Refresh -> executeIntent(PersonalDataStore.Effect.NavigateBack)
            is PersonalDataStore.Action.Retry -> onVerifyEmail()
            is PersonalDataStore.Action.Save -> validateProfile(this.getState())
            is PersonalDataStore.Action.EmailChanged -> updateEmail(intent.email, this.getState())
            is PersonalDataStore.Action.FirstNameChanged -> updateFirstName(intent.firstName, this.getState())
            is PersonalDataStore.Action.LastNameChanged -> updateLastName(intent.lastName, this.getState())
            is PersonalDataStore.Action.GenderChanged -> updateGender(intent.gender, this.getState())
        }
    }

    override suspend fun handleAction(
        action: PersonalDataStore.Bootstrap,
        getState: () -> PersonalDataStore.State
    ) {
        when (action) {
            PersonalDataStore.Bootstrap.Cancelled -> initData()
            else -> Unit
        }
    }

    private suspend fun updateUser(state: PersonalDataStore.State) {
        executeAction(PersonalDataStore.Change.LoaderVisibility(true))
        val result = try {
            OperationResult.success(
                factory.updateUserUseCase.execute(
                    UpdateUserUseCase.UpdateUserParams(
                        state.email,
                        state.firstName,
                        state.lastName,
                        state.gender.code
                    )
                )
            )
        } catch (e: Throwable) {
            OperationResult.failure(e)
        }
        // Success navigates back and may show the verify dialog; an EmailTakenException restores
        // the old email. Other errors go through processError.
        result.foldSuspendUnit(::backToProfile, ::processUpdateUserError)
        // Hides the loader on both branches. processError has already hidden it once, so after a
        // generic error it is hidden twice.
        executeAction(PersonalDataStore.Change.LoaderVisibility(false))
    }

    private suspend fun updateEmail(
        email: String,
        state: PersonalDataStore.State
    ) {
        // Skips the change when the email equals the edited value, so no duplicate EmailChange is
        // produced.
        if (email == state.email) return
        when (factory.emailValidator.isValid(email)) {
            // The first argument is the error flag, so a valid email passes false. getState() is
            // read again here instead of the passed state.
            true -> executeAction(PersonalDataStore.Change.EmailChange(false, email, needsEmailUpdate(email, getState())))
            else -> executeAction(PersonalDataStore.Change.EmailChange(true, email, needsEmailUpdate(email, getState())))
        }
    }

    override suspend fun processError(error: Throwable) {
        executeAction(PersonalDataStore.Change.LoaderVisibility(false))
        executeIntent(PersonalDataStore.Effect.ProcessError(error))
    }

    private suspend fun updateLastName(lastName: String, state: PersonalDataStore.State) {
        when{
            lastName == state.lastName -> return
            else -> executeAction(PersonalDataStore.Change.LastNameChange((lastName.isEmpty()), lastName))
        }
    }

    private suspend fun updateFirstName(firstName: String, state: PersonalDataStore.State) {
        when{
            firstName == state.firstName -> return
            else -> executeAction(PersonalDataStore.Change.FirstNameChange((firstName.isEmpty()), firstName))
        }
    }

    private suspend fun processUpdateUserError(error: Throwable) {
        when (error) {
            is EmailTakenException -> {
                executeIntent(PersonalDataStore.Effect.ShowEmailTakenSnackbar(error.message))
                val state = getState()
                // Puts the confirmed email back into the field after the taken-email snackbar. If
                // the field already holds currentEmail, updateEmail returns without a change.
                updateEmail(state.currentEmail, state)
            }
            else -> processError(error)
        }
    }

    private suspend fun processUser(user: User) {
        executeAction(
            PersonalDataStore.Change.UserUpdate(user)
        )
    }

    private suspend fun initData() {
        executeAction(PersonalDataStore.Change.LoaderVisibility(true))
        val result = try {
            OperationResult.success(factory.getUserUseCase.execute(Unit))
        } catch (e: Throwable) {
            OperationResult.failure(e)
        }
        // Unlike updateUser, the loader is hidden only on failure via processError; the success
        // branch relies on UserUpdate to end loading.
        result.foldSuspend(::processUser, ::processError)
    }

    private suspend fun onVerifyEmail() {
        executeAction(PersonalDataStore.Change.LoaderVisibility(true))
        val result = try {
            OperationResult.success(
                factory.sendEmailVerificationUseCase.execute(
                    SendEmailVerificationUseCase.SendEmailVerificationParams(getState().email)
                )
            )
        } catch (e: Throwable) {
            OperationResult.failure(e)
        }
        result.foldSuspendUnit(::processEmailVerification, ::processVerifyEmailError)
        executeAction(PersonalDataStore.Change.LoaderVisibility(false))
    }

    private suspend fun validateProfile(
        state: PersonalDataStore.State
    ) {

        when{
            // Checks run in this order and stop at the first failure, so only one error Change is
            // shown per Save, email first.
            factory.emailValidator.isValid(state.email).not() -> executeAction(PersonalDataStore.Change.InvalidEmail)
            state.firstName.isEmpty() -> executeAction(PersonalDataStore.Change.EmptyFirstName)
            state.lastName.isEmpty() -> executeAction(PersonalDataStore.Change.EmptyLastName)
            Gender.NONE == state.gender -> executeAction(PersonalDataStore.Change.EmptyGender)
            else -> updateUser(getState())
        }
    }

    private suspend fun backToProfile() {
        executeIntent(PersonalDataStore.Effect.NavigateBack)
        val state = getState()
        // A differing email means the address was changed, so the profile screen is told to show
        // the verify-email dialog for the new address.
        when (state.email == state.currentEmail) {
            true -> Unit
            else -> {
                factory.profilePayloadController.notifyListeners(
                    ProfileScreenPayload(ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG, state.email)
                )
            }
        }
    }

    private suspend fun processEmailVerification() {
        executeIntent(PersonalDataStore.Effect.EmailVerificationSent(getState().email))
    }

    private suspend fun processVerifyEmailError(error: Throwable) {
        when (error) {
            is EmailConfirmBlockException -> executeIntent(PersonalDataStore.Effect.ProcessError(error))
            else -> processError(error)
        }
    }

    private suspend fun updateGender(gender: Gender, state: PersonalDataStore.State) {
        when (gender) {
            state.gender -> return
            else -> executeAction(PersonalDataStore.Change.GenderChange(gender))
        }
    }
}
