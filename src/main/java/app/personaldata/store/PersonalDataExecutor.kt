/*
 * Drives the personal-data edit screen by turning user intents and the startup action into state
 * changes, sent with dispatch, and one-off effects, sent with publish. On Ready it loads the user
 * into the state. Field intents each update one field together with its error flag. Save validates
 * the fields and, if they pass, sends the update and then navigates back. Each network call goes
 * through a use case taken from the factory and is wrapped so that any thrown error becomes a
 * failure result. Several handlers re-read the state through stateProvider instead of using the
 * snapshot they were given.
 */
package app.personaldata.store

import app.result.Result as OperationResult
import app.result.fold
import app.dispatchers2.AppDispatchers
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
    dispatchers: AppDispatchers
) : SuspendDelegationExecutor<
        PersonalDataStore.Intent,
        PersonalDataStore.Bootstrap,
        PersonalDataStore.State,
        PersonalDataStore.Change,
        PersonalDataStore.Effect>(
    dispatchers
) {

    // True when the email flag is set in the state or the email differs from the current one
    private fun needsEmailUpdate(email: String, state: PersonalDataStore.State): Boolean {

        return state.isEmailConfirmed || email != state.currentEmail
    }

    /**
     * Confirm finishes the screen, while Dismiss and Refresh both only navigate back; Retry
     * resends the verification email and leaves the form fields untouched.
     */
    override suspend fun handleIntent(
        intent: PersonalDataStore.Intent,
        getState: () -> PersonalDataStore.State
    ) {
        when (intent) {
            is PersonalDataStore.Intent.Confirm -> publish(PersonalDataStore.Effect.Finish)
            PersonalDataStore.Intent.Dismiss -> publish(PersonalDataStore.Effect.NavigateBack)
            is PersonalDataStore.Intent.Refresh -> publish(PersonalDataStore.Effect.NavigateBack)
            is PersonalDataStore.Intent.Retry -> onVerifyEmail()
            is PersonalDataStore.Intent.Save -> validateProfile(getState())
            is PersonalDataStore.Intent.EmailChanged -> updateEmail(intent.email, getState())
            is PersonalDataStore.Intent.FirstNameChanged -> updateFirstName(intent.firstName, getState())
            is PersonalDataStore.Intent.LastNameChanged -> updateLastName(intent.lastName, getState())
            is PersonalDataStore.Intent.GenderChanged -> updateGender(intent.gender, getState())
        }
    }

    override suspend fun handleAction(
        action: PersonalDataStore.Bootstrap,
        getState: () -> PersonalDataStore.State
    ) {
        when (action) {
            PersonalDataStore.Bootstrap.Ready -> initData()
        }
    }

    /**
     * Sends the state's email, names and gender code in one update; success goes to backToProfile
     * and failure to processUpdateUserError, and the loader is cleared afterwards in both cases.
     */
    private suspend fun updateUser(state: PersonalDataStore.State) {
        dispatch(PersonalDataStore.Change.Loader(true))
        val result = try {
            OperationResult.success(
                factory.updateUserUseCase(
                    UpdateUserUseCase.Params(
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
        result.fold({ backToProfile() }, { processUpdateUserError(it) })
        dispatch(PersonalDataStore.Change.Loader(false))
    }

    private suspend fun updateEmail(
        email: String,
        state: PersonalDataStore.State
    ) {
        // Unchanged input produces no change, so a repeated identical intent is not validated
        // again.
        if (email == state.email) return
        when (factory.emailValidator.isValid(email)) {
            // The first argument is the error flag, so a valid email passes false. stateProvider() is
            // read again here instead of the passed state.
            true -> dispatch(PersonalDataStore.Change.EmailChange(false, email, needsEmailUpdate(email, stateProvider())))
            else -> dispatch(PersonalDataStore.Change.EmailChange(true, email, needsEmailUpdate(email, stateProvider())))
        }
    }

    private suspend fun processError(error: Throwable) {
        dispatch(PersonalDataStore.Change.Loader(false))
        publish(PersonalDataStore.Effect.ProcessError(error))
    }

    private suspend fun updateLastName(lastName: String, state: PersonalDataStore.State) {
        when{
            // The error flag is plain emptiness: only a zero-length name is marked invalid, so
            // text made only of spaces clears the flag.
            lastName == state.lastName -> return
            else -> dispatch(PersonalDataStore.Change.LastNameChange((lastName.isEmpty()), lastName))
        }
    }

    private suspend fun updateFirstName(firstName: String, state: PersonalDataStore.State) {
        when{
            firstName == state.firstName -> return
            else -> dispatch(PersonalDataStore.Change.FirstNameChange((firstName.isEmpty()), firstName))
        }
    }

    private suspend fun processUpdateUserError(error: Throwable) {
        when (error) {
            is EmailTakenException -> {
                publish(PersonalDataStore.Effect.ShowEmailTakenSnackbar(error.message))
                // The email field is reset to currentEmail through updateEmail. For example, with
                // email b@x and currentEmail a@x, the field returns to a@x and its validity is
                // checked again; needsEmailUpdate then depends only on isEmailConfirmed, since the
                // two emails now match.
                val state = stateProvider()
                updateEmail(state.currentEmail, state)
            }
            else -> processError(error)
        }
    }

    private suspend fun processUser(user: User) {
        dispatch(
            PersonalDataStore.Change.UpdateState(user)
        )
    }

    /**
     * Loads the current user; success replaces the state through UpdateState, and failure goes to
     * processError, which also clears the loader.
     */
    private suspend fun initData() {
        dispatch(PersonalDataStore.Change.Loader(true))
        val result = try {
            OperationResult.success(factory.getUserUseCase.execute(Unit))
        } catch (e: Throwable) {
            OperationResult.failure(e)
        }
        result.fold({ processUser(it) }, { processError(it) })
    }

    /**
     * Requests a verification email for the address currently in the state; on success the verify
     * dialog is shown for that same address.
     */
    private suspend fun onVerifyEmail() {
        dispatch(PersonalDataStore.Change.Loader(true))
        val result = try {
            OperationResult.success(
                factory.sendEmailVerificationUseCase(
                    SendEmailVerificationUseCase.Params(stateProvider().email)
                )
            )
        } catch (e: Throwable) {
            OperationResult.failure(e)
        }
        result.fold({ processEmailVerification() }, { processVerifyEmailError(it) })
        dispatch(PersonalDataStore.Change.Loader(false))
    }

    private suspend fun validateProfile(
        state: PersonalDataStore.State
    ) {

        // Checks run in this order and stop at the first failure, so an invalid email hides an
        // empty name until the next Save. The update runs only when all four checks pass, and it
        // uses a freshly read state.
        when{
            factory.emailValidator.isValid(state.email).not() -> dispatch(PersonalDataStore.Change.EmailChange(true, state.email, state.isEmailVerified))
            state.firstName.isEmpty() -> dispatch(PersonalDataStore.Change.FirstNameChange(true, state.firstName))
            state.lastName.isEmpty() -> dispatch(PersonalDataStore.Change.LastNameChange(true, state.lastName))
            // Failure marks the gender as missing.
            Gender.NONE == state.gender -> dispatch(PersonalDataStore.Change.Failure)
            else -> updateUser(stateProvider())
        }
    }

    private suspend fun backToProfile() {
        publish(PersonalDataStore.Effect.NavigateBack)
        val state = stateProvider()
        // When the saved email differs from currentEmail, the profile screen's listeners receive a
        // VERIFY_EMAIL_DIALOG payload carrying the new address; otherwise only the back navigation
        // happens.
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
        publish(PersonalDataStore.Effect.ShowEmailVerifyDialog(stateProvider().email))
    }

    private suspend fun processVerifyEmailError(error: Throwable) {
        // A blocked confirmation is published as ProcessError directly, skipping processError's
        // loader change; onVerifyEmail still clears the loader afterwards.
        when (error) {
            is EmailConfirmBlockException -> publish(PersonalDataStore.Effect.ProcessError(error))
            else -> processError(error)
        }
    }

    private suspend fun updateGender(gender: Gender, state: PersonalDataStore.State) {
        when (gender) {
            // Choosing the gender that is already in the state dispatches nothing.
            state.gender -> return
            else -> dispatch(PersonalDataStore.Change.GenderChange(gender))
        }
    }
}
