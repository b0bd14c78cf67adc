/*
 * Builds the navigation screen that hosts the feedback fragment with the given arguments.
 */
package app.form

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs
import ru.caldefen.presentation.screen.feedback.FeedbackFragment

fun createScreen(args: FeedbackArgs = FeedbackArgs()): FragmentScreen = FragmentScreen.create {
    FeedbackFragment.newInstance(args)
}
