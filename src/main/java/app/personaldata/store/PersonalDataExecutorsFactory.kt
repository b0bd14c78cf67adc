/*
 * Holds the dependencies a personal-data executor needs and builds executors from them. Each
 * executor receives the factory itself and reaches the use cases, validator and profile notifier
 * through its internal properties, while the dispatchers are passed to the executor's constructor.
 */
package app.personaldata.store

import store2.StoreExecutor
import gk.ProfilePayloadNotifier
import app.dispatchers2.AppDispatchers
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import app.usecase2.SendEmailVerificationUseCase
import app.usecase2.UpdateUserUseCase
import app.usecase2.GetUserUseCase
import app.validation.EmailValidator

class PersonalDataExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    internal val updateUserUseCase: UpdateUserUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    internal val profilePayloadController: ProfilePayloadNotifier,
    internal val emailValidator: EmailValidator
) {

    /**
     * Returns a builder rather than an executor: each call of the returned lambda creates a new
     * PersonalDataExecutor that shares these same dependencies.
     */
    fun create(): () -> StoreExecutor<
            PersonalDataStore.Intent,
            PersonalDataStore.Bootstrap,
            PersonalDataStore.State,
            PersonalDataStore.Change,
            PersonalDataStore.Effect> = { PersonalDataExecutor(this, dispatchersProvider) }
}
