package checkout

import app.navigation2.CommandRouter
import ru.caldefen.domain.feature.editcomment.store.EditCommentArgs

/**
 * Builds the order comment screen's component from the container router and the screen's args.
 */
interface EditCommentComponentBuilder {
    fun withRouter(router: CommandRouter): EditCommentComponentBuilder

    fun withArgs(args: EditCommentArgs): EditCommentComponentBuilder

    fun build(): EditCommentComponent
}
