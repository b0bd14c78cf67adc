package ru.caldefen.presentation.screen.savedcards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.binding.SavedCardsBinding
import app.di2.LayoutIds
import app.di2.ResourceIds
import app.dialogs.MessageDialog2
import di.Provider
import javax.inject.Inject
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.screen.savedcards.SavedCardsView.UiLabel
import ui.binding.fragmentViewBinding

class SavedCardsFragment : Hilt_SavedCardsFragment(LayoutIds.fragment_saved_cards) {

    @Inject lateinit var binderProvider: Provider<SavedCardsViewModel>

    /**
     * The ViewModel is keyed to this fragment's own viewModelStore, so it survives configuration
     * changes but is not shared with the activity; the factory pulls a fresh instance from
     * binderProvider only when none is stored.
     */
    override val viewModel: SavedCardsViewModel by ViewModelLazy(
        SavedCardsViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    override val viewImpl: SavedCardsViewImpl by viewProperty { SavedCardsViewImpl(::binding) }
    private val binding by fragmentViewBinding(SavedCardsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events collected only while the fragment's view exists, so a label is
        // handled once rather than replayed like state.
        observeInFragment(viewModel.uiLabels, ::handleUiLabel)
    }

    /**
     * Exhaustive over UiLabel, so adding a label type will not compile until it is handled here.
     */
    private fun handleUiLabel(uiLabel: UiLabel) = when (uiLabel) {
        is UiLabel.ShowText -> showText(uiLabel.text)
        is UiLabel.ShowRemoveCardDialog -> showRemoveCardDialog(uiLabel.cardId)
        is UiLabel.RemoveCardSuccess -> showTextRes(ResourceIds.saved_cards_remove_card_success)
    }

    private fun showRemoveCardDialog(cardId: String) {
        MessageDialog2.Builder(requireContext())
            .setTitleId(ResourceIds.saved_cards_remove_card)
            .setPositiveButton(ResourceIds.ok) {
                // The card id is captured when the dialog is built, so confirming removes that
                // card even if the list changes meanwhile.
                viewImpl.dispatch(RemoveCardAction.Confirm(cardId = cardId))
            }
            .setNegativeButton(ResourceIds.cancel)
            .create()
            .show()
    }

    companion object {
        fun createInstance() = SavedCardsFragment()
    }
}
