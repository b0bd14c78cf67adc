/*
 * Declares the messages of a saved-cards store: intents come in, while state and effects go out,
 * and Update and Bootstrap sit beside them as nested types.
 */
package ru.caldefen.domain.feature.savedcards.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import payment.PaymentAction
import ru.caldefen.domain.model.savedcards.Card
import ru.caldefen.domain.model.savedcards.SavedCardListItem

/**
 * Store takes Intent, State and Effect as its type parameters in that order, so Update and
 * Bootstrap are not among them.
 */
interface SavedCardsStore : Store<SavedCardsStore.Intent, SavedCardsStore.State, SavedCardsStore.Effect> {

    sealed class Bootstrap {
        object BootstrapDone : Bootstrap()
    }

    sealed class Intent {
        object Refresh : Intent()
        data class OnQuestionClicked(val questionType: PaymentAction) : Intent()
        /**
         * Deletion is split into a click and an approval that carry the same card id, leaving room
         * for a confirmation step in between.
         */
        data class OnCardDeleteClicked(val cardId: String) : Intent()
        data class OnCardDeleteApproved(val cardId: String) : Intent()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        data class ShowDeleteDialog(val cardId: String) : Effect()
        object CloseDialog : Effect()
        object NoEffect : Effect()
    }

    sealed class Update {
        data class QuestionClicked(val questionType: PaymentAction) : Update()
        data class Loader(val isVisible: Boolean) : Update()
        data class CardListUpdated(val cards: List<Card>) : Update()
        data class InfoUpdated(val items: List<SavedCardListItem>) : Update()
    }

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val items: List<SavedCardListItem> = emptyList(),
    ) : Parcelable
}
