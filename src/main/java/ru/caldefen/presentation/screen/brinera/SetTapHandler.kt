package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ui.videobanner.VideoBrineRaUiModel

/**
 * Takes a video model and emits VideoClicked, whatever the class name suggests about sets.
 */
internal class SetTapHandler(private val fragment: BrineRaFragment) : (VideoBrineRaUiModel) -> Unit {
    override fun invoke(video: VideoBrineRaUiModel) {
        fragment.viewModel.onEvent(ScreenEvent.VideoClicked(video))
    }
}
