package ru.caldefen.presentation.screen.brinera

import app.actions.ScreenEvent
import ui.videobanner.VideoBrineRaUIModel

/**
 * Takes a video model and emits OnVideoClick, whatever the class name suggests about sets.
 */
internal class SetTapHandler(private val fragment: BrineRaFragment) : (VideoBrineRaUIModel) -> Unit {
    override fun invoke(video: VideoBrineRaUIModel) {
        fragment.viewModel.onEvent(ScreenEvent.OnVideoClick(video))
    }
}
