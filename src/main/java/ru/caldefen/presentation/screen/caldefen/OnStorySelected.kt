package ru.caldefen.presentation.screen.caldefen

import ru.caldefen.presentation.model.stories.StoryUiModel
import app.caldefen.viewmodel.ScreenEvent

/**
 * Matches a two-argument callback shape, but the view model receives only the story.
 */
class OnStorySelected(private val fragment: CaldeFenFragment) : (StoryUiModel, Int) -> Unit {
    // The position is not passed on to the event.
    override fun invoke(story: StoryUiModel, position: Int) {
        fragment.viewModel.handleEvent(ScreenEvent.OnStoryClicked(story))
    }
}
