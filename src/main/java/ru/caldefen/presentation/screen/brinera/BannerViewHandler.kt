package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import form.ui.FormUiModel

/**
 * Takes a form model and emits OnFormSendClicked, not a banner event, despite the name.
 */
internal class BannerViewHandler(private val fragment: BrineRaFragment) : (FormUiModel) -> Unit {
    override fun invoke(form: FormUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnFormSendClicked(form))
    }
}
