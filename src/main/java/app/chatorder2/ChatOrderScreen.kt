/*
 * Builds a navigation screen that creates ChatOrderFragment with ChatOrderArgs wrapping the
 * optional title.
 */
package app.chatorder2

import app.navigation3.FragmentScreen
import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs
import ru.caldefen.presentation.screen.chatorder.ChatOrderFragment

fun createScreen(title: Int?) = FragmentScreen.create {
    ChatOrderFragment.newInstance(
        ChatOrderArgs(title)
    )
}
