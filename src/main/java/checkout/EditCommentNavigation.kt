/*
 * Builds a navigation screen that creates the edit-comment fragment for the given order id.
 */
package checkout

import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs
import ru.caldefen.presentation.screen.editcomment.EditCommentFragment
import app.navigation3.FragmentScreen

fun editCommentScreen(orderId: String): FragmentScreen = FragmentScreen.create {
    EditCommentFragment.newInstance(EditCommentArgs(orderId))
}
