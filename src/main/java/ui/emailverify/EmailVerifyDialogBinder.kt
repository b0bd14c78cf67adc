package ui.emailverify

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class EmailVerifyDialogBinder(
	store: EmailVerifyDialogStore,
	dispatchersProvider: DispatchersProvider,
) : DefaultBinder<
	EmailVerifyDialogStore.Intent,
	EmailVerifyDialogStore.State,
	EmailVerifyDialogStore.Effect,
	EmailVerifyIntent,
	Model,
	Any>(store, dispatchersProvider) {

	/**
	 * Results are exposed as a read-only property over this private subject, which only
	 * handleLabel feeds.
	 */
	private val resultSubject = StateSubject<EmailVerifyEffect>()

	val results: StateSubject<EmailVerifyEffect>
		get() = resultSubject

	/**
	 * The view model carries only the email from the store state.
	 */
	override val stateToModel: suspend (EmailVerifyDialogStore.State) -> Model = { state ->
		Model(
			email = state.email
		)
	}

	/**
	 * This when is exhaustive over EmailVerifyIntent, so every new intent needs a branch here.
	 */
	override val eventToIntent: suspend (EmailVerifyIntent) -> EmailVerifyDialogStore.Intent = { event ->
		when(event) {
			EmailVerifyIntent.ConfirmClick -> EmailVerifyDialogStore.Intent.CloseAction
		}
	}

	/**
	 * CloseEffect is republished on results as DismissEffect.
	 */
	override fun handleLabel(label: EmailVerifyDialogStore.Effect) {
		when(label) {
			EmailVerifyDialogStore.Effect.CloseEffect -> resultSubject.onNext(EmailVerifyEffect.DismissEffect)
		}
	}
}
