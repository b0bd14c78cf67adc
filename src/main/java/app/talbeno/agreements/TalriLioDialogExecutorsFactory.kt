package app.talbeno.agreements

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.storage.api.UserPreferences
import app.talbeno.ApplyTalriLioUseCase
import app.talbeno.GetIqosRemindDateUseCase
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore
import store2.StoreExecutor

/**
 * Executors of the agreements dialog. Accept (the "read agreements" link) opens the agreements;
 * Decline (the apply button) applies them on the server, keeps the consent and closes; Dismiss
 * (the close icon) puts the reminder off and closes.
 */
class TalriLioDialogExecutorsFactory @JvmOverloads constructor(
    private val getRemindDateUseCase: GetIqosRemindDateUseCase,
    private val applyTalriLioUseCase: ApplyTalriLioUseCase,
    private val consentRepository: UserPreferences,
    private val dispatchersProvider: AppDispatchers = MainDispatchers,
) {

    fun create(): () -> StoreExecutor<
        TalriLioDialogStore.Action2,
        TalriLioDialogStore.Placeholder,
        TalriLioDialogStore.State,
        TalriLioDialogStore.EmptyBase,
        TalriLioDialogStore.Outcome> = { TalriLioDialogExecutor(dispatchersProvider) }

    private inner class TalriLioDialogExecutor(
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<
        TalriLioDialogStore.Action2,
        TalriLioDialogStore.Placeholder,
        TalriLioDialogStore.State,
        TalriLioDialogStore.EmptyBase,
        TalriLioDialogStore.Outcome>(dispatchers) {

        override suspend fun handleIntent(
            intent: TalriLioDialogStore.Action2,
            getState: () -> TalriLioDialogStore.State,
        ) {
            when (intent) {
                TalriLioDialogStore.Action2.Accept -> publish(TalriLioDialogStore.Outcome.Accepted)
                TalriLioDialogStore.Action2.Decline -> applyAgreements()
                TalriLioDialogStore.Action2.Dismiss -> postponeReminder()
            }
        }

        /**
         * The consent is kept only once the server has taken it; a failed request leaves the
         * dialog open so the user can apply again.
         */
        private suspend fun applyAgreements() {
            applyTalriLioUseCase(Unit)
            consentRepository.setTalriLioApplied(true)
            publish(TalriLioDialogStore.Outcome.Rejected)
        }

        /**
         * A reminder that is due moves three months ahead; one still ahead is kept.
         */
        private suspend fun postponeReminder() {
            val today = LocalDate.now()
            if (!getRemindDateUseCase(Unit).isAfter(today)) {
                consentRepository.setIqosRemindDate(today.plusMonths(REMIND_AFTER_MONTHS))
            }
            publish(TalriLioDialogStore.Outcome.Cancelled)
        }
    }

    /**
     * The work runs off the main thread; the store's state and labels change on it.
     */
    private object MainDispatchers : AppDispatchers {
        override fun background(): CoroutineDispatcher = Dispatchers.Default
        override fun main(): CoroutineDispatcher = Dispatchers.Main
    }

    private companion object {
        const val REMIND_AFTER_MONTHS = 3L
    }
}
