/*
 * Connects the email-verify store to its dialog view. Store states become a Model carrying only
 * the email. The view's single intent becomes the store's close action. The store's close effect
 * is republished as DismissEffect on results for the host to observe.
 */
package ui.emailverify

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class EmailVerifyDialogBinder(
	store: EmailVerifyDialogStore,
	dispatchersProvider: DispatchersProvider,
) : DefaultBinder<
	EmailVerifyDialogStore.Action2,
	EmailVerifyDialogStore.State,
	EmailVerifyDialogStore.Effect,
	EmailVerifyIntent,
	Model,
	EmailVerifyViewHolder>(store, dispatchersProvider) {

	/**
	 * Outside code receives this same instance through results; within this class only handleLabel
	 * pushes to it.
	 */
	private val resultSubject = StateSubject<EmailVerifyEffect>()

	val results: StateSubject<EmailVerifyEffect>
		get() = resultSubject

	override fun modelTransformer(): suspend (EmailVerifyDialogStore.State) -> Model = { state ->
		Model(
			email = state.email
		)
	}

	override fun eventMapper(): suspend (EmailVerifyIntent) -> EmailVerifyDialogStore.Action2 = { event ->
		when(event) {
			EmailVerifyIntent.ConfirmClick -> EmailVerifyDialogStore.Action2.CloseAction
		}
	}

	override fun handleLabel(label: EmailVerifyDialogStore.Effect) {
		when(label) {
			EmailVerifyDialogStore.Effect.CloseEffect -> resultSubject.onNext(EmailVerifyEffect.DismissEffect)
		}
	}
}
