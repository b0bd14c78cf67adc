/*
 * Shows the saved-cards screen and handles its one-off UI signals. The binder view model comes
 * from the injected provider, and the view holder reads the view binding. After the view is
 * created, the fragment collects the binder's uiEvents and routes each UiLabel to an error, a
 * delete-confirmation dialog or a removal-success message. Confirming the dialog sends the card id
 * back through the view holder as a delete action.
 */
package ru.caldefen.presentation.screen.savedcards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.SavedCardsBinding
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.CustomMessageDialog
import javax.inject.Provider
import app.savedcards3.RemoveCardAction
import app.savedcards3.SavedCardsBinder
import app.savedcards3.SavedCardsViewHolder
import javax.inject.Inject
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import app.savedcards3.UiLabel
import ui.binding.fragmentViewBinding

class SavedCardsFragment : Hilt_SavedCardsFragment<SavedCardsViewHolder>(LayoutIds.fragment_saved_cards) {

    @Inject lateinit var binderProvider: Provider<SavedCardsBinder>

    /**
     * Scoped to this fragment's viewModelStore; the factory lambda runs only on first access,
     * after injection has set binderProvider.
     */
    override val viewModel: SavedCardsBinder by ViewModelLazy(
        SavedCardsBinder::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    /**
     * Passes a reference to binding, so the holder reads it only when needed.
     */
    override val viewImpl: SavedCardsViewHolder by viewProperty { SavedCardsViewHolder(::binding) }
    private val binding by fragmentViewBinding(SavedCardsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists before collecting events.
        observeInFragment(viewModel.uiEvents, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: UiLabel) = when (uiLabel) {
        is UiLabel.ShowError -> showError(uiLabel.error)
        is UiLabel.ShowDeleteDialog -> showRemoveCardDialog(uiLabel.cardId)
        is UiLabel.Idle -> showMessage(ResourceIds.saved_cards_remove_card_success)
    }

    private fun showRemoveCardDialog(cardId: String) {
        CustomMessageDialog.MessageDialogBuilder(requireContext())
            .setTitleId(ResourceIds.saved_cards_remove_card)
            .addPrimaryButton(ResourceIds.ok) {
                // Sends the card id captured from the label; cancelling sends nothing.
                viewImpl.emitEvent(RemoveCardAction.OnCardDeleteApproved(cardId = cardId))
            }
            .addSecondaryButton(ResourceIds.cancel)
            .create()
            .show()
    }

    companion object {
        fun create() = SavedCardsFragment()
    }
}
