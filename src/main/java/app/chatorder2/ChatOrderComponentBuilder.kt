/*
 * Builder that takes ChatOrderArgs through withArgs, then produces a ChatOrderComponent.
 */
package app.chatorder2

import ru.caldefen.domain.feature.chatorder.store.ChatOrderArgs

interface ChatOrderComponentBuilder {

    fun withArgs(args: ChatOrderArgs): ChatOrderComponentBuilder

    fun build(): ChatOrderComponent
}
